/*
 * Empty subclass of internal.CipherStateCounter, declaring no members of its own.
 */
package runtime;

public class IndexHolder extends internal.CipherStateCounter {
}
