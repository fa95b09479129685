/*
 * Declares no members of its own; all its state comes from support.DecoderState.
 */
package internal;

public class CharCursor extends support.DecoderState {
}
