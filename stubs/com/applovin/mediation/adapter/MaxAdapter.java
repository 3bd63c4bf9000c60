// Stand-in for AppLovin: a mediation adapter.
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    interface OnCompletionListener {
    }
}
