/*
 * Forwards debounced clicks from the mock-location page to MockLocationActivity.onViewClicked.
 * Types 0 through 6 and any other value make the identical call, so the type has no effect on the
 * result. Only the clicked View differs between calls.
 */
package app.callbacks2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

public final class MockLocationClickListener extends DebouncingOnClickListener {

    /**
     * Any int is accepted; no value changes the call made.
     */
    public final int type;

    public final MockLocationActivity activity;

    public MockLocationClickListener(MockLocationActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        switch (type) {
            case 0 ->
                    activity.onViewClicked(view);
            case 1 ->
                    activity.onViewClicked(view);
            case 2 ->
                    activity.onViewClicked(view);
            case 3 ->
                    activity.onViewClicked(view);
            case 4 ->
                    activity.onViewClicked(view);
            case 5 ->
                    activity.onViewClicked(view);
            case 6 ->
                    activity.onViewClicked(view);
            default ->
                    activity.onViewClicked(view);
        }
    }
}
