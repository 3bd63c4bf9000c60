// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class or extends RuntimeException {
    public or(IronSourceError error) {
        super(error.getErrorMessage());
    }
}
