// Stand-in for Unity Ads: a volume change.
package com.unity3d.ads.core.data.datasource;

public class VolumeSettingsChange {
}
