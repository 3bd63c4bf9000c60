// Stand-in for AppLovin: adapter parameters.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
