/*
 * Single-method callback that receives an int result code.
 */
package app.result;

/**
 * Told the result code of a finished step.
 */
public interface ResultCallback {
    void onResult(int result);
}
