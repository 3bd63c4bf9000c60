/*
 * Packs a kind code and two untyped arguments into a Runnable; when run, it casts both arguments
 * and forwards them to the one static method that the kind selects. Nothing is called at
 * construction. The switch picks the target on every run, so running the same object twice repeats
 * the same call. A mismatch between the stored arguments and the chosen target surfaces only when
 * run executes, as a ClassCastException.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorEventListener;
import android.view.View;
import android.webkit.WebView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.b5_2;
import com.applovin.impl.b8_2;
import com.applovin.impl.c0;
import com.applovin.impl.d3;
import com.applovin.impl.e0_2;
import com.applovin.impl.f3;
import com.applovin.impl.h2_2;
import com.applovin.impl.j4_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.p1_2;
import com.applovin.impl.q0;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.t1;
import com.applovin.impl.v3_2;
import com.applovin.impl.w7_2;
import com.applovin.impl.x5;
import com.applovin.impl.y5;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.ironsource.sdk.controller.v_2;

import java.lang.ref.WeakReference;

public final class ArgsRunnable implements Runnable {
	/**
	 * Argument passed first to the selected target; its expected type depends on kind, so the
	 * field is held as Object.
	 */
	public final Object first;
	/**
	 * Selects the target in run: values 0 to 28 each have their own case, and every other value,
	 * including negatives, falls to the last target.
	 */
	public final int kind;
	public final Object second;

	/**
	 * Stores the values without checking them, so a wrong kind or argument type is not caught
	 * here.
	 */
	public ArgsRunnable( int kind, Object first, Object second ) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}


	@Override
	public final void run() {
		switch ( kind ) {
			case 0:
				AppEventQueue.d( (AccessTokenAppIdPair) this.first, (AppEvent) this.second );
				break;
			case 1:
				AppEventQueue.a( (AccessTokenAppIdPair) this.first, (SessionEventsState) this.second );
				break;
			case 2:
				AppEventsLoggerImpl.Companion.b( (Context) this.first, (com.facebook.appevents.AppEventsLoggerImpl) this.second );
				break;
			case 3:
				MetadataViewObserver.a( (View) this.first, (MetadataViewObserver) this.second );
				break;
			case 4:
				v_2.i( (v_2) this.first, (String) this.second );
				break;
			case 5:
				v_2.r.a( (v_2.r) this.first, (String) this.second );
				break;
			case 6:
				// The second argument must be a boxed Long; for example, kind 6 with an Integer
				// 250 fails the cast, while 250L passes through to AppLovinFullscreenActivity.b.
				AppLovinFullscreenActivity.b( (AppLovinFullscreenActivity) this.first, (Long) this.second );
				break;
			case 7:
				b5_2.e( (b5_2) this.first, (d3) this.second );
				break;
			case 8:
				b8_2.a( (b8_2) this.first, (WebView) this.second );
				break;
			case 9:
				b8_2.c( (b8_2) this.first, (String) this.second );
				break;
			case 10:
				c0.a( (c0) this.first, (SensorEventListener) this.second );
				break;
			case 11:
				e0_2.k( (e0_2) this.first, (View) this.second );
				break;
			case 12:
				f3.b( (f3) this.first, (Context) this.second );
				break;
			case 13:
				h2_2.e( (h2_2) this.first, (AppLovinAd) this.second );
				break;
			case 14:
				h2_2.a( (h2_2) this.first, (Context) this.second );
				break;
			case 15:
				j4_2.c( (j4_2) this.first, (j4_2.b_2) this.second );
				break;
			case 16:
				// Kinds 16 to 21 take a listener as the first argument and route to different
				// static methods on the same class, matched to the listener type.
				l2_2.k( (AppLovinPostbackListener) this.first, (String) this.second );
				break;
			case 17:
				l2_2.u( (AppLovinNativeAdLoadListener) this.first, (AppLovinError) this.second );
				break;
			case 18:
				l2_2.j( (AppLovinAdClickListener) this.first, (AppLovinAd) this.second );
				break;
			case 19:
				l2_2.f( (AppLovinAdVideoPlaybackListener) this.first, (AppLovinAd) this.second );
				break;
			case 20:
				l2_2.D( (AppLovinAdDisplayListener) this.first, (String) this.second );
				break;
			case 21:
				l2_2.n( (AppLovinNativeAdEventListener) this.first, (AppLovinNativeAd) this.second );
				break;
			case 22:
				p1_2.a( (p1_2) this.first, (String) this.second );
				break;
			case 23:
				q0.a( (q0) this.first, (Activity) this.second );
				break;
			case 24:
				t1.D( (t1) this.first, (String) this.second );
				break;
			case 25:
				v3_2.a( (v3_2) this.first, (WebView) this.second );
				break;
			case 26:
				v3_2.f( (v3_2) this.first, (String) this.second );
				break;
			case 27:
				// The raw WeakReference is passed on as it is; dereferencing it is left to the
				// target.
				w7_2.a( (w7_2) this.first, (WeakReference) this.second );
				break;
			case 28:
				x5.m( (x5) this.first, (MaxErrorImpl) this.second );
				break;
			// Catch-all for kind 29 and any value outside 0 to 28, so an unknown kind still makes
			// a call, with the arguments cast as this target expects.
			default:
				y5.e( (y5) this.first, (MaxErrorImpl) this.second );
		}
	}
}
