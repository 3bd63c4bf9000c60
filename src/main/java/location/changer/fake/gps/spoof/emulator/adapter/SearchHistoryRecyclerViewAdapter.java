/*
 * Shows past search results as rows with a delete icon, taking LocationBean items from dataList.
 * An empty address falls back to the bracketed latitude and longitude. The delete icon is tagged
 * with its position and given a ClickHandler with this adapter and code 5.
 */
package location.changer.fake.gps.spoof.emulator.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickHandler;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public class SearchHistoryRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter {
    public SearchAddressActivity searchAddressActivity;

    public SearchHistoryRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AbsBaseRecyclerViewHolder baseHolder = (AbsBaseRecyclerViewHolder) holder;
        // The row tag is reset to the current position on each bind because holders are recycled
        // across positions.
        baseHolder.itemView.setTag(position);
        LocationBean history = (LocationBean) dataList.get(position);
        String address = history.getAddress();
        if (TextUtils.isEmpty(address)) {
            baseHolder.setText(R.id.tv_address, "(" + history.getLatitude() + "," + history.getLongitude() + ")");
        } else {
            baseHolder.setText(R.id.tv_address, address);
        }
        ImageView iv_delete = (ImageView) baseHolder.getView(R.id.iv_delete);
        iv_delete.setTag(position);
        // Code 5 separates this adapter's delete clicks from other ClickHandler uses, such as code
        // 4 in the history list.
        iv_delete.setOnClickListener(new ClickHandler(this, 5));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, R.layout.item_search_history_layout);
    }

}
