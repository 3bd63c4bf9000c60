/*
 * Handles taps on a favourite row's buttons. It looks up the row's LocationBean by the holder's
 * current position and then either deletes the favourite or opens a rename dialog. Both paths go
 * through the adapter's favoritesCallback. The adapter's list is changed only inside the
 * completion lambda handed to that callback, never before the store call is made.
 */
package recycler;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import location.changer.fake.gps.spoof.emulator.adapter.FavoritesRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * A favourite row's buttons: kind 0 renames the favourite, kind 1 removes it, both through the adapter's
 * favoritesCallback (the fake.db favourites store).
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final FavoritesRecyclerViewAdapter adapter;
    public final AbsBaseRecyclerViewHolder holder;
    /**
     * Picks the action: 1 deletes, and any other value renames.
     */
    public final int kind;

    public FavoriteClickListener(FavoritesRecyclerViewAdapter adapter, AbsBaseRecyclerViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The position is read when the tap happens, not when the row was bound, because rows
        // shift after deletes. The check below returns early for NO_POSITION (-1), for an index
        // past the end of the list, or when no callback is set.
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= adapter.dataList.size() || adapter.favoritesCallback == null) {
            return;
        }
        LocationBean bean = (LocationBean) adapter.dataList.get(position);
        if (kind == 1) {
            adapter.favoritesCallback.deleteFavorite(bean.getId(), ignored -> {
                // The bean is removed by object rather than by index, because the index read at
                // tap time may be stale by the time the completion runs.
                adapter.dataList.remove(bean);
                adapter.notifyDataSetChanged();
            });
            return;
        }
        EditText input = new EditText(view.getContext());
        input.setText(bean.getDisplayName());
        new AlertDialog.Builder(view.getContext())
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The trimmed text is passed on as it is, so a blank entry is sent as an empty
                    // name.
                    String name = input.getText().toString().trim();
                    adapter.favoritesCallback.renameFavorite(bean.getId(), name, ignored -> {
                        // The bean is changed in place, so the row shows the new name on the
                        // rebind that follows.
                        bean.setDisplayName(name);
                        adapter.notifyDataSetChanged();
                    });
                })
                .show();
    }
}
