package launch;

/**
 * The device's fix as the map screen places it: latitude at index 0, longitude at index 1.
 */
public final class CoordinateArray {

    /**
     * Returns a new two-element array on every call, latitude first.
     */
    public static double[] convert(double latitude, double longitude) {
        return new double[]{latitude, longitude};
    }
}
