/*
 * Each method takes one finished message at its level.
 */
package log;

/**
 * Where the billing module writes its debug, info and error lines.
 */
public interface LogSink {
    void logDebug(String message);

    void logInfo(String message);

    void logError(String message);
}
