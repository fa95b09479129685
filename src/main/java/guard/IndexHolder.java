/*
 * Declares no members; it is internal.CipherStateCounter under this package's name.
 */
package guard;

public class IndexHolder extends internal.CipherStateCounter {
}
