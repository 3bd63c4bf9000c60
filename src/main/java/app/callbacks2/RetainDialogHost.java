/*
 * Wraps the map screen in a Parent built once in the constructor. Code that receives the host
 * reaches the screen through parent.activity; neither class does anything more.
 */
package app.callbacks2;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * The map screen behind its retain dialog, as the dialog's delegate holds it (app.ui.ClickHandler 6:
 * "exit" hands parent.activity to MockLocationActivity.exit, which closes the screen).
 */
public final class RetainDialogHost {
    public final Parent parent;

    public RetainDialogHost(MockLocationActivity activity) {
        this.parent = new Parent(activity);
    }

    /** The screen the dialog was shown over. */
    public static final class Parent {
        public final MockLocationActivity activity;

        public Parent(MockLocationActivity activity) {
            this.activity = activity;
        }
    }
}
