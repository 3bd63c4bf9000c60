// Stand-in for Firebase Installations' CrossProcessLock (renamed E8.i_2): a lock within this process.
package E8;

import android.content.Context;
import java.util.concurrent.locks.ReentrantLock;

public final class i_2 {
    private static final ReentrantLock LOCK = new ReentrantLock();

    private i_2() {
    }

    public static i_2 k(Context context) {
        LOCK.lock();
        return new i_2();
    }

    public void N() {
        LOCK.unlock();
    }
}
