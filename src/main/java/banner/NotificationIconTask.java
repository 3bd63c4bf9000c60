/*
 * Decodes the launcher icon from the service's resources and stores it in MyForegroundService's
 * static icon field. The bitmap is emitted only when decoding returns one. The stream always
 * completes, so a subscriber gets either one bitmap then completion, or completion alone.
 */
package banner;

import android.app.Service;
import android.graphics.BitmapFactory;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

/** Off the main thread, loads the large icon that the mock-location notification shows (kind 16). */
public final class NotificationIconTask implements ObservableOnSubscribe<Object> {
    public final Service service;
    public final int kind;

    public NotificationIconTask(Service service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        MyForegroundService.icon = BitmapFactory.decodeResource(service.getResources(), R.mipmap.ic_launcher);
        if (MyForegroundService.icon != null) {
            emitter.onNext(MyForegroundService.icon);
        }
        emitter.onComplete();
    }
}
