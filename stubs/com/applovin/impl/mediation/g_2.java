// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl.mediation;

import android.app.Activity;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

/**
 * Every method body is empty, so the completion listener handed to b is never called.
 */
public class g_2 {
    public static void b(g_2 adapter, MaxAdapter.OnCompletionListener listener, MaxAdapterInitializationParameters parameters, Activity activity) {
    }

    public static void k(g_2 adapter) {
    }

    public static void o(g_2 adapter, MaxAdapterResponseParameters parameters, MaxAdFormat format, Activity activity) {
    }
}
