/*
 * Static holder only: the private constructor prevents instances, and action stays null until it
 * is set.
 */
package helpers;

import config.ConfigAction;

/**
 * Holds the app-wide action that MyApplication sets at start.
 */
public final class ActionHolder {
    public static ConfigAction action;

    private ActionHolder() {
    }
}
