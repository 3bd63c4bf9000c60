/*
 * Both fields are typed Object even though the constructor takes an AdHolder and a File, so
 * readers cast them back.
 */
package preview;

import java.io.File;

import ads.AdHolder;

/** A downloaded ad image and the holder to show it in (app.task.TaskRunnable 7 loads it with Glide). */
public final class AdImageLoad {
    public final Object holder;
    public final Object file;

    public AdImageLoad(AdHolder holder, File file) {
        this.holder = holder;
        this.file = file;
    }
}
