/*
 * A mutable holder: owner starts null, and so does its permissionCallback, until each is assigned.
 */
package screen;

import permission.PermissionCallback;

/**
 * A screen's pending state: its owner and the owner's permission callback.
 */
public final class ScreenState {
    public Owner owner;

    public static final class Owner {
        public PermissionCallback permissionCallback;
    }
}
