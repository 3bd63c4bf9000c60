/*
 * Hands debounced clicks from search-page views to SearchAddressActivity.onViewClicked. Types 0, 1
 * and any other value all make that same call with the clicked View.
 */
package app.callbacks2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;

public final class SearchAddressClickListener extends DebouncingOnClickListener {

    /**
     * Stored per listener, but it has no effect on what doClick calls.
     */
    public final int type;

    public final SearchAddressActivity activity;

    public SearchAddressClickListener(SearchAddressActivity activity, int type) {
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
            default ->
                    activity.onViewClicked(view);
        }
    }
}
