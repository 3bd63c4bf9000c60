// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl.mediation;

import android.app.Activity;
import com.applovin.impl.w2;
import com.applovin.mediation.MaxAdListener;

public class MediationServiceImpl {
    public static void b(MediationServiceImpl service, w2 ad, Long timeout, MaxAdListener listener) {
    }

    public static void c(MediationServiceImpl service, w2 ad, g_2 adapter, Activity activity, com.applovin.impl.mediation.ads.a_2.a_3 listener) {
    }
}
