// Stand-in for Unity Ads: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.unity3d.services.ads.operation.load;

public class LoadModuleDecoratorTimeout {
    public static void a(LoadOperationState state) {
    }
}
