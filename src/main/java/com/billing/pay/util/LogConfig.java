/*
 * A mutable static holder whose tag stays null until it is set.
 */
package com.billing.pay.util;

/** The billing module's log tag, set when the repository starts. */
public final class LogConfig {
    public static String tag;

    private LogConfig() {
    }
}
