/*
 * The emitted value is ignored and any emission triggers refreshList. The target must be a
 * SearchAddressActivity or the cast throws.
 */
package core;

import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;

/**
 * Main-thread result of a search-history change (kind 17): the search page reloads its lists.
 */
public final class TargetCallback implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public TargetCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object ignored) {
        ((SearchAddressActivity) target).refreshList();
    }
}
