/*
 * Renders subscription plans as selectable cards whose look depends on each SubscriptionBean's
 * selected flag and on the adapter-wide loading flag. onCreateViewHolder builds an
 * ItemSubscriptionBinding from six child views and stores it on a SubscriptionViewHolder.
 * onBindViewHolder then sets, in order, click handling, loading visibility, selected styling,
 * price and frequency text, and the discount label. Tapping a card creates an ItemClickListener
 * with this adapter, the plan, the holder and code 1.
 */
package location.changer.fake.gps.spoof.emulator.adapter;

import utils.DisplayUtils;

import billing.SubscriptionListener;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.SubscriptionBean;
import location.changer.fake.gps.spoof.emulator.databinding.ItemSubscriptionBinding;

import recycler.ItemClickListener;
import recycler.SubscriptionViewHolder;

public class SubscriptionAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of SubscriptionBean; getItemCount reads its size with no null check, so it must be
     * assigned before the list is shown.
     */
    public ArrayList subscriptions;
    public SubscriptionListener subscriptionListener;
    /**
     * While true, price and discount are hidden and the spinner is shown; a change only reaches
     * rows that are rebound afterwards, so the adapter must be notified.
     */
    public boolean loading = false;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return subscriptions.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemSubscriptionBinding viewBinding;
        int color;
        SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) holder;
        SubscriptionBean subscription = (SubscriptionBean) subscriptions.get(position);
        subscriptionViewHolder.binding.rootView.setOnClickListener(new ItemClickListener(this, subscription, subscriptionViewHolder, 1));
        if (loading) {
            // INVISIBLE rather than GONE keeps the price and discount space reserved, so the card
            // does not change size while the spinner is up.
            subscriptionViewHolder.binding.tvDiscount.setVisibility(View.INVISIBLE);
            subscriptionViewHolder.binding.tvPrice.setVisibility(View.INVISIBLE);
            subscriptionViewHolder.binding.skvLoading.setVisibility(View.VISIBLE);
        } else {
            subscriptionViewHolder.binding.tvDiscount.setVisibility(View.VISIBLE);
            subscriptionViewHolder.binding.tvPrice.setVisibility(View.VISIBLE);
            subscriptionViewHolder.binding.skvLoading.setVisibility(View.GONE);
        }
        if (subscription.isSelected()) {
            // The cast requires bg's layout params to be ConstraintLayout params; the same params
            // object is edited and set back so the view lays out again.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) subscriptionViewHolder.binding.bg.getLayoutParams();
            // Selected cards use 6 dp side margins against 9 dp for the rest, so the selected
            // background is 3 dp wider on each side.
            layoutParams.leftMargin = DisplayUtils.dpToPx(6.0f);
            layoutParams.rightMargin = DisplayUtils.dpToPx(6.0f);
            subscriptionViewHolder.binding.bg.setLayoutParams(layoutParams);
            subscriptionViewHolder.binding.bg.setSelected(true);
            subscriptionViewHolder.binding.tvPrice.setSelected(true);
            subscriptionViewHolder.binding.tvFrequency.setSelected(true);
            subscriptionViewHolder.binding.ivVip.setVisibility(View.VISIBLE);
            viewBinding = subscriptionViewHolder.binding;
            // Opaque white is used for the spinner on the selected card.
            color = Color.WHITE;
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) subscriptionViewHolder.binding.bg.getLayoutParams();
            layoutParams.leftMargin = DisplayUtils.dpToPx(9.0f);
            layoutParams.rightMargin = DisplayUtils.dpToPx(9.0f);
            subscriptionViewHolder.binding.bg.setLayoutParams(layoutParams);
            subscriptionViewHolder.binding.bg.setSelected(false);
            subscriptionViewHolder.binding.tvPrice.setSelected(false);
            subscriptionViewHolder.binding.tvFrequency.setSelected(false);
            subscriptionViewHolder.binding.ivVip.setVisibility(View.GONE);
            viewBinding = subscriptionViewHolder.binding;
            // The color string is in #AARRGGBB form, so the leading 80 gives a half-transparent
            // spinner on unselected cards, against opaque white on the selected one.
            color = Color.parseColor("#80707DA4");
        }
        // Applied after the branch so both cases share one call; viewBinding and the holder's
        // binding are the same object.
        viewBinding.skvLoading.setColor(color);
        subscriptionViewHolder.binding.tvPrice.setText(subscription.getPrice());
        subscriptionViewHolder.binding.tvFrequency.setText(subscription.getFrequency());
        // A discount of 0 means no label; any other value gets a minus sign and a percent sign, so
        // 20 reads -20%, and the early return skips the hiding step below.
        if (subscription.getDiscount() != 0) {
            subscriptionViewHolder.binding.tvDiscount.setVisibility(View.VISIBLE);
            subscriptionViewHolder.binding.tvDiscount.setText("-" + subscription.getDiscount() + "%");
            return;
        }
        subscriptionViewHolder.binding.tvDiscount.setVisibility(View.INVISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription, parent, false);
        // missingId is moved forward before each lookup, so the exception names the first of the
        // six views missing from the layout, checked in the order bg, iv_vip, skv_loading,
        // tv_discount, tv_frequency, tv_price.
        int missingId = R.id.bg;
        View bg = ViewBindings.findChildViewById(view, R.id.bg);
        if (bg != null) {
            missingId = R.id.iv_vip;
            AppCompatImageView ivVip = ViewBindings.findChildViewById(view, R.id.iv_vip);
            if (ivVip != null) {
                missingId = R.id.skv_loading;
                SpinKitView skvLoading = ViewBindings.findChildViewById(view, R.id.skv_loading);
                if (skvLoading != null) {
                    missingId = R.id.tv_discount;
                    AppCompatTextView tvDiscount = ViewBindings.findChildViewById(view, R.id.tv_discount);
                    if (tvDiscount != null) {
                        missingId = R.id.tv_frequency;
                        AppCompatTextView tvFrequency = ViewBindings.findChildViewById(view,
                                R.id.tv_frequency);
                        if (tvFrequency != null) {
                            missingId = R.id.tv_price;
                            AppCompatTextView tvPrice = ViewBindings.findChildViewById(view,
                                    R.id.tv_price);
                            if (tvPrice != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                ItemSubscriptionBinding binding = new ItemSubscriptionBinding(root, bg, ivVip,
                                        skvLoading, tvDiscount, tvFrequency, tvPrice);
                                SubscriptionViewHolder viewHolder = new SubscriptionViewHolder(root);
                                viewHolder.binding = binding;
                                return viewHolder;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; a NullPointerException naming the resource
        // is thrown instead of returning a holder with a missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
