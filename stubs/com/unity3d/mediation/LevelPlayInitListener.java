// Stand-in for LevelPlay (Unity mediation): initialization listener.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
}
