package arrays;

/** Helpers for int arrays. */
public final class IntArrayUtils {
    private IntArrayUtils() {
    }

    /** Whether [array] holds [value]; a null or empty array holds nothing. */
    public static boolean contains(int[] array, int value) {
        if (array == null) {
            return false;
        }
        for (int element : array) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }
}
