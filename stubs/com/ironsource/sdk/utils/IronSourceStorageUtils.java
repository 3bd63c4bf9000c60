// Stand-in for ironSource / LevelPlay: storage helper.
package com.ironsource.sdk.utils;

import java.io.File;

public class IronSourceStorageUtils {
    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
