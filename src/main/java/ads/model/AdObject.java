/*
 * Keeps the per-network state of one placement in sparse arrays keyed by network number: unit ids,
 * fallback ids, load times, load state, cooldown and duration. The getters fill gaps with defaults
 * so callers need no null checks, except getFallbackUnit. The pending queue is filled by enqueue
 * and drained by pollPending, and both synchronize on this object.
 */
package ads.model;

import android.util.SparseArray;
import android.util.SparseIntArray;

import ads.core.CooldownState;
import events.QueuedEvent;

import java.util.ArrayDeque;

/**
 * One ad placement (format) of the app: its unit id on each ad network, the network it loads
 * from, and when it last loaded on each network.
 */
public class AdObject {
    public final String name;
    /**
     * Network 1 is used until setNetwork or the two-argument constructor picks another.
     */
    public int network = 1;
    public final SparseArray<String> unitIds = new SparseArray<>();
    public final SparseArray<String> fallbackUnitIds = new SparseArray<>();
    public final SparseArray<Long> loadTimes = new SparseArray<>();
    public final SparseIntArray states = new SparseIntArray();
    public final SparseArray<CooldownState> cooldownStates = new SparseArray<>();
    public final SparseArray<Long> durations = new SparseArray<>();

    public AdObject(String name) {
        this.name = name;
    }

    // Events waiting for an events.EventDispatcher (ads.banner.TaskRunnable kind 2 takes the oldest).
    public final ArrayDeque<QueuedEvent> pending = new ArrayDeque<>();

    /** An unnamed object on the given network; the flag is not read. */
    public AdObject(int network, boolean flag) {
        // Chains to the name constructor first, so every field initializer, the queue included,
        // has run before network is overwritten.
        this("");
        this.network = network;
    }

    public synchronized void enqueue(QueuedEvent event) {
        pending.add(event);
    }

    public synchronized QueuedEvent pollPending() {
        // Returns the oldest event, or null when the queue is empty.
        return pending.poll();
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public int getNetwork() {
        return network;
    }

    public String getAdUnitId(int network) {
        String id = unitIds.get(network);
        // A network with no id gives an empty string, never null.
        return id == null ? "" : id;
    }

    public void setAdUnitId(int network, String id) {
        unitIds.put(network, id);
    }

    public String getFallbackUnit(int network) {
        // Unlike getAdUnitId, this gives null when the network has no fallback id.
        return fallbackUnitIds.get(network);
    }

    public long getLoadTime(int network) {
        Long time = loadTimes.get(network);
        // Zero stands for never loaded on that network.
        return time == null ? 0L : time;
    }

    public void setLoadTime(int network, long time) {
        loadTimes.put(network, time);
    }

    /** -1 none, 0 loading, 1 loaded, 2 failed. */
    public int getState(int network) {
        return states.get(network, -1);
    }

    public void setState(int network, int state) {
        states.put(network, state);
    }

    public CooldownState getCooldownState(int network) {
        // The state is created on the first request and stored, so later calls for the same
        // network get the same object and changes made to it persist.
        CooldownState state = cooldownStates.get(network);
        if (state == null) {
            state = new CooldownState();
            cooldownStates.put(network, state);
        }
        return state;
    }

    @Override
    public String toString() {
        return name;
    }

    /** State 1 is loaded, as the listeners set it after a load. */
    public void markLoaded(int network) {
        setState(network, 1);
    }

    /** How long a loaded ad of the network stays usable, in ms. */
    public void setDuration(int network, long duration) {
        durations.put(network, duration);
    }
}
