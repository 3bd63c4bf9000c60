// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;
import com.applovin.impl.sdk.j_2;

public class ImageViewUtils {
    public static void d(j_2 sdk, String url, ImageView imageView, Uri uri) {
    }
}
