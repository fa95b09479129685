package o;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

public final class fromValue implements Architecture {
  private static char[] Architecture;
  private static long values;
  private final static Map<String, Integer> getEntries;

  @Override
  public final int Architecture(final JsonReader jsonReader) throws IOException {
    // Returns -1 for any name missing from getEntries, so callers must treat -1 as "unknown
    // field".
    Integer index = getEntries.get(jsonReader.nextName());
    return (index != null) ? index : -1;
  }

  /**
   * Writes the decoded string into out[0]. Length 0 yields an empty string, and offset + length
   * must stay within Architecture.
   */
  private static void decodeChars(int offset, int length, char key, Object[] out) {
    try {
      ArmMTEMetadataCompanionADAPTER1 counter = new ArmMTEMetadataCompanionADAPTER1();
      // The first pass fills decoded with mixed values. The second pass narrows them to chars, so
      // no char is built before every value is mixed.
      long[] decoded = new long[length];
      counter.Architecture = 0;
      Throwable failure;
      while (true) {
        if (counter.Architecture >= length) {
          char[] chars = new char[length];
          counter.Architecture = 0;
          while (true) {
            if (counter.Architecture >= length) {
              out[0] = new String(chars);
              return;
            }
            // The cast keeps only the low 16 bits of each mixed long.
            chars[counter.Architecture] = (char) (int) decoded[counter.Architecture];
            try {
              Object[] args = {counter, counter};
              // Resolve the counter step reflectively on first use
              Object method = getFunction_offset.Architecture(-1458814200);
              // Each reflective method is cached by its id and built only when the lookup returns
              // null.
              if (method == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int first = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 935;
                long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                int second = 30 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
                char mask = (char) (KeyEvent.getDeadChar(0, 0) + 8416);
                byte base = (byte) 0;
                byte shifted = (byte) (base - 1);
                method = getFunction_offset.Architecture(first, second, mask, 1828495053, false,
                    methodName(base, shifted, (byte) (shifted + 4)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
          }
          // Reached only when the counter step failed, because a completed string returns
          // directly.
          break;
        }
        int index = counter.Architecture;
        char encoded = Architecture[offset + index];
        long expanded;
        try {
          Object[] args = {(int) encoded};
          Object method = getFunction_offset.Architecture(1179230686);
          if (method == null) {
            int first = Drawable.resolveOpacity(0, 0) + 566;
            int second = 11 - View.MeasureSpec.getMode(0);
            char mask = (char) (19397 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            byte base = (byte) 0;
            byte shifted = (byte) (base - 1);
            method = getFunction_offset.Architecture(first, second, mask, -2084996069, false,
                methodName(base, shifted, (byte) (shifted + 1)), new Class[]{int.class});
          }
          expanded = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        long position = index;
        long seed = fromValue.values;
        long mixed;
        try {
          Object[] args = new Object[4];
          // The argument order must match the parameter list long, long, long, int given when the
          // method is built.
          args[3] = (int) key;
          args[2] = seed;
          args[1] = position;
          args[0] = expanded;
          Object method = getFunction_offset.Architecture(1797487306);
          if (method == null) {
            int first = ExpandableListView.getPackedPositionType(0L) + 700;
            int second = 12 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            char mask = (char) (TextUtils.indexOf("", "", 0) + 1399);
            byte base = (byte) 0;
            byte shifted = (byte) (base - 1);
            method = getFunction_offset.Architecture(first, second, mask, -1361860849, false,
                methodName(base, shifted, (byte) (shifted + 3)), new Class[]{long.class, long.class, long.class, int.class});
          }
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        // The counter is advanced only by the reflective step below, never incremented here, so
        // both loops depend on that call.
        decoded[index] = mixed;
        try {
          Object[] args = {counter, counter};
          Object method = getFunction_offset.Architecture(-1458814200);
          if (method == null) {
            int first = TextUtils.lastIndexOf("", '0', 0) + 937;
            int second = 29 - View.MeasureSpec.getMode(0);
            char mask = (char) (8416 - View.resolveSizeAndState(0, 0, 0));
            byte base = (byte) 0;
            byte shifted = (byte) (base - 1);
            method = getFunction_offset.Architecture(first, second, mask, 1828495053, false,
                methodName(base, shifted, (byte) (shifted + 4)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable thrown) {
          failure = thrown;
        }
        // Reached only when the counter step threw, since success continues the loop.
        break;
      }
      // Unwrap reflective invocation failures
      Throwable cause = failure.getCause();
      // Reflective calls wrap the real exception, so its cause is rethrown when present.
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared$) {
      // rethrow$ lets checked throwables leave a method with no throws clause.
      throw rethrow$(undeclared$);
    }
  }
}
