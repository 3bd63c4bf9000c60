/*
 * Debounced click listener that forwards every click to MainActivity.onViewClicked. Every kind,
 * including the default branch, makes the same call, so kind does not change behaviour; the
 * activity tells clicks apart by the view it receives. Debouncing comes from butterknife's base
 * class, whose onClick calls doClick and drops clicks that follow too closely after another.
 */
package app.ui;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.MainActivity;

public final class ViewClickHandler extends butterknife.internal.DebouncingOnClickListener {

    public final int kind;
    public final MainActivity activity;

    public ViewClickHandler(MainActivity mainActivity, int kind) {
        // The base constructor sets up the shared debounce, which decides whether doClick runs at
        // all.
        super();
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        // All branches are identical, so adding a new kind needs no change here; routing by view
        // happens inside onViewClicked.
        switch (this.kind) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            case 1:
                this.activity.onViewClicked(view);
                return;
            case 2:
                this.activity.onViewClicked(view);
                return;
            case 3:
                this.activity.onViewClicked(view);
                return;
            case 4:
                this.activity.onViewClicked(view);
                return;
            case 5:
                this.activity.onViewClicked(view);
                return;
            case 6:
                this.activity.onViewClicked(view);
                return;
            case 7:
                this.activity.onViewClicked(view);
                return;
            case 8:
                this.activity.onViewClicked(view);
                return;
            case 9:
                this.activity.onViewClicked(view);
                return;
            case 10:
                this.activity.onViewClicked(view);
                return;
            case 11:
                this.activity.onViewClicked(view);
                return;
            case 12:
                this.activity.onViewClicked(view);
                return;
            case 13:
                this.activity.onViewClicked(view);
                return;
            case 14:
                this.activity.onViewClicked(view);
                return;
            case 15:
                this.activity.onViewClicked(view);
                return;
            case 16:
                this.activity.onViewClicked(view);
                return;
            case 17:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
