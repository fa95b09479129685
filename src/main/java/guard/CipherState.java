package guard;

/**
 * Working state of the pair and table decoders that the protected code runs through reflection.
 */
public class CipherState {
    public char first;
    public char second;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
    public int index;
    public char value;
}
