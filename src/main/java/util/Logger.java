/*
 * One LogPrinter, created when the class loads, is shared by every caller through Companion.
 */
package util;

public final class Logger {
    public static final LogPrinter Companion = new LogPrinter();
}
