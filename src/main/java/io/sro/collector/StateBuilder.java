package io.sro.collector;

/**
 * Builds the state record that a check of the push SDK keeps: {expected check, actual check,
 * the key's text, seed}, the checks as one-element int arrays.
 */
public final class StateBuilder {
    public static Object[] build(int checkValue, Object key, int seed) {
        return new Object[] { new int[] { key.hashCode() }, new int[] { checkValue }, String.valueOf(key), new int[] { seed } };
    }
}
