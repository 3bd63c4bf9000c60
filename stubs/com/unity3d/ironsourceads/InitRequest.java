// Stand-in for ironSource ads (Unity): an initialization request.
package com.unity3d.ironsourceads;

public class InitRequest {
}
