/*
 * Sorts File objects by bare name with case-sensitive String.compareTo, ignoring parent
 * directories.
 */
package file;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        File file = (File) first;
        File file2 = (File) second;

        return file.getName().compareTo(file2.getName());
    }
}
