/*
 * Chooses where a submitted Runnable runs, by kind. Kind 0 runs it inline on the calling thread
 * before execute returns, and kind 1 hands it to AppLovinSdkUtils.runOnUiThread. Kind 2 posts it
 * to the main thread through ArchTaskExecutor, and any other value sends it to that executor's
 * disk IO pool.
 */
package app.executors;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
	public final int kind;

	public ThreadExecutor( int kind ) {
		this.kind = kind;
	}

	@Override
	public final void execute( Runnable runnable ) {
		switch ( kind ) {
			case 0:
				runnable.run();
				break;
			case 1:
				AppLovinSdkUtils.runOnUiThread( runnable );
				break;
			case 2:
				ArchTaskExecutor.getInstance().postToMainThread( runnable );
				break;
			default:
				ArchTaskExecutor.getInstance().executeOnDiskIO( runnable );
				break;
		}
	}
}
