// Stand-in for LevelPlay (Unity mediation): an ad's info.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
