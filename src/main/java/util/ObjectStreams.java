/*
 * Opens an ObjectInputStream, which reads the stream header at once, and rethrows a failed header
 * read as an UncheckedIOException.
 */
package util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.UncheckedIOException;

public final class ObjectStreams {
    public static ObjectInputStream open(InputStream inputStream) {
        try {
            return new ObjectInputStream(inputStream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
