/*
 * Passes clicks on help-page views to HelpActivity.onViewClicked. Type 0 and every other type make
 * the same call.
 */
package app.callbacks2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import location.changer.fake.gps.spoof.emulator.activity.HelpActivity;

/**
 * Extends Butter Knife's debouncing listener, so a burst of clicks in one frame reaches doClick
 * only once.
 */
public final class HelpClickListener extends DebouncingOnClickListener {
    public final int type;
    public final HelpActivity activity;

    public HelpClickListener(HelpActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        switch (this.type) {
            case 0 ->
                    activity.onViewClicked(view);
            default ->
                    activity.onViewClicked(view);
        }
    }
}
