// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl.adview;

public class a_2 {
}
