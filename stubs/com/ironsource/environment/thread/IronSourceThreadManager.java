// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public class IronSourceThreadManager {
    public static void c(CountDownLatch latch) {
    }
}
