package guard;

/**
 * Position state of the rotating char decoders that the protected code runs through reflection.
 */
public class DecodeState {
    public char current;
    public int index;
    public int position;
    public int rotation;
}
