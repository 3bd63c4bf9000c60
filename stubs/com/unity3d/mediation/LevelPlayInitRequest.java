// Stand-in for LevelPlay (Unity mediation): an initialization request.
package com.unity3d.mediation;

public class LevelPlayInitRequest {
}
