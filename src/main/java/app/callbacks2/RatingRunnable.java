/*
 * Watches a rating bar and posts TaskRunnable kind 21 to the bar's queue, but only for changes the
 * user made. Rating changes made in code are ignored.
 */
package app.callbacks2;

import android.widget.RatingBar;

import app.task.TaskRunnable;

/** The rating bar's listener: a user's change posts TaskRunnable 21, which handles a five-star rating. */
public final class RatingRunnable implements RatingBar.OnRatingBarChangeListener {
    public final Object target;

    public RatingRunnable(Object target) {
        this.target = target;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            ratingBar.post(new TaskRunnable(this, 21));
        }
    }
}
