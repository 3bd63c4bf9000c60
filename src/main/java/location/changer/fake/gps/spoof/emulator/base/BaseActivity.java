/*
 * Base of the screens. onCreate sets mActivity, inflates the layout, binds the annotated views,
 * installs the insets listener on API 35 and later, then calls init, so subclasses can use every
 * view by the time init runs. onDestroy releases the view bindings after the platform's own
 * teardown.
 */
package location.changer.fake.gps.spoof.emulator.base;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.callbacks.MultiCallback;
import app.task.ActivityUtils;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens: sets the layout from getLayoutId(), binds the annotated views, applies the
 * window insets, then runs init().
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static int stability;
    /**
     * The activity itself, for code that needs the screen as a Context or an activity.
     */
    public BaseActivity mActivity;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The layout must be inflated before ButterKnife.bind, which looks the annotated views up
        // inside it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        applyWindowInsets();
        init();
    }

    /**
     * From API 35 the content is drawn edge to edge: the content view keeps the bottom system-bar
     * inset as padding.
     */
    public void applyWindowInsets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new MultiCallback(0));
        }
    }

    public boolean isPageClosed() {
        // True once the screen is closing or gone; callbacks that arrive late can check this
        // before touching views.
        return isFinishing() || isDestroyed();
    }

    public boolean isPremium() {
        return ActivityUtils.isSubscribed(this);
    }

    public void runAction(Runnable action) {
        // runOnUiThread runs the action at once when already on the UI thread, and posts it
        // otherwise.
        runOnUiThread(action);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreate failed before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
