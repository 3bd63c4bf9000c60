/*
 * Moves a queue of pending ad requests forward each time one finishes. On both success and
 * failure, the callback removes the next HolderListener from the manager's pending list and passes
 * it to loadNext with the same completion Runnable, or runs that Runnable once the list is empty.
 * The kind field decides which manager type the stored BaseAdManager is cast to. Kind 0 must
 * therefore be paired with a SequentialAdManager and any other kind with a SequentialLoader, or
 * the cast throws ClassCastException. The pending list belongs to the manager and is changed here,
 * so each finished request consumes at most one entry.
 */
package app.ads;

import adcommon.AdCallback;
import config.ConfigItem;
import ads.core.AdLoadCallback;
import ads.core.BaseAdManager;
import ads.core.LoadedAd;
import ads.model.AdObject;
import ads.sequence.SequentialLoader;
import app.snapshot.HolderListener;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Only the load results drive the queue; the click and impression hooks have no cases, and select
 * returns nothing.
 */
public final class QueuedRequestCallback implements AdLoadCallback, AdCallback {
    public final int kind;
    public final BaseAdManager adapter;
    /**
     * Handed unchanged to every loadNext call, so it runs when some callback finds the queue empty
     * rather than after each request.
     */
    public final Runnable onDone;

    public QueuedRequestCallback(BaseAdManager adapter, Runnable onDone, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.onDone = onDone;
    }

    private final void onPause() {
    }

    private final void onResume() {
    }

    private final void onStartLoad() {
    }

    private final void onStopLoad() {
    }

    @Override
    public final void onFailure(ConfigItem configItem) {
        Runnable runnable = this.onDone;
        BaseAdManager baseAdManager = this.adapter;
        switch (this.kind) {
            case 0: {
                // This cast relies on kind 0 having been created with a SequentialAdManager.
                SequentialAdManager manager = (SequentialAdManager) baseAdManager;
                // Decodes the obfuscated log message
                byte[] message = {};
                byte[] key = {};
                int length = message.length;
                int keyLength = key.length;
                int i = 0;
                int j = 0;
                while (i < length) {
                    if (j >= keyLength) {
                        j = 0;
                    }
                    message[i] ^= key[j];
                    i++;
                    j++;
                }
                new String(message, StandardCharsets.UTF_8);
                // Moves on to the next queued request, or finishes when none is left
                if (manager.pending.isEmpty()) {
                    runnable.run();
                } else {
                    manager.loadNext((HolderListener) manager.pending.remove(0), runnable);
                }
                return;
            }
            default: {
                // Every other kind treats the adapter as a SequentialLoader and advances its
                // pending list the same way.
                SequentialLoader loader = (SequentialLoader) baseAdManager;
                byte[] message = {};
                byte[] key = {};
                int length = message.length;
                int keyLength = key.length;
                int i = 0;
                int j = 0;
                while (i < length) {
                    if (j >= keyLength) {
                        j = 0;
                    }
                    message[i] ^= key[j];
                    i++;
                    j++;
                }
                new String(message, StandardCharsets.UTF_8);
                if (loader.pending.isEmpty()) {
                    runnable.run();
                } else {
                    loader.loadNext((HolderListener) loader.pending.remove(0), runnable);
                }
                return;
            }
        }
    }

    /**
     * Both cases execute throw null, so this method throws NullPointerException for every kind and
     * never returns an AdObject.
     */
    @Override
    public final AdObject select(List list) {
        switch (this.kind) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }

    /**
     * Success advances the queue exactly as failure does, and the loaded ad itself is not used
     * here, so one result never stops the remaining requests from loading.
     */
    @Override
    public final void onSuccess(LoadedAd loadedAd) {
        Runnable runnable = this.onDone;
        BaseAdManager baseAdManager = this.adapter;
        switch (this.kind) {
            case 0: {
                SequentialAdManager manager = (SequentialAdManager) baseAdManager;
                // Decodes the obfuscated log message
                byte[] message = {};
                byte[] key = {};
                int length = message.length;
                int keyLength = key.length;
                int i = 0;
                int j = 0;
                while (i < length) {
                    if (j >= keyLength) {
                        j = 0;
                    }
                    message[i] ^= key[j];
                    i++;
                    j++;
                }
                new String(message, StandardCharsets.UTF_8);
                if (manager.pending.isEmpty()) {
                    runnable.run();
                } else {
                    manager.loadNext((HolderListener) manager.pending.remove(0), runnable);
                }
                return;
            }
            default: {
                SequentialLoader loader = (SequentialLoader) baseAdManager;
                byte[] message = {};
                byte[] key = {};
                int length = message.length;
                int keyLength = key.length;
                int i = 0;
                int j = 0;
                while (i < length) {
                    if (j >= keyLength) {
                        j = 0;
                    }
                    message[i] ^= key[j];
                    i++;
                    j++;
                }
                new String(message, StandardCharsets.UTF_8);
                if (loader.pending.isEmpty()) {
                    runnable.run();
                } else {
                    loader.loadNext((HolderListener) loader.pending.remove(0), runnable);
                }
                return;
            }
        }
    }

    /**
     * The switch has no cases for any kind, so clicks and impressions are ignored here.
     */
    @Override
    public final void onAdClicked() {
        switch (this.kind) {
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
        }
    }
}
