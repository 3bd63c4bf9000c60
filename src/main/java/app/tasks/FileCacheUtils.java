/*
 * Static helpers over an hb cache entry: exists checks the File from j, and rewriteFile removes
 * any existing file, then writes through the object from k. A failed write goes to the entry's
 * callback as a Kotlin failure result.
 */
package app.tasks;

import com.ironsource.hb;
import com.ironsource.o9;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import result.Outcome;

public abstract class FileCacheUtils {
    public static boolean exists(hb cacheFile) {
        return cacheFile.j().exists();
    }

    public static void rewriteFile(hb cacheFile) {
        cacheFile.k().a(cacheFile);

        // Any existing file is removed first, so the write below starts from no file.
        if (cacheFile.j().exists()) {
            IronSourceStorageUtils.deleteFile(cacheFile.j());
        }

        try {
            cacheFile.k().a(
                    cacheFile.j(),
                    cacheFile.c().value(),
                    5,
                    5
            );
        } catch (Exception e) {
            // The exception is logged through o9, then handed to the i callback wrapped in an
            // Outcome holding Kotlin's failure value, instead of being rethrown.
            o9.d().a(e);
            Function1 callback = cacheFile.i();
            Object failure = ResultKt.createFailure(e);
            callback.invoke(new Outcome(failure));
        }
    }
}
