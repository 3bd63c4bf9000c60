// Stand-in for Firebase Installations' CrossProcessLock: a lock within this process.
package com.google.firebase.installations;

import android.content.Context;
import java.util.concurrent.locks.ReentrantLock;

public final class CrossProcessLock {
    private static final ReentrantLock LOCK = new ReentrantLock();

    private CrossProcessLock() {
    }

    /**
     * Never returns null, unlike the real acquire when locking fails.
     */
    public static CrossProcessLock acquire(Context context) {
        LOCK.lock();
        return new CrossProcessLock();
    }

    public void releaseAndClose() {
        LOCK.unlock();
    }
}
