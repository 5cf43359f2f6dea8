/*
 * Lenient number parsing and progress arithmetic that return 0 instead of throwing.
 */
package cn.valmevik.sayingwrod.util;

public class NumberUtil {

    /**
     * The number in str, or 0 when str is null or not a whole number.
     */
    public static long strToLong(String str) {
        try {
            // trim allows surrounding spaces, so " 42 " gives 42.
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * The number in str, or 0 when str is null or not a whole number.
     */
    public static int strToInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Overall percent of a job made of stepCount equal steps, while step (counted from 1) is at
     * progress out of max. For example progress 50 of 100 in step 1 of 2 is 25.
     */
    public static int getStepPercent(int progress, int max, int step, int stepCount) {
        if (max <= 0 || stepCount <= 0) {
            return 0;
        }
        // Long arithmetic keeps progress * 100 from overflowing. For example, progress 30 of 60 in
        // step 2 of 3 gives (100 + 50) / 3 = 50, with the division truncating.
        return (int) (((step - 1) * 100L + progress * 100L / max) / stepCount);
    }
}
