package internal;

/**
 * The four lookup tables of CipherState's round function. Their data is hidden with the name
 * decoder's keys and is not in the sources: the tables are empty.
 */
class TransformTables {
    static final TransformTables instance = new TransformTables();
    final int[][] lookup = {{}, {}, {}, {}};
}
