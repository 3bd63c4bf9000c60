/*
 * Extends AdSettings with only an immutable kind number that is fixed at construction.
 */
package adapter;

import ads.core.AdSettings;

/**
 * The native ad's settings.
 */
public final class AdapterConfig extends AdSettings {
    public final int kind;

    public AdapterConfig(int kind) {
        this.kind = kind;
    }
}
