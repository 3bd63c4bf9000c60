/*
 * Shows visited locations, LocationBean items from dataList, as rows with an address, a bracketed
 * coordinate pair and a delete icon. When the address is empty, a string resource for an
 * unresolvable address takes its place. The delete icon's click goes to a ClickHandler built with
 * this adapter and code 4.
 */
package location.changer.fake.gps.spoof.emulator.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickHandler;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public class HistoryRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter {
    public HistoryActivity historyActivity;

    public HistoryRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AbsBaseRecyclerViewHolder baseHolder = (AbsBaseRecyclerViewHolder) holder;
        baseHolder.itemView.setTag(position);
        LocationBean location = (LocationBean) dataList.get(position);
        if (TextUtils.isEmpty(location.getAddress())) {
            baseHolder.setText(R.id.tv_address, context.getResources().getString(R.string.unable_to_resolve_address));
        } else {
            baseHolder.setText(R.id.tv_address, location.getAddress());
        }
        // Coordinates are joined with a comma and no space, so latitude 48.85 and longitude 2.35
        // show as (48.85,2.35).
        baseHolder.setText(R.id.tv_lat_lng, "(" + location.getLatitude() + "," + location.getLongitude() + ")");
        ImageView iv_delete = (ImageView) baseHolder.getView(R.id.iv_delete);
        // The delete icon gets its own position tag as well as the row, so the clicked icon itself
        // carries the row index.
        iv_delete.setTag(position);
        iv_delete.setOnClickListener(new ClickHandler(this, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, R.layout.item_history_list_layout);
    }

}
