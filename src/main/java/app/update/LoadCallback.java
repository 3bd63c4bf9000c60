/*
 * Receives the outcome of a remote-config fetch and routes it by type. For type 0, owner is an
 * UpdateManager, key is a Firebase Remote Config parameter name and data is the AppCallbackHolder.
 * Success stores that parameter in the manager's tag and then either posts CallbackTask 2 or runs
 * DispatchRunnable 6 to parse it. Failure posts CallbackTask 1. Any other type first removes
 * itself from RemoteConfigHelper.pendingCallbacks under the class lock, then executes DataLoadTask
 * with 0 on success or 1 on failure.
 */
package app.update;

import app.config.RemoteConfigCallback;
import app.config.RemoteConfigHelper;
import app.config2.AdCacheHelper;
import app.config2.DataLoadTask;
import app.net.AppCallbackHolder;
import executor.MainExecutor;
import ads.core.AppDelegate;
import ads.banner.DispatchRunnable;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class LoadCallback implements RemoteConfigCallback {
    public final int type;
    public final Object owner;
    public final Object key;
    public Object data;
    // Kind 1 (the remote ad-config list): the parser, the application and the result listener.
    public final Object parser;
    public final Object application;
    public Object listener;

    /**
     * The same three arguments fill both field sets, so owner/parser, key/application and
     * data/listener alias each other; type decides which names apply.
     */
    public LoadCallback(Object target, Object entry, Object context, int type) {
        this.type = type;
        this.owner = target;
        this.key = entry;
        this.data = context;
        this.parser = target;
        this.application = entry;
        this.listener = context;
    }

    @Override
    public final void onFailure() {
        switch (type) {
            case 0:
                ((UpdateManager) this.owner).tag = "";
                MainExecutor.getInstance().post(new CallbackTask((AppCallbackHolder) data, 1));
                break;
            default: {
                ((AdCacheHelper) this.owner).getClass();
                AppDelegate.instance.getStore().getClass();
                String configKey = RemoteConfigHelper.configKeyA;
                // Removal happens under the RemoteConfigHelper class lock and before DataLoadTask
                // is queued, so this callback is no longer pending once the load task runs.
                synchronized (RemoteConfigHelper.class) {
                    RemoteConfigHelper.pendingCallbacks.remove(this);
                }
                MainExecutor.getInstance().execute(new DataLoadTask(this, 1));
                break;
            }
        }
    }

    @Override
    public final void onSuccess() {
        switch (type) {
            case 0: {
                String tag = FirebaseRemoteConfig.getInstance().getString((String) key);
                UpdateManager manager = (UpdateManager) owner;
                manager.tag = tag;
                tag = manager.tag;

                AppCallbackHolder callback = ((AppCallbackHolder) data);
                // A null or empty parameter value means there is no update config: the manager's
                // config is cleared and CallbackTask 2 is posted instead of parsing.
                if (tag == null || tag.isEmpty()) {
                    manager.config = null;
                    MainExecutor.getInstance().post(new CallbackTask(callback, 2));
                    break;
                }
                MainExecutor.getInstance().execute(new DispatchRunnable(manager, tag, callback, 6));
                break;
            }
            default: {
                String configKey = RemoteConfigHelper.configKeyA;
                synchronized (RemoteConfigHelper.class) {
                    RemoteConfigHelper.pendingCallbacks.remove(this);
                }

                MainExecutor.getInstance().execute(new DataLoadTask(this, 0));
                break;
            }
        }
    }
}
