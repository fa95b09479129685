/*
 * Empty subclass of internal.CipherStateCounter, declaring no members of its own.
 */
package support;

public class Cursor extends internal.CipherStateCounter {
}
