/*
 * Binds saved favorite locations into rows inflated from the favorites item layout, reading each
 * item from the inherited dataList as a LocationBean. Each bind fills the name, address and
 * coordinate views. It also wires the rename and remove buttons to FavoriteClickListener instances
 * that receive this adapter, the holder and a code telling the two buttons apart.
 */
package location.changer.fake.gps.spoof.emulator.adapter;

import app.mock.core.MockDelegate;

import utils.ClickUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

import recycler.FavoriteClickListener;

public class FavoritesRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter {
    public MockDelegate favoritesCallback;

    public FavoritesRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AbsBaseRecyclerViewHolder baseHolder = (AbsBaseRecyclerViewHolder) holder;
        // The bound position is stored as the row's tag on every bind, because a recycled row
        // would otherwise still carry the index of an earlier item.
        baseHolder.itemView.setTag(position);
        LocationBean location = (LocationBean) dataList.get(position);
        String displayName = location.getDisplayName();
        TextView tv_display_name = (TextView) baseHolder.getView(R.id.tv_display_name);
        tv_display_name.setText(displayName);
        // An empty or null name hides the name view with GONE, so the layout closes up the space
        // instead of showing a blank line.
        tv_display_name.setVisibility(TextUtils.isEmpty(displayName) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(location.getAddress())) {
            baseHolder.setText(R.id.tv_address, context.getResources().getString(R.string.unable_to_resolve_address));
        } else {
            baseHolder.setText(R.id.tv_address, location.getAddress());
        }
        baseHolder.setText(R.id.tv_lat_lng, "(" + location.getLatitude() + "," + location.getLongitude() + ")");

        // Code 0 goes to the rename button and 1 to the remove button; both listeners are rebuilt
        // on each bind so they hold the holder for the current position.
        ClickUtils.setOnClick(baseHolder.getView(R.id.btn_rename), new FavoriteClickListener(this, baseHolder, 0));
        ClickUtils.setOnClick(baseHolder.getView(R.id.btn_remove_favorite), new FavoriteClickListener(this, baseHolder, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, R.layout.item_favorites_list_layout);
    }

}
