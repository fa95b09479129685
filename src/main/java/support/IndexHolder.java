/*
 * Empty subclass of internal.CipherStateCounter, declaring no members of its own.
 */
package support;

public class IndexHolder extends internal.CipherStateCounter {
}
