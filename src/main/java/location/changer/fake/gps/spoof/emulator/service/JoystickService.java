/*
 * Runs a foreground service that shows a draggable joystick overlay and schedules a
 * JoystickLocationTask every half second, while pushLocation sends the static latLng to the mock
 * location provider. onCreate gets the window and notification managers and initializes
 * MockLocationManager. onStartCommand then posts the notification, attaches a hidden delete strip
 * at the screen bottom, builds and attaches the float window under the tag "Float", and restarts
 * the timer. The static fields are shared with the activity, the view and the worker classes, so
 * their values outlive any one service instance. onDestroy undoes each of these steps, clears the
 * flags and removes the mock location.
 */
package location.changer.fake.gps.spoof.emulator.service;

import utils.DisplayUtils;
import app.task.TaskRunnable;

import permission.PermissionCallback;

import ads.MultiAdapter;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.model.LatLng;

import floatwindow.FloatWindow;

import floatwindow.FloatLifecycle;
import floatwindow.FloatTouchListener;
import floatwindow.FloatWindowConfig;
import floatwindow.FloatWindowImpl;
import floatwindow.PhoneFloatView;
import floatwindow.ToastFloatView;

import java.util.HashMap;
import java.util.Timer;

import compat.CompatUtils;
import compat.ReceiverCompat;
import mock.MockLocationManager;
import worker.JoystickLocationTask;
import worker.JoystickMoveListener;
import worker.OrientationListener;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.databinding.JoystickDeleteBinding;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;

public class JoystickService extends Service {

	/**
	 * When non-null, onDestroy tells this activity that the joystick stopped and shows a toast.
	 */
	public static JoystickActivity joystickActivity;
	/**
	 * True from onCreate until onDestroy.
	 */
	public static boolean running;
	/**
	 * Volatile, so a write is seen by other threads such as the timer's; onDestroy clears it.
	 */
	public static volatile boolean active;
	public static float speed;
	public static volatile boolean paused;
	/** Set while a direction key moves the point; JoystickAction 2 clears it half a second later. */
	public static volatile boolean keyControlActive;
	/**
	 * Must be set before pushLocation runs, which reads its latitude and longitude.
	 */
	public static LatLng latLng;
	/**
	 * Replaced by each onStartCommand.
	 */
	public static JoystickView joystickView;
	public static MultiAdapter locationSpoofTask;
	public static OrientationListener orientationListener;

	public NotificationManager notificationManager;

	/**
	 * Holds at most one live Timer: each start cancels the previous one before making a new one.
	 */
	public Timer timer;
	/** The float window's lifecycle watcher of the last start; the next start and onDestroy unregister it. */
	public FloatLifecycle floatLifecycle;


	/**
	 * Builds a network-provider Location at latLng and hands it to MockLocationManager; all fields
	 * except the position and the time are fixed.
	 */
	public static void pushLocation(JoystickService joystickService) {
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(latLng.latitude);
		location.setLongitude(latLng.longitude);

		location.setAltitude(50);
		// The current time gives each push a fresh timestamp.
		location.setTime(System.currentTimeMillis());
		location.setAccuracy(0.01f);
		location.setSpeed(100);
		location.setBearing(90f);

		MockLocationManager.getInstance().pushLocation(location);
	}


	@Override
	public void onCreate() {
		super.onCreate();
		running = true;
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// Initialized here so it is ready before any start pushes or removes a location.
		MockLocationManager.getInstance().init(this);
	}

	public JoystickDeleteBinding deleteBinding;
	public WindowManager windowManager;

	@Override
	public IBinder onBind(Intent intent) {
		// Started only, never bound.
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (joystickActivity != null) {
			joystickActivity.showToast(R.string.joystick_shut_down);
			joystickActivity.onJoystickStopped();
		}
		// If no start has run, deleteBinding is null; the catch then logs that and teardown goes
		// on.
		try {
			// A window token exists only while the strip is attached, so a strip that failed to
			// attach is not removed.
			if (deleteBinding.rootView.getWindowToken() != null) {
				windowManager.removeView(deleteBinding.rootView);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Matches the tag that onStartCommand gives the window.
		FloatWindow.destroy("Float");
		unregisterFloatLifecycle();
		// Null when no start has reached the timer.
		if (timer != null){
			timer.cancel();
		}

		running = false;
		active = false;
		// Removes the mock location from the provider.
		MockLocationManager.getInstance().removeMockLocation();
		try {
			// Failures here, including a listener that was never set, are ignored so teardown
			// finishes.
			orientationListener.disable();
		} catch (Exception ignored) {
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// From Android O a notification needs a channel, which must exist before startForeground.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel joystickNotificationChannel = CompatUtils.createJoystickChannel(getString(R.string.app_name));
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(joystickNotificationChannel);
			}

		}
		int pendingFlag = 0;
		// FLAG_IMMUTABLE exists from API 23; on older versions the flags stay 0.
		if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M) {
			pendingFlag = PendingIntent.FLAG_IMMUTABLE;
		}
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				new Intent(JoystickService.this, JoystickActivity.class),pendingFlag);

		// Tapping the ongoing notification opens JoystickActivity.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
				.setContentTitle(getString(R.string.app_name))
				.setOngoing(true).setContentText(getString(R.string.joystick_activated))
				.setContentIntent(pendingIntent).setPriority(NotificationCompat.PRIORITY_HIGH)
				.setSmallIcon(R.mipmap.ic_launcher);
		if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
			builder.setChannelId("joystick channel");
		}
		Notification notification = builder.build();

		// Must run soon after a foreground start, or the system stops the service.
		startForeground(57775, notification);

		// Bottom overlay holding the delete target, hidden at first
		View deleteView = LayoutInflater.from(JoystickService.this).inflate(R.layout.joystick_delete,
                null);

		// These checks stand in for the generated binding's own checks, so a layout without these
		// two views fails here with the view's name.
		if (ViewBindings.findChildViewById(deleteView, R.id.iv_delete) == null) {
			throw new NullPointerException("Missing required view with ID: "
					.concat(deleteView.getResources().getResourceName(R.id.iv_delete)));
		}
		if (ViewBindings.findChildViewById(deleteView, R.id.tv_delete) == null) {
			throw new NullPointerException("Missing required view with ID: "
					.concat(deleteView.getResources().getResourceName(R.id.tv_delete)));
		}
		// A repeated start replaces the strip that the earlier start attached.
		if (deleteBinding != null && deleteBinding.rootView.getWindowToken() != null) {
			windowManager.removeView(deleteBinding.rootView);
		}
		deleteBinding = new JoystickDeleteBinding((ConstraintLayout) deleteView);

		int windowType;
		// Above API 25, that is from Android O on, overlays must use TYPE_APPLICATION_OVERLAY.
		windowType = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY:WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;

		try {
			// The strip is 60 dp tall; the same 60 dp is the hit zone in positionListener.
			int delBottom = DisplayUtils.dpToPx(60);

			// NOT_FOCUSABLE and NOT_TOUCH_MODAL let keys and touches outside the strip reach other
			// windows.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
					delBottom,
					windowType,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);

			params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			// If adding fails, for example without overlay permission, the catch logs it and the
			// joystick still starts.
			windowManager.addView(deleteBinding.rootView, params);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		// Hidden until positionListener shows it during a drag.
		deleteBinding.rootView.setVisibility(View.GONE);

		joystickView = new JoystickView(this);
		Context applicationContext = getApplicationContext();
		FloatWindowConfig config = new FloatWindowConfig();
		config.moveType = 3;
		config.tag = "default_float_window_tag";
		config.context = applicationContext;
		config.view = joystickView;
		int slideLeftMargin = DisplayUtils.dpToPx(14);
		int slideRightMargin = DisplayUtils.dpToPx(14);
		config.moveType = 3;
		config.slideLeftMargin = slideLeftMargin;
		config.slideRightMargin = slideRightMargin;
		config.width = DisplayUtils.dpToPx(50);
		config.height = DisplayUtils.dpToPx(200);
		// "Float" is the final tag; it keys windowMap and is what onDestroy destroys.
		config.tag = "Float";
		config.viewStateListener = new TaskRunnable(this, 23);
		config.permissionListener = new PermissionCallback(JoystickService.this);
		// While the control is dragged the strip shows, and it is hit while the control's bottom is over it.
		config.positionListener = (x, y) -> {
			deleteBinding.rootView.setVisibility(View.VISIBLE);
			// Example: a 400 px tall control, a 2000 px screen and a 120 px strip give a threshold
			// of 1880, so y = 1500 gives 1900 and selects the button.
			deleteBinding.button.setSelected(y + config.height > getResources().getDisplayMetrics().heightPixels - DisplayUtils.dpToPx(60));
		};

		// a float window already registered under the same tag is destroyed first
		if (FloatWindow.windowMap == null) {
			FloatWindow.windowMap = new HashMap<>();
		}
		// A repeated start destroys the earlier window before building a new one.
		if (FloatWindow.windowMap.containsKey(config.tag)) {
			FloatWindow.destroy(config.tag);
		}
		if (config.view == null) {
			throw new IllegalArgumentException("View has not been set!");
		}
		FloatWindowImpl floatWindow = new FloatWindowImpl();
		floatWindow.firstShow = true;
		floatWindow.showing = true;
		floatWindow.config = config;
		if (config.moveType == 0) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
				floatWindow.floatView = new PhoneFloatView(applicationContext);
			} else {
				ToastFloatView toastFloatView = new ToastFloatView();
				toastFloatView.toast = new Toast(applicationContext);
				floatWindow.floatView = toastFloatView;
			}
		} else {
			// moveType is 3 here, so this branch runs: the window is a PhoneFloatView and gets
			// drag handling.
			floatWindow.floatView = new PhoneFloatView(applicationContext);
			FloatWindowConfig windowConfig = floatWindow.config;
			// move type 1 gets no drag handling
			if (windowConfig.moveType != 1) {
				// The system touch slop is stored for FloatTouchListener.
				floatWindow.touchSlop = ViewConfiguration.get(windowConfig.context).getScaledTouchSlop();
				windowConfig.view.setOnTouchListener(new FloatTouchListener(floatWindow));
			}
		}
		// init comes before size and view are set.
		floatWindow.floatView.init();
		floatWindow.floatView.setSize(config.width, config.height);
		floatWindow.floatView.setView(config.view);
		MultiAdapter lifecycleListener = new MultiAdapter(floatWindow, 8);
		// Drops the previous watcher first; otherwise both stay registered with the Application.
		unregisterFloatLifecycle();
		FloatLifecycle floatLifecycle = new FloatLifecycle();
		this.floatLifecycle = floatLifecycle;
		FloatLifecycle.instanceCount++;
		floatLifecycle.listener = lifecycleListener;
		floatLifecycle.handler = new Handler();
		((Application) applicationContext).registerActivityLifecycleCallbacks(floatLifecycle);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			ReceiverCompat.register(applicationContext, floatLifecycle,
					new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
		} else {
			applicationContext.registerReceiver(floatLifecycle,
					new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
		}
		// The window is attached before it is recorded in windowMap.
		floatWindow.attach();
		FloatWindow.windowMap.put(config.tag, floatWindow);

		joystickView.setFloatWindow(floatWindow);
		joystickView.setMovingListener(new JoystickMoveListener(JoystickService.this));
		joystickView.expand();

		// Cancelling first leaves only one timer running after a repeated start.
		if (timer != null) {
			timer.cancel();
		}

		timer = new Timer();
		// First run at once, then every 500 ms.
		timer.scheduleAtFixedRate(new JoystickLocationTask(JoystickService.this), 0, 500); // 定时0.5秒

		// After the system kills it, the service is not recreated.
		return START_NOT_STICKY;
	}

	/**
	 * Does nothing when no watcher is held; nulling the field stops a second call from
	 * unregistering the receiver again, which would throw.
	 */
	private void unregisterFloatLifecycle() {
		if (floatLifecycle != null) {
			((Application) getApplicationContext()).unregisterActivityLifecycleCallbacks(floatLifecycle);
			getApplicationContext().unregisterReceiver(floatLifecycle);
			floatLifecycle = null;
		}
	}

}
