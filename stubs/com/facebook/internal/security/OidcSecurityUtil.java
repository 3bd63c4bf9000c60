// Stand-in for the Facebook SDK's OidcSecurityUtil: fetches no key (no Facebook service).
package com.facebook.internal.security;

import java.net.URL;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.Ref;

public final class OidcSecurityUtil {
    private OidcSecurityUtil() {
    }

    public static void a(URL url, Ref.ObjectRef result, String kid, ReentrantLock lock, Condition condition) {
    }
}
