/*
 * Makes one of two static calls with a pair of strings: kind 0 goes to UserDataStore.b and any
 * other kind goes to ViewOnClickListener.Companion.a, with first and second passed in that order.
 */
package app.dispatch;

import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;

public final class StringPairRunnable implements Runnable {
	public final String first;
	public final int kind;
	public final String second;

	public StringPairRunnable(String first, String second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void run() {
		switch ( kind ) {
			case 0:
				UserDataStore.b(this.first, this.second);
				break;
			default:
				ViewOnClickListener.Companion.a(this.first, this.second);
		}
	}
}
