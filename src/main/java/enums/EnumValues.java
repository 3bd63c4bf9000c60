/*
 * values(3) returns {1, 2, 3}; a count of 0 gives an empty array, and a negative count throws.
 */
package enums;

/**
 * An enum kept as an int: its values are 1..count, and value - 1 is the ordinal.
 */
public final class EnumValues {

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
