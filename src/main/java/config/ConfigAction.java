/*
 * Carries only its kind; the code that reads it decides what the action does.
 */
package config;

/**
 * An action that MyApplication attaches to the app-open switch settings (kind 15) and to helpers.ActionHolder (kind 16).
 */
public final class ConfigAction {
    public final int kind;

    public ConfigAction(int kind) {
        this.kind = kind;
    }
}
