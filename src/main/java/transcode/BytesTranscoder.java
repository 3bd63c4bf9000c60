package transcode;

import D1.i_2;

import G1.F_2;

import N1.y;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class BytesTranscoder implements Transcoder {

    // Kind 0 returns the given resource unchanged.
    public static final BytesTranscoder IDENTITY = new BytesTranscoder(0);

    public final int kind;

    public BytesTranscoder(int kind) {
        this.kind = kind;
    }

    @Nullable
    @Override
    public F_2 transcode(
            @NonNull F_2 toTranscode, @NonNull i_2 options) {
        switch (kind) {
            case 0:
                return toTranscode;
            default: {
                final ByteBuffer data =
                        ((GifDrawable) toTranscode.get()).a.a.a.d.asReadOnlyBuffer();
                AtomicReference bufferRef = a2.c.a;
                a2.b_2 safeArray;
                if (!data.isReadOnly() && data.hasArray()) {
                    safeArray = new a2.b_2(data.array(), data.arrayOffset(), data.limit());
                } else {
                    safeArray = null;
                }
                final byte[] bytes;
                if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.length) {
                    bytes = data.array();
                } else {
                    ByteBuffer copy = data.asReadOnlyBuffer();
                    bytes = new byte[copy.limit()];
                    ((Buffer) copy).position(0);
                    copy.get(bytes);
                }
                return new y(bytes);
            }
        }
    }
}
