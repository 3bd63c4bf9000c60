/*
 * Bodies for RxJava observables on the joystick screen. Each emits one integer and never
 * completes. Kind 0 emits the int preference stored under "joystick trial time", which
 * JoystickStartHandler reads as remaining trial, where zero or less means none is left. Other
 * kinds open the mock database and its location DAO on the activity, then emit how many saved
 * locations there are.
 */
package app.callbacks2;

import app.support.AppUtils;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

public final class JoystickDatabaseLoader implements io.reactivex.ObservableOnSubscribe {
    public final int kind;
    public final JoystickActivity activity;

    public JoystickDatabaseLoader(JoystickActivity joystickActivity, int i) {
        this.kind = i;
        this.activity = joystickActivity;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        JoystickActivity joystickActivity = this.activity;
        switch (this.kind) {
            case 0:
                boolean enabled = JoystickActivity.sEnabled;
                emitter.onNext(AppUtils.getIntPref(joystickActivity.mActivity, 3, "joystick trial time"));
                return;
            default:
                // The database and DAO are created on first use and kept on the activity, so later
                // subscriptions reuse them. This runs on whichever thread the observable
                // subscribes on.
                if (joystickActivity.database == null) {
                    joystickActivity.database = MockDatabase.getInstance(joystickActivity.mActivity);
                }
                if (joystickActivity.locationDao == null) {
                    joystickActivity.locationDao = joystickActivity.database.locationDao();
                }
                emitter.onNext(joystickActivity.locationDao.getAll().size());
                return;
        }
    }
}
