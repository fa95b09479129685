/*
 * Declares no members; everything comes from internal.CipherStateCounter, here under this
 * package's name.
 */
package guard;

public class CharCursor extends internal.CipherStateCounter {
}
