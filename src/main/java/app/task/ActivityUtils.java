/*
 * Static helpers for activities. The VIP checks all reduce to isSubscribed, which reads the
 * billing service's VipManager or the SubscriptionActivity flag. The location checks ask
 * LocationManager about its providers. loadMockLocation reads the saved point back with Gson from
 * the package's private preferences. getAddress asks the platform Geocoder for one result, and
 * createRoundedDrawable scales a bitmap and rounds its corners.
 */
package app.task;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

import app.billing.Services;
import app.vip.VipManager;
import foreground.ForegroundCallbacks;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/** Activity-side helpers: the VIP state, the location settings, the saved mock location, addresses. */
public final class ActivityUtils {
    public static ForegroundCallbacks callbacks;

    private ActivityUtils() {
    }

    /** VIP: the billing state holds a subscription, or one was bought in this run. */
    public static boolean isSubscribed(Context context) {
        VipManager vip = Services.instance.vipState;
        // A VipManager without vipStatus counts as not subscribed, unless
        // SubscriptionActivity.subscribed is set.
        return (vip != null && vip.vipStatus != null) || SubscriptionActivity.subscribed;
    }

    public static boolean isAdFree(Activity activity) {
        return isSubscribed(activity);
    }

    /** Changing location without ads or counters is a VIP right. */
    public static boolean isMockLocationAllowed(Context context) {
        return isSubscribed(context);
    }

    public static boolean isActivityGone(Activity activity) {
        // A null activity counts as gone, so callers can pass a reference that may be absent.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts here; isLocationEnabled also accepts the network provider.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** The mock location saved as JSON under "save_mock_location_data" (SaveMockLocationTask), or null. */
    public static LocationBean loadMockLocation(Context context) {
        // The preferences file is named after the package and opened in private mode.
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String json = sp.getString("save_mock_location_data", null);
        // Missing or empty data gives null, and so does JSON that Gson cannot read.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, LocationBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** The first address line the Geocoder finds for the point, or "". */
    public static String getAddress(Context context, double latitude, double longitude) {
        try {
            // getFromLocation blocks until the Geocoder answers. Any exception, an empty or null
            // result, or a null first line ends in "".
            List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (list != null && !list.isEmpty()) {
                String line = list.get(0).getAddressLine(0);
                return line == null ? "" : line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Drawable createRoundedDrawable(Context context, Bitmap bitmap, int width, int height, int radius) {
        // Width and height are raised to at least 1 because createScaledBitmap rejects sizes below
        // 1; example: width 0 becomes a 1-pixel-wide bitmap.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), scaled);
        // The radius is in pixels of the scaled bitmap.
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
