/*
 * Dense matrix over GF(2) whose rows are arrays of 64-bit words, with bit col of a row found at
 * bit (col + offset) % 64 of word (col + offset) / 64. It offers single-bit and short-run reads,
 * writes, XORs and clears, packing of integers into bit runs, and a naive matrix-by-column-vector
 * product. mul_array_by_matrix ties these together: it spreads a byte array over a one-column
 * vector, takes the product with this matrix, and reads the result back into bytes. The
 * constructor fills in the word count, stride, edge masks and flags; offset starts at zero and
 * shifts every later bit address.
 */
package com.cyvevex.digipass.sdk.utils.utilities.wbc.matrix;

public class MzdMatrix {

    public final static byte mzd_flag_nonzero_offset = 0x01;
    public final static byte mzd_flag_nonzero_excess = 0x02;
    public final static byte mzd_flag_windowed_zerooffset = 0x04;
    public final static byte mzd_flag_windowed_zeroexcess = 0x08;
    public final static byte mzd_flag_windowed_ownsblocks = 0x10;
    public final static byte mzd_flag_multiple_blocks = 0x20;
    public final static int mzd_paddingwidth = 3;

    /// Number of rows
    public int nrows;
    /// Number of columns
    public int ncols;

    /**
     * Words per row in storage: the width, plus one when the width is odd and at least 3.
     */
    public int rowstride;
    /// actually used 64-bit words per row
    public int width;

    /// A 64-bit word where each bit matches the last valid column in a word
    public long high_bitmask;
    /// A 64-bit word where each bit matches the first valid column in a word
    public long low_bitmask;

    /**
     * Bit set from the mzd_flag_* constants; the constructor sets only mzd_flag_nonzero_excess, or
     * leaves it at zero.
     */
    public byte flags;
    public byte blockrows_log;
    public short offset;
    public int offset_vector;
    public int row_offset;

    /** An array of 64-bit words for each row. */
    public long[][] rows;

    public MzdMatrix(int nrows, int ncols) {
        this.nrows = nrows;
        this.ncols = ncols;

        // Rounds up to whole words: 128 columns give width 2, 129 give 3, 1 gives 1.
        int width = (ncols + 63) / 64;

        this.width = width;

        // Round odd widths of 3 or more up to an even stride

        if (width >= (3) && ((width & 1) != 0)) {
            // With 129 columns the width of 3 becomes a stride of 4, while 128 columns keep stride
            // 2.
            this.rowstride = width + 1;
        } else {
            this.rowstride = width;
        }


        // With one word a single mask covers the valid columns; with more words the first word is
        // entirely valid and only the last one is trimmed to ncols % 64 columns.
        if (this.width == 1) {
            this.high_bitmask = MzdBits.middleBitmask(ncols, 0);
            this.low_bitmask = MzdBits.middleBitmask(ncols, 0);
        } else {
            this.high_bitmask = MzdBits.leftBitmask(ncols % 64);
            this.low_bitmask = MzdBits.allOnes();
        }

        // Flag a last word that is only partly used
        if (this.high_bitmask != MzdBits.allOnes()) {
            this.flags = (byte) mzd_flag_nonzero_excess;
        } else {
            this.flags = 0;
        }

        this.offset = 0;
        this.offset_vector = 0;
        this.row_offset = 0;

        int[] dim = new int[2];
        dim[0] = nrows;
        dim[1] = (int) (ncols);
        this.rows = new long[dim[0]][dim[1]];
    }

    public int mzd_is_windowed() {
        // Nonzero only when flags has the nonzero-offset or windowed-zero-offset bit set; a
        // freshly built matrix gives 0.
        return this.flags & (mzd_flag_nonzero_offset | mzd_flag_windowed_zerooffset) & (0xff);
    }

    public int mzd_read_bit(int row, int col) {
        return MzdBits.getBit(rows[row][(col + offset) / 64], (col + offset) % 64);
    }

    public void mzd_write_bit(int row, int col, int value) {
        // Clears the target bit and ORs in the new one; this relies on the negated word being all
        // ones for value 1 and zero for value 0, so any other value is outside the intended range.
        rows[row][(col + offset) / 64] = (rows[row][(col + offset) / 64]
                                          & ~(MzdBits.one() << ((col + offset) % 64)))
                                         | (-MzdBits.toWord(value) & (MzdBits.one() << ((col + offset) % 64)));
    }

    public void mzd_xor_bits(int row, int col, int length, long values) {
        col += offset;
        int spot = col % 64;
        int trueWordIndex = col / 64;

        // values must hold nothing above its low length bits, or the shifted XOR would flip
        // neighbouring columns.
        rows[row][trueWordIndex] ^= values << spot;
        // A run that crosses a word end puts its upper bits into the next word: col 60, length 8
        // XORs 4 bits into word 0 and values >>> 4 into word 1.
        if (length > 64 - spot) {
            trueWordIndex++;
            rows[row][trueWordIndex] ^= values >>> (64 - spot);
        }
    }

    /*
    Clear length bits, starting at column col, in the given row of this matrix
     */
    public void mzd_clear_bits(int row, int col, int length) {
        // length should be 1..64: Java masks shift counts to six bits, so 64 - 0 would shift by 0
        // and the mask would cover the whole word.
        long values = MzdBits.allOnes() >>> (64 - length);

        col += offset;
        int spot = col % 64;

        int trueWordIndex = col / 64;
        rows[row][trueWordIndex] &= (~(values << (spot)));
        if (length > (64 - spot)) {
            ++trueWordIndex;
            rows[row][trueWordIndex] &= (~(values >>> (64 - spot)));
        }
    }

    /*
    Extracts length bits, starting at column col, from the given row
     */
    public long mzd_read_bits(int row, int col, int length) {
        col += offset;

        int trueWordIndex = col / 64;

        // excess counts the bits past the end of the current word. For col 10, length 8 it is -46:
        // the shift left by 46 puts bits 10..17 at 56..63, and the shift right by 56 brings them
        // down to 0..7.
        int excess = (col % 64) + length - 64;

        long result;
        if (excess <= 0) {
            result = rows[row][trueWordIndex] << (-excess);
        } else {
            // For col 60, length 8 the excess is 4: bits 60..63 of this word become result bits
            // 0..3, and bits 0..3 of the next word become bits 4..7.
            result = (rows[row][trueWordIndex + 1] << (64 - excess))
                     | (rows[row][trueWordIndex] >>> excess);
        }
        result = result >>> (64 - length);

        return result;
    }

    public void mzd_set_ui(int value) {
        long mask_begin = MzdBits.rightBitmask(64 - offset);
        long mask_end = MzdBits.leftBitmask((ncols + offset) % 64);

        // Both branches only zero the valid bits: a one-word row is cleared bit by bit, and a
        // wider row has its first and last words masked and its middle words set to zero.
        if (this.width == 1) {
            for (int row = 0; row < nrows; ++row) {
                for (int col = 0; col < ncols; ++col) {
                    mzd_write_bit(row, col, 0);
                }
            }
        } else {
            for (int i = 0; i < nrows; ++i) {
                rows[i][0] &= ~mask_begin;
                // Clear the entire words
                for (int j = 1; j < width - 1; ++j) {
                    rows[i][j] = 0;
                }
                // Blank from the right
                rows[i][width - 1] &= ~mask_end;
            }
        }
    }

    /**
     * Computes this = a times b over GF(2), where b is expected to have one word per row: each set
     * bit a[i][j] XORs b's row j into row i. cutoff > 0 clears this first, so earlier contents do
     * not leak in.
     */
    public void _mzd_mul_va(MzdMatrix a, MzdMatrix b, int cutoff) {
        if (cutoff > 0) {
            this.mzd_set_ui(0);
        }

        int row = a.nrows;
        int col = a.ncols;

        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                if (a.mzd_read_bit(i, j) > 0) {
                    rows[i][0] ^= b.rows[j][0] & MzdBits.leftBitmask(ncols % 64);
                }
            }
        }
    }

    public void mzd_mul_naive(MzdMatrix a, MzdMatrix b) {
        this._mzd_mul_va(a, b, 1);
    }

    /**
     * Writes the low length bits of value, most significant first, across columns col..ncols-1 of
     * each row from row on; every later row starts again at col. On a one-column matrix, value 5
     * with length 3 sets rows row and row + 2 and clears row + 1.
     */
    public void scalar2matrix_offset(int value, int length, int row, int col) {
        int i, c;
        int ri = row;
        int ci = col;
        int counter = length;

        for (i = ri; i < this.nrows && counter > 0; i++) {
            for (c = ci; c < this.ncols && counter > 0; ++c, --counter) {
                this.mzd_write_bit(i, c, (value >>> (counter - 1)) & 1);
            }
        }
    }

    public int matrix2scalar_offset(int length, int row, int col) {
        int i, c;
        int ri = row;
        int ci = col;
        int counter = length;
        int result = 0;

        for (i = ri; i < this.nrows && counter > 0; i++) {
            for (c = ci; c < this.ncols && counter > 0; ++c, --counter) {
                int matrixBit = this.mzd_read_bit(i, c) & 1;
                // The first bit read becomes the highest of the length bits, so this reverses
                // scalar2matrix_offset.
                result |= (matrixBit << (counter - 1));
            }
        }
        return result;
    }

    public void byte2vector_offset(byte value, int row) {
        scalar2matrix_offset(value, 8, row, 0);
    }

    public byte vector2byte_offset(int row) {
        return (byte) matrix2scalar_offset(8, row, 0);
    }

    public byte[] mul_array_by_matrix(byte[] array) {
        // Byte i fills vector rows i * 8 to i * 8 + 7, with its top bit first, so the array needs
        // at least nrows / 8 bytes; for 128 rows that is 16 bytes. Byte 0x81 at index 1 sets rows
        // 8 and 15 only.
        int vectorLength = this.nrows / 8;

        MzdMatrix vector = new MzdMatrix(this.nrows, 1);

        for (int i = 0; i < vectorLength; ++i) {
            vector.byte2vector_offset(array[i], i * 8);
        }

        MzdMatrix mapped = new MzdMatrix(this.nrows, vector.ncols);

        mapped.mzd_mul_naive(this, vector);

        byte[] result = new byte[vectorLength];

        for (int i = 0; i < vectorLength; ++i) {
            result[i] = mapped.vector2byte_offset(i * 8);
        }

        return result;
    }

    public byte[] mul_array_by_matrix_128x128(byte[] array) {
        return mul_array_by_matrix(array);
    }

}
