package app.net;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.DebugLog;

public final class HttpFailureReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpFailureReader(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    public static String readErrorStream(HttpURLConnection httpURLConnection) throws IOException {
        if (httpURLConnection.getErrorStream() == null) {
            return "";
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
        StringBuilder sb2 = new StringBuilder();
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    return sb2.toString();
                }
                sb2.append(readLine);
                sb2.append('\n');
            }
        } finally {
            try {
                bufferedReader.close();
            } catch (Exception e10) {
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
            isOk = this.connection.getResponseCode() / 100 == 2;
        } catch (IOException e10) {
            isOk = false;
        }
        try {
            return isOk ? null : "Unable to fetch " + this.connection.getURL() + ". Failed with " + this.connection.getResponseCode() + "\n" + readErrorStream(this.connection);
        } catch (IOException e11) {
            DebugLog.warning("get error failed ", e11);
            return e11.getMessage();
        }
    }
}
