/*
 * Empty holder whose public constructor takes a Kotlin marker argument and delegates to the
 * private no-argument one.
 */
package app.webview2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Companion {
    public Companion(DefaultConstructorMarker marker) {
        this();
    }

    private Companion() {
    }
}
