// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

public class a_2 {
    public void b() {
    }
}
