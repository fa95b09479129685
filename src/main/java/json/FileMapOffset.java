package json;

/**
 * class model for offset
 */
public class FileMapOffset {
    /**
     * Plain holder. Both fields are 0 until they are assigned.
     */
    public int offset;
    public int size;
}
