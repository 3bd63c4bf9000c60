// Stand-in for LevelPlay (Unity mediation): an ad error.
package com.unity3d.mediation;

public class LevelPlayAdError {
}
