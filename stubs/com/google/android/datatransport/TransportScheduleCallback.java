// Stand-in for Google's datatransport: the schedule callback, called members only.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
