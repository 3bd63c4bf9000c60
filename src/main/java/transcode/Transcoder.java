package transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Transcoder {
    /**
     * Converts the given resource into another resource.
     *
     * @param toTranscode the resource to convert.
     * @param options the options for this conversion.
     * @return the converted resource.
     */
    @Nullable
    Resource transcode(
            @NonNull Resource toTranscode, @NonNull Options options);
}
