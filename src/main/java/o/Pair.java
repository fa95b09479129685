/*
 * A mutable holder of two int values.
 */
package o;

public class Pair {
    public int first;
    public int second;
}
