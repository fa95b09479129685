/*
 * Subclass of internal.CipherStateCounter adding only a public int key field.
 */
package runtime;

public class DecodeCursor extends internal.CipherStateCounter {
    public int key;
}
