package transcode;

import D1.i_2;

import G1.F_2;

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
    F_2 transcode(
            @NonNull F_2 toTranscode, @NonNull i_2 options);
}
