// Stand-in for Firebase's DefaultHeartBeatController: sends no heartbeat.
package com.google.firebase.heartbeatinfo;

public final class DefaultHeartBeatController {
    public void registerHeartBeat() {
    }
}
