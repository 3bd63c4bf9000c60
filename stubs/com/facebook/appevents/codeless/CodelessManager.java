// Stand-in for the Facebook SDK's CodelessManager: does nothing here (no Facebook service).
package com.facebook.appevents.codeless;

public final class CodelessManager {
    private CodelessManager() {
    }

    public static void a(String applicationId) {
    }
}
