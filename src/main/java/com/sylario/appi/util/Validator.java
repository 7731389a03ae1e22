package com.sylario.appi.util;

public class Validator {

    /**
     * Check if the number is between min and max. Otherwise throws IllegalArgumentException
     *
     * @param number The number to check.
     * @param min    The min threshold.
     * @param max    The max threshold.
     */
    public static void checkForRange(Integer number, Integer min, Integer max) {
        // Both bounds are inclusive: checkForRange(50, 1, 50) passes and 51 throws. A null
        // argument throws NullPointerException on unboxing.
        if (number < min || number > max) {
            throw new IllegalArgumentException("The number " + number + " is not valid");
        }
    }

}
