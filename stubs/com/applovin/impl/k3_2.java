// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

public class k3_2 {
    public interface a_2 {
        Object a(Object value);
    }
}
