/*
 * Holds block, key and round counts as plain fields, plus a static table-driven mix of one word
 * and an in-place array reversal.
 */
package internal;

public class CipherState
{
    public int blockWords;
    public int keyWords;
    public int rounds;

    // Round function: mixes the four bytes of the word through the lookup tables.
    public static int transformWord(int foldedKey)
    {
        // Each byte, taken from high to low, indexes its own table row, and the results are
        // combined as ((a + b) ^ c) + d with int wraparound.
        return ((TransformTables.instance.lookup[0x00][(foldedKey >>> 24) & 0xFF] + TransformTables.instance.lookup[0x01][(foldedKey >>> 16) & 0xFF]) ^ TransformTables.instance.lookup[0x02][(foldedKey >>> 8) & 0xFF]) + TransformTables.instance.lookup[0x03][foldedKey & 0xFF];
    }
    public static void reverseWords(int[] words)
    {
        // [1,2,3] becomes [3,2,1] and the middle element stays put.
        for(int index = 0; index < (words.length / 2); index++)
        {
            int swap = words[index];
            words[index] = words[(words.length - index) - 1];
            words[(words.length - index) - 1] = swap;
        }
    }
}
