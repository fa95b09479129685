/*
 * Converts between byte arrays and Java strings without any charset. fromUtf8Bytes decodes UTF-8
 * by hand in two passes: the first sizes the char array and the second fills it. toCharArray and
 * bytesToString widen each byte to one char, and toUpperCase and toLowerCase change only ASCII
 * letters. A static initializer resolves the platform line separator once, at class load.
 */
package bc.org.bouncycastle.util;

import java.security.AccessController;
import java.security.PrivilegedAction;

public final class TextUtil
{
    /**
     * Set once at class load: first the line.separator system property read inside a privileged
     * action, then String.format with %n, and finally a bare newline.
     */
    private static String LINE_SEPARATOR;
    
    static {
        try {
            LINE_SEPARATOR = AccessController.doPrivileged((PrivilegedAction<String>)new PrivilegedAction() {
                public Object run() {
                    return this.getLineSeparator();
                }
                
                public String getLineSeparator() {
                    return System.getProperty("line.separator");
                }
            });
        }
        catch (Exception ex) {
            try {
                TextUtil.LINE_SEPARATOR = String.format("%n", new Object[0]);
            }
            catch (Exception ex2) {
                TextUtil.LINE_SEPARATOR = "\n";
            }
        }
    }
    
    /**
     * Input is not validated: if a lead byte's continuation bytes run past the array end, the
     * second pass throws ArrayIndexOutOfBoundsException.
     */
    public static String fromUtf8Bytes(final byte[] array) {
        // count the UTF-16 chars needed; 4-byte sequences become a surrogate pair
        int n = 0;
        int i = 0;
        while (i < array.length) {
            ++n;
            if ((array[i] & 0xF0) == 0xF0) {
                ++n;
                i += 4;
            }
            else if ((array[i] & 0xE0) == 0xE0) {
                i += 3;
            }
            else if ((array[i] & 0xC0) == 0xC0) {
                i += 2;
            }
            else {
                ++i;
            }
        }
        final char[] value = new char[n];
        int j = 0;
        int n2 = 0;
        while (j < array.length) {
            int n3;
            if ((array[j] & 0xF0) == 0xF0) {
                final int n4 = (array[j] & 0x3) << 18 | (array[j + 1] & 0x3F) << 12 | (array[j + 2] & 0x3F) << 6 | (array[j + 3] & 0x3F);
                j += 4;
                // Example: F0 9F 98 80 gives n4 = 0x1F600. Subtracting 0x10000 leaves 0xF600,
                // whose top ten bits 0x3D give the high surrogate 0xD83D and whose low ten bits
                // 0x200 give the low surrogate 0xDE00, written high first.
                final char char1 = (char)((n4 - 65536 & 0x3FF) | 0xDC00);
                value[n2++] = (char)((n4 - 65536 >> 10) | 0xD800);
                n3 = char1;
            }
            else if ((array[j] & 0xE0) == 0xE0) {
                n3 = (((array[j] & 0xF) << 12 | (array[j + 1] & 0x3F) << 6 | (array[j + 2] & 0x3F)) & 0xFFFF);
                j += 3;
            }
            else if ((array[j] & 0xD0) == 0xD0) {
                n3 = (((array[j] & 0x1F) << 6 | (array[j + 1] & 0x3F)) & 0xFFFF);
                j += 2;
            }
            else if ((array[j] & 0xC0) == 0xC0) {
                n3 = (((array[j] & 0x1F) << 6 | (array[j + 1] & 0x3F)) & 0xFFFF);
                j += 2;
            }
            else {
                // Bytes below 0xC0, including stray continuation bytes, map straight to chars 0 to
                // 255.
                n3 = 0xFF & array[j];
                ++j;
            }
            value[n2++] = (char)n3;
        }
        return new String(value);
    }
    
    public static String toUpperCase(final String s) {
        final char[] charArray = s.toCharArray();
        int n = 0;
        for (int i = 0; i != charArray.length; ++i) {
            final char c = charArray[i];
            // Only ASCII a to z shift, by 32, so 'a' 97 becomes 'A' 65; other letters stay as they
            // are, and the original instance is returned when nothing changed.
            if ('a' <= c && 'z' >= c) {
                charArray[i] = (char)(c - 32);
                n = 1;
            }
        }
        String s2 = s;
        if (n != 0) {
            s2 = new String(charArray);
        }
        return s2;
    }
    
    public static String toLowerCase(final String s) {
        final char[] charArray = s.toCharArray();
        int n = 0;
        for (int i = 0; i != charArray.length; ++i) {
            final char c = charArray[i];
            if ('A' <= c && 'Z' >= c) {
                // Adding the space char adds 32, mapping 'A' 65 to 'a' 97.
                charArray[i] = (char)(c + ' ');
                n = 1;
            }
        }
        String s2 = s;
        if (n != 0) {
            s2 = new String(charArray);
        }
        return s2;
    }
    
    public static String bytesToString(final byte[] array) {
        return new String(toCharArray(array));
    }
    
    public static char[] toCharArray(final byte[] array) {
        final char[] array2 = new char[array.length];
        for (int i = 0; i != array2.length; ++i) {
            // Masking with 0xFF keeps the byte unsigned, so (byte)0xE9, which is -23, becomes
            // U+00E9 rather than a negative value.
            array2[i] = (char)(array[i] & 0xFF);
        }
        return array2;
    }
}
