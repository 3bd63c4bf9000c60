// Stand-in for AppLovin: an ad format.
package com.applovin.mediation;

public class MaxAdFormat {
}
