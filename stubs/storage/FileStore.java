// Stand-in for Vungle: SDK internal (its asset downloader), called members only; they do nothing.
package storage;

import java.io.File;

import fetch.RequestParams;

public class FileStore {
    public static void save(File file, FileStore store, RequestParams params, FileEntry entry) {
    }
}
