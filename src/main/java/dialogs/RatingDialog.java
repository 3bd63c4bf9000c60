/*
 * onCreate finds the views, sets pending and sends bar changes to a RatingRunnable holding this
 * dialog; the action button sends the rating once. pending is cleared on the first accepted click,
 * so any later click does nothing.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.callbacks2.RatingRunnable;
import app.support.AppUtils;
import dialog.listener.RatingCallback;
import location.changer.fake.gps.spoof.emulator.R;

/**
 * The rating dialog: five stars turn it into the thank-you state (TaskRunnable 21); fewer stars are sent with the
 * action button. Either way the page's callback gets the stars and the rating is recorded.
 */
public class RatingDialog extends Dialog {
    public RatingBar ratingBar;
    public boolean pending;
    public TextView titleView;
    public ImageView iconView;
    public View actionView;
    public RatingCallback callback;

    public RatingDialog(Context context, RatingCallback callback) {
        super(context);
        this.callback = callback;
    }

    /** Stores the stars given, so that the page knows the user has rated. */
    public static void recordRating(RatingDialog dialog, int rating) {
        // Written under the key "pref rating" through AppUtils, using the dialog's context.
        AppUtils.putIntPref(dialog.getContext(), rating, "pref rating");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rating);
        ratingBar = findViewById(R.id.rating_bar);
        titleView = findViewById(R.id.tv_rating_title);
        iconView = findViewById(R.id.iv_rating);
        actionView = findViewById(R.id.tv_rating_submit);
        // Set again on every create, so a recreated dialog can send once more.
        pending = true;
        ratingBar.setOnRatingBarChangeListener(new RatingRunnable(this));
        actionView.setOnClickListener(v -> {
            // Only whole stars count: 3.5 becomes 3.
            int stars = (int) ratingBar.getRating();
            // Zero stars means no choice has been made yet, so the click is ignored.
            if (!pending || stars == 0) {
                return;
            }
            // Cleared before the calls below, so a quick second tap cannot send twice.
            pending = false;
            recordRating(this, stars);
            if (callback != null) {
                callback.onRatingClicked(stars);
            }
            dismiss();
        });
    }
}
