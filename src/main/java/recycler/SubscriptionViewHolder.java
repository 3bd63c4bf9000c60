package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import location.changer.fake.gps.spoof.emulator.databinding.ItemSubscriptionBinding;

/** A plan card of the subscription list. */
public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor; it stays null until assigned, and the card's views are reached
     * only through it.
     */
    public ItemSubscriptionBinding binding;

    public SubscriptionViewHolder(View itemView) {
        super(itemView);
    }
}
