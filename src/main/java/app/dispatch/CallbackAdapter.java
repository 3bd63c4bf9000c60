/*
 * One adapter class serves as a feature-manager callback, a Firebase component factory, a Function
 * and a k3_2.a_2 callback, and the kind field picks the target inside each interface method. Each
 * method has its own recognised kinds and its own default. A kind that means something for one
 * interface therefore falls into the default of the others; for example, kind 19 used as a
 * Function goes to b_2.u, not to an executor.
 */
package app.dispatch;

import androidx.arch.core.util.Function;

import com.applovin.impl.d3;
import com.applovin.impl.k3_2;
import com.applovin.impl.m3;
import com.applovin.impl.u2;
import com.applovin.impl.y4_2;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.internal.FeatureManager;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.RestrictedComponentContainer;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.datatransport.TransportRegistrar;

public final class CallbackAdapter implements FeatureManager.Callback, ComponentFactory, Function, k3_2.a_2 {
	public final int kind;

	public CallbackAdapter(int kind) {
		this.kind = kind;
	}

	/**
	 * Ignores kind: every instance converts the value the same way, and the value must be a Long
	 * or the cast fails.
	 */
	@Override
	public final Object a(Object value) {
		return m3.c( (Long) value );
	}

	@Override
	public final Object apply(Object input) {
		y4_2 ad;
		ad = (y4_2) input;

		// Only 10, 12 to 17 and 24 to 28 have their own cases; every other kind, including 0 to 9
		// and 11, uses the default branch.
		switch (kind) {
			case 10 : {
				return d3.i(ad);
			}
			case 12 : {
				return u2.t(ad);
			}
			case 13 : {
				return u2.w(ad);
			}
			case 14 : {
				return u2.v(ad);
			}
			case 15 : {
				return u2.x(ad);
			}
			case 16 : {
				return u2.z(ad);
			}
			case 17 : {
				return u2.u(ad);
			}
			case 24 : {
				return com.applovin.impl.sdk.ad.b_2.O(ad);
			}
			case 25 : {
				return com.applovin.impl.sdk.ad.b_2.J(ad);
			}
			case 26 : {
				return com.applovin.impl.sdk.ad.b_2.P(ad);
			}
			case 27 : {
				return com.applovin.impl.sdk.ad.b_2.I(ad);
			}
			case 28 : {
				return com.applovin.impl.sdk.ad.b_2.B(ad);
			}
			default : {
				return com.applovin.impl.sdk.ad.b_2.u( ad );
			}
		}
	}

	@Override
	public final void onCompleted(boolean enabled) {
		// Kinds 0 to 4 go to separate AppEventsManager$start$1 methods; any other kind forwards
		// the flag to ActivityLifecycleTracker.
		switch(kind) {
			case 0 : {
				AppEventsManager$start$1.m(enabled);
				break;
			}
			case 1 : {
				AppEventsManager$start$1.f(enabled);
				break;
			}
			case 2 : {
				AppEventsManager$start$1.k(enabled);
				break;
			}
			case 3 : {
				AppEventsManager$start$1.q(enabled);
				break;
			}
			case 4 : {
				AppEventsManager$start$1.o(enabled);
				break;
			}
			default : {
				ActivityLifecycleTracker.c(enabled);
			}
		}
	}

	@Override
	public final Object create(RestrictedComponentContainer component) {
		// Kinds 19 to 21 return shared executors from ExecutorsRegistrar through get, and kind 22
		// returns the single UiExecutor. Kind 9 and all unlisted kinds build their result from the
		// container.
		switch ( this.kind ) {
			case 9:
				return AbtRegistrar.a(component);
			case 19:
				return ExecutorsRegistrar.BG_EXECUTOR.get();
			case 20:
				return ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
			case 21:
				return ExecutorsRegistrar.LITE_EXECUTOR.get();
			case 22:
				return UiExecutor.INSTANCE;
			default:
				return TransportRegistrar.a(component);
		}
	}

}
