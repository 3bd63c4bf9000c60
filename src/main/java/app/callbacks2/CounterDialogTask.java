package app.callbacks2;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * The map screen behind its retain dialog, as the dialog's delegate holds it (app.ui.ClickHandler 6:
 * "exit" hands parent.database to MockLocationActivity.exit, which closes the screen).
 */
public final class CounterDialogTask {
    public final Parent parent;

    public CounterDialogTask(MockLocationActivity activity) {
        this.parent = new Parent(activity);
    }

    /** The screen the dialog was shown over. */
    public static final class Parent {
        public final MockLocationActivity database;

        public Parent(MockLocationActivity database) {
            this.database = database;
        }
    }
}
