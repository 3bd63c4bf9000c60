/*
 * Finds the history screen's views once under the given root and keeps them in final fields. A
 * view of the wrong type at one of these ids makes bind throw ClassCastException, and a missing id
 * leaves its field null.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import location.changer.fake.gps.spoof.emulator.R;

/** Views of layout activity_history. */
public final class ActivityHistoryBinding {
    public final View rootView;
    public final ImageView ivBack;
    public final ImageView ivDeleteAll;
    public final RecyclerView recyclerView;
    public final TextView tvEmpty;

    private ActivityHistoryBinding(View rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        ivDeleteAll = rootView.findViewById(R.id.iv_delete_all);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        tvEmpty = rootView.findViewById(R.id.tv_empty);
    }

    public static ActivityHistoryBinding bind(View rootView) {
        return new ActivityHistoryBinding(rootView);
    }
}
