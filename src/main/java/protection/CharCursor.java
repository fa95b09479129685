/*
 * A guard.DecodeState subclass that declares no members of its own.
 */
package protection;

public class CharCursor extends guard.DecodeState {
}
