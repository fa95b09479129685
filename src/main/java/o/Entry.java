/*
 * A mutable holder pairing an int index with a char symbol.
 */
package o;

public class Entry {
    public int index;
    public char symbol;
}
