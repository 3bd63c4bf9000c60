/*
 * Its method declares no checked exception, so ObjectStreams.open fits it as a method reference.
 */
package util;

import java.io.InputStream;
import java.io.ObjectInputStream;

public interface ObjectInputStreamProvider {
    ObjectInputStream provideObjectInputStream(InputStream inputStream);
}
