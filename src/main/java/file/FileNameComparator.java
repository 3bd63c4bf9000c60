package file;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;

        // Compares bare names only, case-sensitively, so parent directories never affect the
        // order.
        return file.getName().compareTo(file2.getName());
    }
}
