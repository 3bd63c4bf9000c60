// Stand-in for ironSource / LevelPlay: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class or extends RuntimeException {
    public or(IronSourceError error) {
        super(error.getErrorMessage());
    }
}
