package support;

/**
 * Position and last char of the table decoders that the protected code runs through reflection.
 */
public class DecoderState {
    public int position;
    public char value;
}
