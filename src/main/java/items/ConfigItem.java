package items;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/**
 * The update prompt's config source, subscribed once at start (MyApplication inlines Observable.subscribe
 * and calls subscribeActual itself). Its values come through the remote-config callbacks, so it emits none
 * and completes.
 */
public final class ConfigItem extends Observable<Object> {
    /**
     * Signals an empty stream that is already finished: an empty disposable first, since RxJava
     * needs onSubscribe before any other event, then onComplete with no items.
     */
    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        observer.onSubscribe(Disposables.empty());
        observer.onComplete();
    }
}
