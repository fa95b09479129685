/*
 * Helpers for a table-driven block cipher on a 4x4 byte state: row rotation, per-byte lookups that
 * expand each state byte into 4 or 16 bytes, and nibble XOR tables that fold those bytes back into
 * one. A round pairs a Ty-table step (shiftSubstitute or its 16-word variant) that fills a
 * three-level array with the matching XOR-table step that collapses it; the apply* methods only
 * forward to these. multiplyState and multiplyStateInverse convert between a flat 16-byte block
 * and the encoded state, using an MzdMatrix bit-matrix product and per-byte nibble tables. All
 * methods write into caller-owned arrays and keep no state.
 */
package com.cyvevex.digipass.sdk.utils.utilities.wbc;

import com.cyvevex.digipass.sdk.utils.utilities.wbc.matrix.MzdMatrix;

public class WhiteBoxAes {

    /**
     * Rotates the first four bytes left in place: 1 moves bytes[1] to index 0, 2 swaps the two
     * halves, 3 is one step right (three left); any other count leaves the array unchanged. The
     * array needs at least four bytes.
     */
    public static void rotateBytes(byte[] bytes, int numberRot) {
        if (numberRot == 1) {
            byte aux = bytes[0];
            bytes[0] = bytes[1];
            bytes[1] = bytes[2];
            bytes[2] = bytes[3];
            bytes[3] = aux;
        } else if (numberRot == 2) {
            byte aux = bytes[0];
            byte aux2 = bytes[1];
            bytes[0] = bytes[2];
            bytes[1] = bytes[3];
            bytes[2] = aux;
            bytes[3] = aux2;
        } else if (numberRot == 3) {
            byte aux = bytes[3];
            bytes[3] = bytes[2];
            bytes[2] = bytes[1];
            bytes[1] = bytes[0];
            bytes[0] = aux;
        }
    }

    /**
     * Rotates row r left by r positions; row 0 is never touched.
     */
    public static void rotateRows(byte[][] state) {
        rotateBytes(state[1], 1);
        rotateBytes(state[2], 2);
        rotateBytes(state[3], 3);
    }

    /**
     * Maps each nibble through its own 16-entry table: ittTables[0] for the high nibble,
     * ittTables[1] for the low one. For b = 0xA7, the high result comes from ittTables[0][10] and
     * the low one from ittTables[1][7].
     */
    public static byte lookupByte(byte b, byte[][] ittTables) {
        byte lowb = ittTables[1][toUnsigned((byte) (b & 0xF))];
        byte hight = ittTables[0][toUnsigned(b) >>> 4 & 0xFF];
        return (byte) ((hight << 4) | lowb);
    }

    /**
     * Both arguments are expected to be nibbles (0..15), so they form one index from 0 to 255; b1
     * = 9, b2 = 3 gives i = 147, read from the high nibble of xorTable[19]. The table therefore
     * needs 128 entries.
     */
    public static byte lookupNibbles(byte b1, byte b2, byte[] xorTable) {
        int i = toUnsigned((byte) ((b1 << 4) | b2));
        // Each table byte holds two results: low nibble for indexes below 128, high nibble above
        return (byte) ((i < 128 ? (int) xorTable[i] : xorTable[i - 128] >>> 4) & 0xF);
    }

    /**
     * Combines two bytes one nibble pair at a time: the high nibbles of hi1 and lo1 go through
     * xorTables[0], the low nibbles through xorTables[1].
     */
    public static byte mixNibblePair(byte hi1, byte lo1, byte[][] xorTables) {
        byte highMixed = lookupNibbles((byte) (toUnsigned(hi1) >>> 4), (byte) (toUnsigned(lo1) >>> 4), xorTables[0]);
        byte lowMixed = lookupNibbles((byte) (hi1 & 0xF), (byte) (lo1 & 0xF), xorTables[1]);

        return (byte) (lowMixed | (highMixed << 4));
    }

    /**
     * Applies the lookup tables to every state byte, producing four words per byte.
     *
     * @param output      Output state.
     * @param input       Input state.
     * @param tyTableProd Lookup tables for each column: shape [4][4][256][4] (column, row, byte, word).
     */
    public static void shiftSubstitute(byte[][][] output, byte[][] input, byte[][][][] tyTableProd) {
        // The input is read as input[column][row], and each of its bytes selects one 4-byte table
        // entry whose words are spread over the first output index.
        for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
                for (int word = 0; word < 4; word++) {
                    output[word][row][column] = tyTableProd[column][row][toUnsigned(input[column][row])][word];
                }
            }
        }
    }

    /**
     * Applies the lookup tables to every state byte, producing sixteen words per byte.
     *
     * @param output      Output state.
     * @param input       Input state.
     * @param tyTableProd Lookup tables for each column.
     */
    public static void shiftSubstituteInverse(byte[][][] output, byte[][] input, byte[][][][] tyTableProd) {
        for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
                for (int word = 0; word < 16; word++) {
                    // Word w of each entry goes to output[w / 4][w % 4] at slot column * 4 + row;
                    // column 2, row 1, word 9 lands in output[2][1][9]. The output needs shape
                    // [4][4][16].
                    int i = word / 4;
                    int turn = word % 4;
                    output[i][turn][(column << 2) + row] = tyTableProd[column][row][toUnsigned(input[column][row])][word];
                }
            }
        }
    }

    /**
     * Combines the four table outputs of each state byte through the nibble XOR tables.
     *
     * @param output    Output state.
     * @param input     Input state.
     * @param lastTapps XOR tables for each combination step.
     */
    public static void lastRound(byte[][] output, byte[][][] input, byte[][][][][] lastTapps) {
        for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
                // Folding starts from word 3; words 2, 1 and 0 are then mixed in, in that order,
                // each step with its own table pair, so the table at index tap belongs to word
                // tap.
                output[column][row] = input[column][row][3];
                for (int tap = 2; tap != -1; tap--) {
                    output[column][row] = mixNibblePair(input[column][row][tap], output[column][row], lastTapps[column][row][tap]);
                }
            }
        }
    }

    /**
     * Combines the sixteen table outputs of each state byte through the nibble XOR tables.
     *
     * @param output    Output state.
     * @param input     Input state.
     * @param lastTapps XOR tables for each combination step.
     */
    public static void lastRoundInverse(byte[][] output, byte[][][] input, byte[][][][][] lastTapps) {
        for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
                // Same fold as lastRound over 16 words: fifteen mixing steps, from word 14 down to
                // word 0.
                output[column][row] = input[column][row][15];
                for (int tap = 14; tap != -1; tap--) {
                    output[column][row] = mixNibblePair(input[column][row][tap], output[column][row], lastTapps[column][row][tap]);
                }
            }
        }
    }

    public static void applyXorTables(byte[][] output, byte[][][] input, byte[][][][][] lastTapps) {
        lastRound(output, input, lastTapps);
    }

    public static void applyFinalXorTables(byte[][] output, byte[][][] input, byte[][][][][] lastTapps) {
        lastRound(output, input, lastTapps);
    }

    public static void applyTyTables(byte[][][] output, byte[][] input, byte[][][][] tyTableProd) {
        shiftSubstitute(output, input, tyTableProd);
    }

    public static void applyTyTablesInverse(byte[][][] output, byte[][] input, byte[][][][] tyTableProd) {
        shiftSubstituteInverse(output, input, tyTableProd);
    }

    public static void applyFinalTyTablesInverse(byte[][][] output, byte[][] input, byte[][][][] tyTableProd) {
        shiftSubstituteInverse(output, input, tyTableProd);
    }

    public static void applyXorTablesInverse(byte[][] output, byte[][][] input, byte[][][][][] lastTapps) {
        lastRoundInverse(output, input, lastTapps);
    }

    public static void applyFinalXorTablesInverse(byte[][] output, byte[][][] input, byte[][][][][] lastTapps) {
        lastRoundInverse(output, input, lastTapps);
    }

    public static void multiplyState(byte[][] output, byte[] input, MzdMatrix matrix, byte[][][][] reverseCypherTTables) {
        // Transposes the flat block: input[row * 4 + column] moves to state[column * 4 + row], so
        // input[1] (row 0, column 1) ends up at state[4].
        byte[] state = new byte[16];
        for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
                state[(column << 2) + row] = input[(row << 2) + column];
            }
        }

        // The matrix multiplies all 16 bytes as one bit vector, so every output byte can depend on
        // every input bit.
        byte[] mappedState = matrix.mul_array_by_matrix_128x128(state);
        for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
                output[column][row] = (byte) lookupByte(mappedState[(column << 2) + row], reverseCypherTTables[column][row]);
            }
        }
    }

    /**
     * Runs multiplyState's steps in reverse: nibble tables first, then the matrix, then the
     * transpose back to a row-major block, so mappedState[4] goes to output[1].
     */
    public static void multiplyStateInverse(byte[] output, byte[][] input, MzdMatrix matrix, byte[][][][] reverseCypherTTables) {
        byte[] state = new byte[16];
        for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
                state[(column << 2) + row] = (byte) lookupByte(input[column][row], reverseCypherTTables[column][row]);
            }
        }

        byte[] mappedState = matrix.mul_array_by_matrix_128x128(state);
        for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
                output[(row << 2) + column] = mappedState[(column << 2) + row];
            }
        }
    }

    /**
     * Turns a signed byte into an index from 0 to 255; (byte) 0xF0 is -16 and becomes 240.
     */
    public static int toUnsigned(byte b) {
        return b & 0xFF;
    }
}
