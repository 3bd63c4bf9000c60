// Stand-in for Vungle: SDK internal (its asset downloader), called members only; they do nothing.
package storage;

import java.io.File;

import config.ConfigParams;
import fetch.RequestParams;
import fetch.Source;

public class ArchiveUtils {
    public static void cacheFile(File file, File cacheDir, ConfigParams settings, File target) {
    }

    public static void downloadFile(Source source, RequestParams params, ConfigParams settings, File file) {
    }
}
