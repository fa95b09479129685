package protection;

import internal.CipherState;

/**
 * Block state of the Feistel name decoder: the two halves and the block index, with the first
 * commit's round function and key reversal under the names the decoder calls.
 */
public class eCrypter extends CipherState {
    public int left;
    public int right;
    public int index;

    public static int mix(int half) {
        return transformWord(half);
    }

    public static void swapKeyOrder(int[] keys) {
        reverseWords(keys);
    }
}
