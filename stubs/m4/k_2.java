// Stand-in for Firebase's UiExecutor (renamed m4.k_2): runs on the main thread.
package m4;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public enum k_2 implements Executor {
    INSTANCE;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
