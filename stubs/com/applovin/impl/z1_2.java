// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

import org.json.JSONObject;

public class z1_2 {
    public static void a(z1_2 owner, String rawJson, y1_2 defaults, JSONObject json) {
    }
}
