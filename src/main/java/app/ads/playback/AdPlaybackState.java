/*
 * Holds an array of ad groups and its length, and compares and hashes instances by that length and
 * by the groups element by element. The static block only builds zero-length arrays and runs a
 * length check on two of them. The count is fixed when the object is built, and toString returns
 * the same fixed text for every instance.
 */
package app.ads.playback;

import android.net.Uri;

import app.startup.TaskSupport;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import types.AdGroup;

public final class AdPlaybackState {
    public static final int EMPTY_FLAGS = 0;

    static {
        int[] emptyCounts = new int[0];
        Uri[] emptyUris = new Uri[0];
        long[] emptyDurations = new long[0];
        int max = Math.max(0, 0);
        int[] counts = Arrays.copyOf(emptyCounts, max);
        Arrays.fill(counts, 0, max, 0);
        int max2 = Math.max(0, 0);
        Arrays.fill(Arrays.copyOf(emptyDurations, max2), 0, max2, -9223372036854775807L);
        Uri[] uris = Arrays.copyOf(emptyUris, 0);
        TaskSupport.checkArgument(counts.length == uris.length);
    }

    public final int adGroupCount;
    public final AdGroup[] adGroups;

    /**
     * The array is stored as given, not copied, so later writes into it show through adGroups
     * while adGroupCount keeps the length taken here.
     */
    public AdPlaybackState(AdGroup[] adGroups) {
        this.adGroupCount = adGroups.length;
        this.adGroups = adGroups;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && AdPlaybackState.class == obj.getClass()) {
            AdPlaybackState adPlaybackState = (AdPlaybackState) obj;
            // Equal only when the class matches exactly, the counts match and the groups are
            // element-wise equal according to each AdGroup's equals.
            return Intrinsics.areEqual((Object) null, null) && this.adGroupCount == adPlaybackState.adGroupCount && Arrays.equals(this.adGroups, adPlaybackState.adGroups);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int count = this.adGroupCount;
        // Mixes the count with fixed constants in the multiply-by-31 pattern and adds the groups'
        // array hash, so states that are equal under equals hash alike. Worked example with zero
        // groups: (int) of the long constant keeps its low 32 bits, which are 1, so the sum is ((0
        // * 961 + 0) * 31 + 1) * 961 = 961, plus Arrays.hashCode of an empty array (1), giving
        // 962.
        return Arrays.hashCode(this.adGroups) + ((((count * 961) + ((int) 0)) * 31 + ((int) -9223372036854775807L)) * 961);
    }

    @Override
    public final String toString() {
        // The groups are not rendered, so two different states print identically.
        return Intrinsics.stringPlus("AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=[", "])");
    }
}
