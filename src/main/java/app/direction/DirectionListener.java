/*
 * Single-method listener that receives the handle's x and y offsets as floats on each change.
 */
package app.direction;

/**
 * Told the direction handle's offset while it is dragged.
 */
public interface DirectionListener {
    void onDirectionChanged(float x, float y);
}
