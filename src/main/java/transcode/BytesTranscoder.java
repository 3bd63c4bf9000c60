/*
 * Glide transcoder that either passes a resource through unchanged, for kind 0 as shared by
 * IDENTITY, or turns a GifDrawable's data buffer into a BytesResource. The byte path returns the
 * buffer's backing array when that array is covered exactly. Otherwise it copies the buffer's
 * contents into a new array sized to its limit.
 */
package transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class BytesTranscoder implements ResourceTranscoder {

    // Kind 0 returns the given resource unchanged.
    public static final BytesTranscoder IDENTITY = new BytesTranscoder(0);

    /**
     * Any value other than 0 selects the GifDrawable path, which casts the resource's content and
     * throws ClassCastException for other resource types.
     */
    public final int kind;

    public BytesTranscoder(int kind) {
        this.kind = kind;
    }

    @Nullable
    @Override
    public Resource transcode(
            @NonNull Resource toTranscode, @NonNull Options options) {
        switch (kind) {
            case 0:
                return toTranscode;
            default: {
                // A read-only view is taken so the drawable's own buffer keeps its position and
                // limit.
                final ByteBuffer data =
                        ((GifDrawable) toTranscode.get()).getBuffer().asReadOnlyBuffer();
                SafeArray safeArray;
                if (!data.isReadOnly() && data.hasArray()) {
                    safeArray = new SafeArray(data.array(), data.arrayOffset(), data.limit());
                } else {
                    safeArray = null;
                }
                final byte[] bytes;
                // The backing array is reused only when the buffer spans it from offset 0 to its
                // full length, e.g. offset 0 and limit 512 on a 512-byte array.
                if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
                    bytes = data.array();
                } else {
                    // Copies from position 0 up to the limit into a fresh array, so a buffer with
                    // limit 100 yields exactly 100 bytes.
                    ByteBuffer copy = data.asReadOnlyBuffer();
                    bytes = new byte[copy.limit()];
                    ((Buffer) copy).position(0);
                    copy.get(bytes);
                }
                return new BytesResource(bytes);
            }
        }
    }

    // Glide keeps its ByteBufferUtil.SafeArray private: the backing array of a buffer, with its offset and limit.
    static final class SafeArray {
        final int offset;
        final int limit;
        final byte[] data;

        SafeArray(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
