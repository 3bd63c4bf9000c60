/*
 * Converts between the two numberings with a single subtraction.
 */
package map;

/**
 * The map screen keeps its map type as an enum value (1 automatic, 2 normal, 3 satellite,
 * 4 dark, see enums.EnumValues); applyMapType takes its ordinal.
 */
public final class MapTypeUtils {

    /**
     * For example, 3 gives 2; anything below 1 throws IllegalArgumentException.
     */
    public static int resolveMapType(int mapType) {
        if (mapType < 1) {
            throw new IllegalArgumentException("No map type " + mapType);
        }
        return mapType - 1;
    }
}
