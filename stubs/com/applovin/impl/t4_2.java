// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

public class t4_2 {
    public static final class a_2 {
    }
}
