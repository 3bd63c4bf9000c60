/*
 * An Observer that ignores the subscription, the values and completion, and only logs errors under
 * the tag "CallbackObserver". The constructor's policy and kind are stored for the subscriber.
 */
package rx;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** The observer of MyApplication's start-up config subscription: holds its policy and logs what ends it. */
public final class CallbackObserver implements Observer<Object> {
    public final Object policy;
    public final int kind;

    public CallbackObserver(Object policy, int kind) {
        this.policy = policy;
        this.kind = kind;
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel the subscription itself.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("CallbackObserver", "config subscription failed", e);
    }

    @Override
    public void onComplete() {
    }
}
