/*
 * Subclass of internal.CipherStateCounter adding only a public int seed field.
 */
package runtime;

public class DecodeState extends internal.CipherStateCounter {
    public int seed;
}
