// Stand-in for AppLovin: an ad error.
package com.applovin.impl.mediation;

public class MaxErrorImpl {
}
