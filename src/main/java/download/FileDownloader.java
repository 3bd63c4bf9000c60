/*
 * Streams the URL's bytes into folder/name in 8 KB chunks on the calling thread. On any failure
 * the partial file is deleted and the error is only printed, so callers never see an exception.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves the file at a url under the given folder and name (the promo images' cache).
 */
public final class FileDownloader {
    public static void download(String url, String folder, String name, Object listener) {
        File target = new File(folder, name);
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            target.delete();
            e.printStackTrace();
        }
    }
}
