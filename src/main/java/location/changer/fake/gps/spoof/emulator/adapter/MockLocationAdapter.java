/*
 * Binds HistoryEntry objects from dataList into search-favorites rows, reading the public address,
 * latitude and longitude fields directly rather than through getters.
 */
package location.changer.fake.gps.spoof.emulator.adapter;

import entity.HistoryEntry;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;

/**
 * Rows of HistoryEntry, each with an address line and the same mock-location icon.
 */
public class MockLocationAdapter extends AbsBaseRecyclerViewAdapter {

    public MockLocationAdapter(Context context) {
        super(context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AbsBaseRecyclerViewHolder baseHolder = (AbsBaseRecyclerViewHolder) holder;
        // Stores the position on the row at each bind, since a recycled row keeps its old tag.
        baseHolder.itemView.setTag(position);
        HistoryEntry entry = (HistoryEntry) dataList.get(position);
        String address = entry.address;
        // With no address, the row falls back to the bracketed coordinates, for example
        // (40.7,-74.0), rather than an unresolved-address message.
        if (TextUtils.isEmpty(address)) {
            baseHolder.setText(R.id.tv_address, "(" + entry.latitude + "," + entry.longitude + ")");
        } else {
            baseHolder.setText(R.id.tv_address, address);
        }
        ((ImageView) baseHolder.getView(R.id.iv_favorites)).setImageResource(R.mipmap.ic_mock_location);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, R.layout.item_search_favorites_layout);
    }

}
