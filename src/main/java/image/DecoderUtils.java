/*
 * Wraps single ImageDecoder and DisplayCutout calls in static helpers, so callers can set a
 * decoder's allocator or memory policy, or query the bottom safe inset, through one class.
 */
package image;

import android.graphics.ImageDecoder;
import android.view.DisplayCutout;

public abstract class DecoderUtils {
    public static void checkImageSource(Object o) {
        final ImageDecoder.Source source = (ImageDecoder.Source) o;
    }

    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE); // Force software allocation
    }

    public static void setLowRamMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM); // Set low-RAM memory policy
    }

    /**
     * Hardware bitmaps live in graphics memory and cannot be modified or have their pixels read
     * directly.
     */
    public static void setHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE); // Enable HARDWARE allocator
    }

    public static void readSafeBottomInset(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom(); // Read the safe area inset
    }
}
