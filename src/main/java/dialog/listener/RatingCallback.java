/*
 * Declares one method that receives the number of stars chosen.
 */
package dialog.listener;

/** The page the rating dialog reports the chosen stars to (MockLocationActivity). */
public interface RatingCallback {
    void onRatingClicked(int rating);
}
