/*
 * Makes one static call with a single string when run: kind 0 goes to AnalyticsUserIDStore.b and
 * any other kind goes to CodelessManager.a.
 */
package app.dispatch;

import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.codeless.CodelessManager;

public final class StringRunnable implements Runnable {
	public final int kind;
	public final String arg;

	public StringRunnable( String arg, int kind ) {
		this.kind = kind;
		this.arg = arg;
	}

	@Override
	public final void run() {
		switch ( kind ) {
			case 0:
				AnalyticsUserIDStore.b( this.arg );
				break;
			default:
				CodelessManager.a( this.arg );
		}
	}
}
