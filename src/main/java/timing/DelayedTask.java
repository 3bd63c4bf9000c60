/*
 * Runnable whose run acts only when kind is 6, calling the holder's dismissLoadingDialog; any
 * other kind makes run do nothing. Both fields are fixed at construction.
 */
package timing;

import library.version.ComponentHolder;

/** Kind 6: the loading dialog's auto-dismiss, posted when ComponentHolder shows it. */
public final class DelayedTask implements Runnable {
    public final ComponentHolder holder;
    public final int kind;

    public DelayedTask(ComponentHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            holder.dismissLoadingDialog();
        }
    }
}
