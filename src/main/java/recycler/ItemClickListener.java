/*
 * One click listener class serves two adapters, told apart by kind. The adapter is held as an
 * Object and cast on every click, so kind must match the adapter type given to the constructor, or
 * the cast throws ClassCastException. Both paths update the adapter's selection, redraw every row,
 * and then tell the adapter's listener if one is set.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import location.changer.fake.gps.spoof.emulator.adapter.MapStyleAdapter;
import location.changer.fake.gps.spoof.emulator.adapter.SubscriptionAdapter;
import location.changer.fake.gps.spoof.emulator.bean.SubscriptionBean;

/**
 * A row tap: kind 0 picks a map style (MapStyleAdapter), kind 1 picks a subscription plan (SubscriptionAdapter).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public ItemClickListener(Object adapter, Object item, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // Returns when the holder is no longer bound to any position.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (kind == 0) {
            MapStyleAdapter styleAdapter = (MapStyleAdapter) adapter;
            // The index is stored on the adapter, so the rebind after notifyDataSetChanged can
            // mark the chosen row.
            styleAdapter.selectedPosition = position;
            styleAdapter.notifyDataSetChanged();
            if (styleAdapter.styleListener != null) {
                styleAdapter.styleListener.onResult(position, item);
            }
            return;
        }
        SubscriptionAdapter subscriptionAdapter = (SubscriptionAdapter) adapter;
        // Every plan is reset, and only the tapped one (compared by reference) is selected. So
        // exactly one plan ends up selected when item is in the list.
        for (Object bean : subscriptionAdapter.subscriptions) {
            ((SubscriptionBean) bean).setSelected(bean == item);
        }
        subscriptionAdapter.notifyDataSetChanged();
        if (subscriptionAdapter.subscriptionListener != null) {
            subscriptionAdapter.subscriptionListener.onSubscriptionSelected((SubscriptionBean) item);
        }
    }
}
