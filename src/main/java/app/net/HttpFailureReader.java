/*
 * Wraps an HttpURLConnection in order to turn a non-2xx response into a readable message. The
 * static reader gathers the error body line by line. getErrorMessage returns null on success, and
 * close disconnects, so the wrapper fits try-with-resources.
 */
package app.net;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.DebugLog;

public final class HttpFailureReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpFailureReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public static String readErrorStream(HttpURLConnection connection) throws IOException {
        // With no error stream, for example on success or a response with no body, the result is
        // an empty string.
        if (connection.getErrorStream() == null) {
            return "";
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
        StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    return sb.toString();
                }
                sb.append(readLine);
                // Each line gets a '\n' back, so the text ends with a newline and any "\r\n"
                // endings become '\n'.
                sb.append('\n');
            }
        } finally {
            try {
                // A failure to close is ignored so it cannot hide the body that was read or an
                // exception from reading it.
                bufferedReader.close();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void close() {
        this.connection.disconnect();
    }

    public String getErrorMessage() {
        boolean isOk;
        try {
            // Integer division groups the status codes: 204/100 is 2, which counts as OK, while
            // 404/100 is 4.
            isOk = this.connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            // An IOException while reading the code counts as failure, so a message is still
            // tried.
            isOk = false;
        }
        try {
            // null means success; the second getResponseCode call can throw again, which the catch
            // below handles.
            return isOk ? null : "Unable to fetch " + this.connection.getURL() + ". Failed with " + this.connection.getResponseCode() + "\n" + readErrorStream(this.connection);
        } catch (IOException e) {
            DebugLog.warning("get error failed ", e);
            // Falls back to the exception's message, which can itself be null.
            return e.getMessage();
        }
    }
}
