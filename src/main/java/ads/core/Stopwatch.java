/*
 * Accumulates wall-clock running time across start/stop cycles, and getElapsedTime adds the live
 * segment while running. Example: run 300 ms, stop, then run 200 ms more and the reading is 500
 * ms.
 */
package ads.core;

public abstract class Stopwatch {
    public long startTime = 0;
    public long accumulatedMillis = 0;
    public boolean running = false;

    public final long getElapsedTime() {
        long elapsed = accumulatedMillis;
        if (running && startTime > 0) {
            elapsed += System.currentTimeMillis() - startTime;
        }
        return elapsed;
    }

    public final void start() {
        if (!running) {
            startTime = System.currentTimeMillis();
            running = true;
        }
    }

    public final void stop() {
        // Folds the live segment into the total and resets startTime; a repeat stop, like a repeat
        // start, is ignored by the running flag.
        if (running && startTime > 0) {
            accumulatedMillis += System.currentTimeMillis() - startTime;
            running = false;
            startTime = 0;
        }
    }
}
