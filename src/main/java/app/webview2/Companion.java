package app.webview2;

import checks.ConstructorMarker;

public final class Companion {
    /**
     * The marker argument is ignored and exists only to reach the private constructor.
     */
    public Companion(ConstructorMarker marker) {
        this();
    }

    private Companion() {
    }
}
