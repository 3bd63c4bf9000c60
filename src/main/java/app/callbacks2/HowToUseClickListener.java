/*
 * Debounced click listener that passes each click to the how-to-use screen's onViewClicked. Both
 * kind values make the same call, so only the clicked view decides what happens there.
 */
package app.callbacks2;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;

public final class HowToUseClickListener extends butterknife.internal.DebouncingOnClickListener {

    public final int kind;
    public final HowToUseActivity activity;

    public HowToUseClickListener(HowToUseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        // Butterknife's base class filters out rapid repeat clicks before doClick runs.
        switch (this.kind) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
