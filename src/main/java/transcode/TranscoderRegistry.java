/*
 * Holds one list that serves as a lookup table, read either as transcoder entries or as encoder
 * entries depending on the method called. getTranscoder returns the identity transcoder when the
 * decoded class already fits the target, else the first matching entry's transcoder.
 * getTranscodeClasses lists the distinct target classes reachable the same way. findFactory
 * returns the first encoder whose data class accepts the given class. All three are synchronized
 * on the registry and match by class assignability in list order.
 */
package transcode;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class TranscoderRegistry {

    /**
     * Raw list whose elements each method casts to the entry type it expects, so a registry used
     * for one kind of lookup must hold only that entry type.
     */
    public final ArrayList entries;

    // Every kind starts with an empty list of entries.
    public TranscoderRegistry(int kind) {
        switch (kind) {
            case 1:
                entries = new ArrayList<>();
                return;
            default:
                entries = new ArrayList<>();
                return;
        }
    }

    @NonNull
    public synchronized ResourceTranscoder getTranscoder(
            @NonNull Class decodedClass, @NonNull Class transcodedClass) {
        // Checked before any entry, so e.g. a decoded ArrayList requested as List returns IDENTITY
        // even if an entry also matches.
        if (transcodedClass.isAssignableFrom(decodedClass)) {
            return BytesTranscoder.IDENTITY;
        }
        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) entries) {
            // An entry matches when it accepts the decoded class or a supertype of it and produces
            // the target or a subtype; the earliest match wins.
            if (entry.fromClass.isAssignableFrom(decodedClass)
                    && transcodedClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder;
            }
        }
        // No match throws rather than returning null, which keeps the NonNull contract.
        throw new IllegalArgumentException(
                "No transcoder registered to transcode from " + decodedClass + "" + transcodedClass);
    }

    @NonNull
    public synchronized ArrayList<Class> getTranscodeClasses(
            @NonNull Class decodedClass, @NonNull Class transcodedClass) {
        ArrayList<Class> transcodeClasses = new ArrayList<>();
        // When no transcoding is needed, the target itself is the only result and entries are not
        // consulted.
        if (transcodedClass.isAssignableFrom(decodedClass)) {
            transcodeClasses.add(transcodedClass);
            return transcodeClasses;
        }
        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) entries) {
            // The contains check keeps each output class once even when several entries produce
            // it.
            if (entry.fromClass.isAssignableFrom(decodedClass)
                    && transcodedClass.isAssignableFrom(entry.toClass)
                    && !transcodeClasses.contains(entry.toClass)) {
                transcodeClasses.add(entry.toClass);
            }
        }
        return transcodeClasses;
    }

    @Nullable
    public synchronized Encoder findFactory(@NonNull Class dataClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) entries.get(i);
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.encoder;
            }
        }
        // Unlike getTranscoder, a miss here yields null instead of an exception.
        return null;
    }

    // Glide keeps its registries' entries private: a transcoder from one resource class to another.
    static final class TranscoderEntry {
        final Class fromClass;
        final Class toClass;
        final ResourceTranscoder transcoder;

        TranscoderEntry(Class fromClass, Class toClass, ResourceTranscoder transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }
    }

    // An encoder for a data class.
    static final class EncoderEntry {
        final Class dataClass;
        final Encoder encoder;

        EncoderEntry(Class dataClass, Encoder encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
