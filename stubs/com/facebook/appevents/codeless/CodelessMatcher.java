// Stand-in for the Facebook SDK's CodelessMatcher: does nothing here (no Facebook service).
package com.facebook.appevents.codeless;

public class CodelessMatcher {
    public static void a(CodelessMatcher matcher) {
    }
}
