/*
 * Answers each read by moving the buffer to the requested offset and copying from there; the
 * reported size is the buffer's limit.
 */
package media;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/** Serves a MediaMetadataRetriever from a ByteBuffer. */
public final class BufferMediaSource extends MediaDataSource {
    private final ByteBuffer buffer;

    public BufferMediaSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        buffer.position((int) position);
        // Reads past the end are cut short: with limit 100, position 90 and size 32, it copies 10
        // bytes and returns 10. At or past the limit it returns -1 to signal the end of the data.
        int count = Math.min(size, buffer.remaining());
        buffer.get(out, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
