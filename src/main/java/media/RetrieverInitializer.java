/*
 * One callback that prepares a MediaMetadataRetriever from a source object of any type.
 */
package media;

import android.media.MediaMetadataRetriever;

public interface RetrieverInitializer {
    void initialize(MediaMetadataRetriever retriever, Object source);
}
