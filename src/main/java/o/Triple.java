/*
 * A mutable holder of three int values.
 */
package o;

public class Triple {
    public int first;
    public int second;
    public int third;
}
