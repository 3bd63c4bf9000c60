// Stand-in for Firebase's DefaultHeartBeatController (renamed u4.c): sends no heartbeat.
package u4;

public final class c {
    public void c() {
    }
}
