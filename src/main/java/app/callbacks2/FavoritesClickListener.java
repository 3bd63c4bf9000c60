/*
 * Forwards clicks on favorites-page views to FavoritesActivity.onViewClicked. Every type takes the
 * same path, so any per-view handling depends only on the View passed on.
 */
package app.callbacks2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;

/**
 * Butter Knife's base class drops repeat clicks posted in the same frame before it calls doClick.
 */
public final class FavoritesClickListener extends DebouncingOnClickListener {
    public final int type;
    public final FavoritesActivity activity;

    public FavoritesClickListener(FavoritesActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        switch (type) {
            case 0 ->
                    activity.onViewClicked(view);
            default ->
                    activity.onViewClicked(view);
        }
    }
}
