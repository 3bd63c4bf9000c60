// Stand-in for Mintegral: the SDK; initializes at once, no network.
package com.mbridge.msdk;

import android.content.Context;
import com.mbridge.msdk.out.SDKInitStatusListener;
import java.util.Map;

public class MBridgeSDK {
    public void init(Map config, Context context, SDKInitStatusListener listener) {
        listener.onInitSuccess();
    }
}
