/*
 * Adds a lifecycle handler getter and a call that runs pending tasks to FragmentAccess.
 */
package fragment;

import lifecycle.LifecycleHandler;

public interface FragmentHost extends FragmentAccess {
    LifecycleHandler getLifecycleHandler();

    void dispatchPendingTasks();
}
