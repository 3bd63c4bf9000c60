/*
 * A floating joystick panel, created by a JoystickService, that switches between a collapsed
 * bubble and an expanded control panel. collapse and expand swap the two layouts and copy the
 * state into floatWindow.collapsed. dispatchTouchEvent routes every gesture. When collapsed it
 * tells a tap from a held drag. When expanded it hit-tests the children once, stores the first hit
 * in touchedView, and routes the rest of the gesture by that owner. The four move helpers send
 * unit vectors to the joystick's moving listener. lastX and lastY are loaded by loadLastPosition,
 * replaced when a handle drag ends, and applied by expand.
 */
package location.changer.fake.gps.spoof.emulator.view;

import floatwindow.FloatWindowImpl;
import utils.DisplayUtils;
import app.support.AppUtils;

import callbacks.ActionAdapter;

import joystick.ClickHandler;
import joystick.JoystickAction;
import joystick.LazyInitializer;
import joystick.MovingListenerAdapter;
import joystick.OnMovingListener;
import joystick.ServiceSource;
import joystick.ViewCallback;
import joystick.ViewState;
import joystick.AppButtonTouchListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.touch.DispatchingTouchListener;

import analytics.Analytics;

import layout.LayoutListener;

import dialog.SpeedDialog;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.databinding.ViewFloatBinding;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.threads.ThreadConstants;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@SuppressLint("CheckResult")
public final class JoystickView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    public boolean enabled;
    public FloatWindowImpl floatWindow;
    /**
     * Set when a collapsed-state move arrives more than dragDelay ms after the press. It decides
     * whether ACTION_UP ends a drag or expands the panel.
     */
    public boolean isDragging;
    /**
     * Wall-clock time of the last collapsed-state ACTION_DOWN, measured against dragDelay.
     */
    public long lastTouchTime;
    /**
     * While true, onKeyboardInput starts no new background job. Because it is volatile, writes
     * made on other threads are seen here.
     */
    public volatile boolean moveScheduled;
    /**
     * Set when an expanded-state gesture hits the joystick, and cleared on any expanded-state
     * ACTION_UP.
     */
    public boolean moving;
    public SpeedDialog speedDialog;
    /**
     * Starts COLLAPSED, so the first touches go through the tap/drag branch.
     */
    public ViewState state = ViewState.COLLAPSED;
    public final Lazy binding = LazyKt.lazy(new LazyInitializer(this, 0));
    /**
     * Milliseconds a collapsed press must last before moves count as a drag.
     */
    public final long dragDelay = 500;
    /**
     * The child that owns the current expanded-state gesture. It is reset on ACTION_DOWN and set
     * only through claimTouchTarget.
     */
    public View touchedView;
    /**
     * Makes the keyboard analytics event fire at most once per view instance.
     */
    public volatile boolean keyboardTracked;
    public final int collapsedSize;
    public final float halfScreenWidth;
    public final Lazy defaultExpandX;
    public final Lazy defaultExpandY;
    /**
     * Sentinel meaning no stored position. expand compares lastX against it.
     */
    public final int unsetPosition;
    public int lastX;
    public int lastY;
    /**
     * Starts at 10 and is passed to SpeedDialog as its initial speed.
     */
    public int currentSpeed;
    public final int statusBarHeight;
    public final int screenHeight;
    public final int screenWidth;

    public JoystickView(final JoystickService service) {
        super(service, null);
        collapsedSize = DisplayUtils.dpToPx(140.0f);
        halfScreenWidth = DisplayUtils.screenWidth() * 0.5f;
        unsetPosition = -1;
        // Both coordinates start unset, so expand relies on the layout listener until
        // loadLastPosition runs or a handle drag ends.
        lastX = unsetPosition;
        lastY = unsetPosition;
        currentSpeed = 10;
        statusBarHeight = DisplayUtils.statusBarHeight();
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        screenWidth = DisplayUtils.screenWidth();

        defaultExpandX = LazyKt.lazy(new LazyInitializer(this, 1));
        defaultExpandY = LazyKt.lazy(new LazyInitializer(this, 2));
        // Adds view_float's children to this view before the listener setup below reads the
        // binding.
        inflate(service, R.layout.view_float, this);
        getBinding().closeButton.setOnClickListener(new ClickHandler(this, 4));
        getBinding().speedButton.setOnTouchListener(new DispatchingTouchListener(this, 1));
        getBinding().serviceButton.setOnTouchListener(new AppButtonTouchListener(this, service));
        // ServiceSource runs on the io scheduler, and its results reach ViewCallback(this, 0) on
        // that thread.
        Observable.create(new ServiceSource(this, service)).subscribeOn(Schedulers.io()).subscribe(new ActionAdapter(new ViewCallback(this, 0), 5), ThreadConstants.ON_ERROR_MISSING);
        // This stream also runs on io, but observeOn delivers its results to ViewCallback(this, 1)
        // on the main thread.
        Observable.create(new ActionAdapter(service, 6)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionAdapter(new ViewCallback(this, 1), 9), ThreadConstants.ON_ERROR_MISSING);
        getBinding().firstDirectionButton.setOnClickListener(new ClickHandler(this, 0));
        getBinding().secondDirectionButton.setOnClickListener(new ClickHandler(this, 1));
        getBinding().thirdDirectionButton.setOnClickListener(new ClickHandler(this, 2));
        getBinding().fourthDirectionButton.setOnClickListener(new ClickHandler(this, 3));
    }

    /**
     * One keyboard step up. It sets the service's keyControlActive flag, goes through
     * onKeyboardInput, then sends (0, -1) to the joystick's listener. It does nothing more if no
     * listener is set.
     */
    public static void moveUp(JoystickView view) {
        JoystickService.keyControlActive = true;
        view.onKeyboardInput();
        OnMovingListener listener = view.getBinding().joystick.getOnMovingListener();
        if (listener != null) {
            listener.onMoving(0, -1);
        }
    }

    /**
     * Same sequence as moveUp, sending (1, 0).
     */
    public static void moveRight(JoystickView view) {
        JoystickService.keyControlActive = true;
        view.onKeyboardInput();
        OnMovingListener listener = view.getBinding().joystick.getOnMovingListener();
        if (listener != null) {
            listener.onMoving(1, 0);
        }
    }

    /**
     * Same sequence as moveUp, sending (-1, 0).
     */
    public static void moveLeft(JoystickView view) {
        JoystickService.keyControlActive = true;
        view.onKeyboardInput();
        OnMovingListener listener = view.getBinding().joystick.getOnMovingListener();
        if (listener != null) {
            listener.onMoving(-1, 0);
        }
    }

    /**
     * Ignores null events and actions other than DOWN, UP and CANCEL. DOWN shows speedPressedView
     * and CANCEL hides it. UP hides it, logs two events and opens a SpeedDialog on the top
     * activity, preset to currentSpeed with JoystickAction(view, 0) as listener. The dialog is
     * kept in speedDialog.
     */
    public static void onSpeedTouch(JoystickView view, MotionEvent event) {
        if (event != null) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                view.getBinding().speedPressedView.setVisibility(View.VISIBLE);
            } else if (action == MotionEvent.ACTION_UP) {
                view.getBinding().speedPressedView.setVisibility(View.GONE);
                Analytics.logEvent("speed_dialog_display");
                Analytics.logEvent("joystick_btn_click", "speed");
                Activity activity = MyApplication.topActivity;
                int speed = view.currentSpeed;
                JoystickAction onSpeedSelected = new JoystickAction(view, 0);
                SpeedDialog dialog = new SpeedDialog(activity);
                dialog.listener = onSpeedSelected;
                dialog.speed = speed;
                dialog.show();
                view.speedDialog = dialog;
            } else if (action == MotionEvent.ACTION_CANCEL) {
                view.getBinding().speedPressedView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets width and height on the params read from joystickFrame and assigns that same params
     * object to joystick. Any exception is swallowed, including the NullPointerException from
     * unboxing a null size, so the sizes stay as they were.
     */
    public static void applyJoystickSize(JoystickView view, Integer size) {
        try {
            ViewGroup.LayoutParams layoutParams = view.getBinding().joystickFrame.getLayoutParams();
            layoutParams.height = layoutParams.width = size;
            view.getBinding().joystick.setLayoutParams(layoutParams);
        } catch (Exception ignored) {
        }
    }

    public static void moveDown(JoystickView view) {
        JoystickService.keyControlActive = true;
        view.onKeyboardInput();
        OnMovingListener listener = view.getBinding().joystick.getOnMovingListener();
        if (listener != null) {
            listener.onMoving(0, 1);
        }
    }

    /**
     * Fills lastX and lastY through AppUtils.getIntPref, passing the lazily computed default
     * expand coordinates and the two position keys. It then emits 0 to signal completion. After
     * this, expand restores the position directly unless the loaded x equals unsetPosition.
     */
    public static void loadLastPosition(JoystickView view, ObservableEmitter emitter) {
        view.lastX = AppUtils.getIntPref(view.getContext(), view.getDefaultExpandX(), "PREF_JOYSTCK_LAST_X");
        view.lastY = AppUtils.getIntPref(view.getContext(), view.getDefaultExpandY(), "PREF_JOYSTCK_LAST_Y");
        emitter.onNext(0);
    }

    private ViewFloatBinding getBinding() {
        return (ViewFloatBinding) binding.getValue();
    }

    private int getDefaultExpandX() {
        return ((Number) defaultExpandX.getValue()).intValue();
    }

    private int getDefaultExpandY() {
        return ((Number) defaultExpandY.getValue()).intValue();
    }

    public static final ViewFloatBinding bindingOf(JoystickView view) {
        return view.getBinding();
    }

    /**
     * The event's x and y are local to the view receiving it, while left, right, top and bottom
     * are in the child's parent's coordinates. The test is therefore only meaningful for children
     * of that view. Edges are inclusive: a child spanning 10..50 counts x = 50 as inside.
     */
    public static boolean isTouchInside(MotionEvent event, View view) {
        float x = event.getX();
        float y = event.getY();
        return x >= view.getLeft() && x <= view.getRight()
                && y >= view.getTop() && y <= view.getBottom();
    }

    // While collapsed, a press held longer than dragDelay drags the window and a tap expands it.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // A null event is consumed without any dispatch.
        if (ev == null) return true;
        if (state == ViewState.COLLAPSED) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each new press clears the drag flag and restarts the delay timer.
                    isDragging = false;
                    lastTouchTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    if (isDragging) {
                        return super.dispatchTouchEvent(ev);
                    } else {
                        expand();
                        return true;
                    }
                case MotionEvent.ACTION_MOVE:
                    // A move 600 ms after the press exceeds 500 and starts a drag. One at 300 ms
                    // is swallowed and leaves isDragging false.
                    if (System.currentTimeMillis() - lastTouchTime > dragDelay) {
                        isDragging = true;
                        return super.dispatchTouchEvent(ev);
                    } else {
                        isDragging = false;
                        return true;
                    }
            }
        } else {
            // Expanded state. A new press drops the previous owner so hit testing can choose
            // again.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                touchedView = null;
            }
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                moving = false;
            }
            // Once an owner exists, later events go by who owns the gesture, not by where they
            // land now.
            if (touchedView != null) {
                if (touchedView.equals(getBinding().dragHandle)) {
                    if (floatWindow != null) {
                        // A lift is stored as the new position only when floatView.m() is at most
                        // screenHeight and floatView.l() is below screenWidth minus this view's
                        // width. The save runs JoystickAction(this, 1) on the io scheduler.
                        if (floatWindow.floatView.m() <= screenHeight && 
                            floatWindow.floatView.l() < screenWidth - getWidth()) {
                            if (ev.getAction() == MotionEvent.ACTION_UP) {
                                lastX = floatWindow.floatView.l();
                                lastY = floatWindow.floatView.m();
                                Observable.create(new JoystickAction(this, 1))
                                    .subscribeOn(Schedulers.io())
                                    .subscribe();
                            }
                        }
                        // Because && binds tighter than ||, the raw-x right-edge test consumes the
                        // event on its own. For example, with statusBarHeight 60 and a 40 px
                        // handle, a raw y of 90 is swallowed while m() is below 60.
                        if (floatWindow.floatView.m() < statusBarHeight && 
                            ev.getRawY() < statusBarHeight + getBinding().dragHandle.getHeight() ||
                            ev.getRawX() > screenWidth - getBinding().dragHandle.getWidth()) {
                            return true;
                        }
                    }
                    // Hides the indicator shown when the handle was claimed. A lift consumed above
                    // skips this.
                    if (ev.getAction() == MotionEvent.ACTION_UP) {
                        getBinding().dragIndicator.setVisibility(View.GONE);
                    }
                    return super.dispatchTouchEvent(ev);
                } else if (touchedView.equals(getBinding().closeButton) && ev.getAction() == MotionEvent.ACTION_UP) {
                    Analytics.logEvent("joystick_btn_click", "close");
                    collapse();
                    return super.dispatchTouchEvent(ev);
                } else if (touchedView.equals(getBinding().firstDirectionButton) || 
                          touchedView.equals(getBinding().secondDirectionButton) || 
                          touchedView.equals(getBinding().fourthDirectionButton) || 
                          touchedView.equals(getBinding().thirdDirectionButton)) {
                    // Direction buttons get normal dispatch, so their click listeners fire.
                    return super.dispatchTouchEvent(ev);
                } else {
                    if (touchedView != null) {
                        // Owners such as speed, service and joystick receive events directly,
                        // bypassing this view's own dispatch.
                        touchedView.dispatchTouchEvent(ev);
                    }
                    return true;
                }
            } else {
                // No owner yet. Children are tested in this fixed order, and the first hit becomes
                // the owner, so overlapping bounds resolve to the earlier test. This is usually
                // ACTION_DOWN, but any event lands here while no child has been hit.
                if (isTouchInside(ev, getBinding().closeButton)) {
                    claimTouchTarget(getBinding().closeButton);
                    // Pressed overlay for close. collapse hides it again.
                    getBinding().closePressedView.setVisibility(View.VISIBLE);
                    getBinding().closeButton.dispatchTouchEvent(ev);
                    return true;
                } else if (isTouchInside(ev, getBinding().speedButton)) {
                    claimTouchTarget(getBinding().speedButton);
                    getBinding().speedButton.dispatchTouchEvent(ev);
                    return true;
                } else if (isTouchInside(ev, getBinding().dragHandle)) {
                    getBinding().dragIndicator.setVisibility(View.VISIBLE);
                    Analytics.logEvent("joystick_btn_click", "drag");
                    claimTouchTarget(getBinding().dragHandle);
                    return super.dispatchTouchEvent(ev);
                } else if (isTouchInside(ev, getBinding().serviceButton)) {
                    claimTouchTarget(getBinding().serviceButton);
                    getBinding().serviceButton.dispatchTouchEvent(ev);
                    return true;
                } else if (isTouchInside(ev, getBinding().secondDirectionButton)) {
                    claimTouchTarget(getBinding().secondDirectionButton);
                    return super.dispatchTouchEvent(ev);
                } else if (isTouchInside(ev, getBinding().fourthDirectionButton)) {
                    claimTouchTarget(getBinding().fourthDirectionButton);
                    return super.dispatchTouchEvent(ev);
                } else if (isTouchInside(ev, getBinding().thirdDirectionButton)) {
                    claimTouchTarget(getBinding().thirdDirectionButton);
                    return super.dispatchTouchEvent(ev);
                } else if (isTouchInside(ev, getBinding().firstDirectionButton)) {
                    claimTouchTarget(getBinding().firstDirectionButton);
                    return super.dispatchTouchEvent(ev);
                } else if (isTouchInside(ev, getBinding().joystick)) {
                    // Marks a joystick gesture, cleared by the next expanded-state lift.
                    moving = true;
                    claimTouchTarget(getBinding().joystick);
                    getBinding().joystick.dispatchTouchEvent(ev);
                    return true;
                } else {
                    // Touches outside every tested child are consumed and reach no child.
                    if (ev.getAction() == MotionEvent.ACTION_UP) {
                        touchedView = null;
                    }
                    if (touchedView == null) {
                        return true;
                    }
                }
            }
        }
        // Reached only from the collapsed branch: by DOWN after its timer reset, and by actions
        // the switch does not handle, such as CANCEL.
        return super.dispatchTouchEvent(ev);
    }

    public final FloatWindowImpl getFloatWindow() {
        return floatWindow;
    }

    public final int getCurrentSpeed() {
        return currentSpeed;
    }

    public final ViewState getState() {
        return state;
    }

    /**
     * Logs the keyboard event once per view. It then starts JoystickAction(this, 2) on the io
     * scheduler unless moveScheduled is already set.
     */
    public final void onKeyboardInput() {
        if (!keyboardTracked) {
            keyboardTracked = true;
            Analytics.logEvent("joystick_btn_click", "keyboard");
        }
        if (!moveScheduled) {
            Observable.create(new JoystickAction(this, 2))
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    /**
     * collapse sets floatWindow.collapsed to true and expand sets it to false, so the flag tracks the
     * state.
     */
    public final void collapse() {
        // Drops the 200 dp minimum width set by expand, so the view can shrink to the collapsed
        // layout.
        setMinWidth(0);
        getBinding().closePressedView.setVisibility(View.GONE);
        state = ViewState.COLLAPSED;
        getBinding().collapsedLayout.setVisibility(View.VISIBLE);
        getBinding().expandedLayout.setVisibility(View.GONE);
        if (floatWindow != null) {
            floatWindow.collapsed = true;
        }
    }

    public final void expand() {
        // Keeps the expanded panel at least 200 dp wide.
        setMinWidth(DisplayUtils.dpToPx(200.0f));
        Analytics.logEvent("joystick_page_btn_click", "joystick");
        state = ViewState.EXPANDED;
        getBinding().collapsedLayout.setVisibility(View.GONE);
        getBinding().expandedLayout.setVisibility(View.VISIBLE);
        if (floatWindow != null) {
            floatWindow.collapsed = false;
        }
        // Restores the stored position. If window.config.moveType is 0 this throws, so expanding with a stored
        // position requires a movable window.
        if (lastX != unsetPosition) {
            if (floatWindow != null) {
                FloatWindowImpl window = floatWindow;
                if (window.config.moveType == 0) {
                    throw new IllegalArgumentException("FloatWindow of this tag is not allowed to move!");
                }
                // Each axis is written both to the window config and through floatView (C for x, E
                // for y).
                window.config.x = lastX;
                window.floatView.C(lastX);
            }
            if (floatWindow != null) {
                FloatWindowImpl window = floatWindow;
                if (window.config.moveType == 0) {
                    throw new IllegalArgumentException("FloatWindow of this tag is not allowed to move!");
                }
                window.config.y = lastY;
                window.floatView.E(lastY);
            }
        } else {
            // Without a stored position, placement is left to LayoutListener(this, 1) on the view
            // tree's global layout pass.
            getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 1));
        }
    }

    public final void setFloatWindow(FloatWindowImpl value) {
        floatWindow = value;
    }

    public final void setCurrentSpeed(int value) {
        currentSpeed = value;
    }

    public final void setMoving(boolean value) {
        moving = value;
    }

    /**
     * The joystick receives a MovingListenerAdapter bound to this view, not the given listener
     * itself.
     */
    public final void setMovingListener(OnMovingListener listener) {
        getBinding().joystick.setOnMovingListener(new MovingListenerAdapter(this, listener));
    }

    /**
     * Only records the value. Unlike collapse and expand, it changes no visibility and no window
     * flag.
     */
    public final void setState(ViewState value) {
        state = value;
    }

    /**
     * Keeps the first child claimed in a gesture. Later claims are ignored until ACTION_DOWN
     * clears touchedView.
     */
    public final void claimTouchTarget(View view) {
        if (touchedView == null) {
            touchedView = view;
        }
    }
}
