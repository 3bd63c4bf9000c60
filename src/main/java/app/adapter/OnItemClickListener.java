/*
 * Single-method callback, so it can be given as a lambda.
 */
package app.adapter;

/**
 * A tap on a list row, given by the row's position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
