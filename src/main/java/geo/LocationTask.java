/*
 * One class serves both ends of an Rx lookup. As the source it calls ActivityUtils.getAddress on a
 * Context and emits once; as a consumer it hands the result to an AddressCallback. The type of
 * target therefore depends on the role.
 */
package geo;

import android.content.Context;

import app.net.AppCallbackHolder;
import app.task.ActivityUtils;
import helper.AddressCallback;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

/**
 * Reverse geocoding of one point, in three parts picked by kind: 2 looks the address up (source,
 * target a Context); 0 hands it to the holder's AddressCallback, 1 reports a failed lookup
 * (consumers, target the AppCallbackHolder).
 */
public final class LocationTask implements ObservableOnSubscribe<String>, Consumer<Object> {
    public final Object target;
    public final double latitude;
    public final double longitude;
    public final int kind;

    public LocationTask(Object target, double latitude, double longitude, int kind) {
        this.target = target;
        this.latitude = latitude;
        this.longitude = longitude;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        // A blocking call that runs on whatever scheduler the subscription uses.
        emitter.onNext(ActivityUtils.getAddress((Context) target, latitude, longitude));
        emitter.onComplete();
    }

    @Override
    public void accept(Object result) {
        AppCallbackHolder holder = (AppCallbackHolder) target;
        // The holder's callback is preferred and its target is used only when callback is null; if
        // both are null, the result is dropped.
        AddressCallback callback = holder.callback != null ? holder.callback : (AddressCallback) holder.target;
        if (callback == null) {
            return;
        }
        if (kind == 0) {
            callback.onLocationSelected(latitude, longitude, (String) result);
        } else {
            callback.onCoordinate(latitude, longitude);
        }
    }
}
