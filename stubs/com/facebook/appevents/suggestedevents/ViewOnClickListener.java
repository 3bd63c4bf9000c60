// Stand-in for the Facebook SDK's ViewOnClickListener: does nothing here (no Facebook service).
package com.facebook.appevents.suggestedevents;

import org.json.JSONObject;

public class ViewOnClickListener {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void a(String pathId, String buttonText) {
        }
    }

    public static void a(JSONObject viewData, String buttonText, ViewOnClickListener listener, String pathId) {
    }
}
