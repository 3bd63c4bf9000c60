/*
 * Looks up the favourites screen's back icon, list and empty-state text once under the given root
 * and keeps them in final fields. An id absent from the layout leaves its field null.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import location.changer.fake.gps.spoof.emulator.R;

/** Views of layout activity_favorites. */
public final class ActivityFavoritesBinding {
    public final View rootView;
    public final ImageView ivBack;
    public final RecyclerView recyclerView;
    public final TextView tvEmpty;

    private ActivityFavoritesBinding(View rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        tvEmpty = rootView.findViewById(R.id.tv_empty);
    }

    public static ActivityFavoritesBinding bind(View rootView) {
        return new ActivityFavoritesBinding(rootView);
    }
}
