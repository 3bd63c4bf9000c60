// Stand-in for Vungle: SDK internal (its asset downloader), called members only; they do nothing.
package loading;

import android.content.Context;

import progress.ProgressListener;

public class ResponseLoader {
    public static void load(Context context, String key, ResponseLoader loader, ProgressListener listener) {
    }
}
