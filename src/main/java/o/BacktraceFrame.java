package o;

public class BacktraceFrame {
   /**
    * All five arrays are indexed by the one sp, so an array reference in objStack and its index in
    * intStack can sit in adjacent slots and be consumed together, which is how the load and store
    * commands below find their operands.
    */
   private final int[] intStack = new int[47];
   private final long[] longStack = new long[47];
   private final float[] floatStack = new float[47];
   private final double[] doubleStack = new double[47];
   private final Object[] objStack = new Object[47];
   /**
    * Next free operand slot: pushes write at sp and then increment, pops decrement first. Many
    * commands also write slot sp as scratch without moving sp, which overwrites whatever that slot
    * held.
    */
   private int sp;
   /**
    * Cursor for commands 6, 10 and 217, which read upward without touching sp. The constructor
    * sets it to -1, so a read before command 5 indexes -1 and throws
    * ArrayIndexOutOfBoundsException.
    */
   private int readIndex;

   /**
    * Holds 0 or 1 after the test commands 17, 28, 66, 151 and 219, or a full int after 6 and 236.
    */
   public int intResult;
   /**
    * Written only by command 217, from the long stack at readIndex.
    */
   public long longResult;
   /**
    * Input that command 12 pushes onto the long stack.
    */
   public long longValue;
   /**
    * Receives an object from command 10 (at the read cursor) or command 153 (at the top of the
    * stack).
    */
   public Object objectValue;

   /**
    * Pushed by command 1, and in command 5 the number of slots dropped from the operand stack. A
    * value above sp makes sp negative, and the next push then throws.
    */
   public int frameSize;
   public float threshold;
   public double scaleFactor;
   public double scaleFactorAdapter;
   public float ratio;
   /**
    * Object that command 7 pushes and that the reset in command 237 places at slot 0.
    */
   public Object obfuscation;

   // Runs one step of the stack program; returns 0 when the command was handled, otherwise the command id.
   public int execute(int commandId) {
      // Every case returns 0. An id without a case is returned unchanged, so id 0 returns the same
      // 0 as a handled command, and callers cannot tell the two apart.
      switch(commandId) {
      case 1:
         intStack[sp++] = frameSize;
         return 0;
      // Pops into int slot 13, which command 3 later pushes back.
      case 2:
         intStack[13] = intStack[--sp];
         return 0;
      // Pushes a copy of slot 13 and also copies it into slot 15; the second write at top + 1 is
      // left above sp as scratch. Example: slot 13 = 7, sp = 2 gives intStack[2] = 7, sp = 3, slot
      // 15 = 7.
      case 3: {
         int top = sp;
         intStack[top] = intStack[13];
         intStack[top + 1] = intStack[top];
         intStack[15] = intStack[sp = top + 1];
         return 0;
      }
      case 4:
         intStack[sp++] = 0;
         return 0;
      // Drops frameSize slots and points readIndex at the lowest dropped one. Example: sp = 5,
      // frameSize = 3 gives sp = 2 and readIndex = 2. Commands 6, 10 and 217 then read slots 2, 3
      // and 4 in the order they were pushed.
      case 5:
         readIndex = sp -= frameSize;
         return 0;
      // Reads without clearing the slot and without moving sp, so repeated calls walk the frame
      // upward.
      case 6:
         intResult = intStack[readIndex++];
         return 0;
      case 7:
         objStack[sp++] = obfuscation;
         return 0;
      // Pops the top object into both slot 14 and slot 46. The top is first copied to the scratch
      // slot at sp, and both vacated slots are nulled.
      case 8: {
         int top = sp;
         objStack[top] = objStack[top - 1];
         Object value = objStack[top];
         objStack[top] = null;
         objStack[14] = value;
         int idx = top - 1;
         sp = idx;
         Object value2 = objStack[idx];
         objStack[idx] = null;
         objStack[46] = value2;
         return 0;
      }
      // Pushes element 4 of the Object[] held in slot 46. The constant 4 stays in intStack above
      // sp. A non-array in slot 46 throws ClassCastException, and an array shorter than 5 throws
      // ArrayIndexOutOfBoundsException.
      case 9: {
         int top = sp;
         objStack[top] = objStack[46];
         intStack[top + 1] = 4;
         int idx = sp = top + 1;
         Object value = objStack[top];
         objStack[top] = null;
         objStack[top] = ((Object[])value)[intStack[idx]];
         return 0;
      }
      // Object counterpart of command 6: it also nulls the slot it reads, so the frame no longer
      // holds that reference.
      case 10: {
         int idx = readIndex;
         readIndex = idx + 1;
         Object value = objStack[idx];
         objStack[idx] = null;
         objectValue = value;
         return 0;
      }
      // Pops an index and an int[] and stores the element, widened to long, in long slot 18.
      // Nothing is left on the stack. Example: [{5, 9}, 1] sets slot 18 to 9L and lowers sp by 2.
      case 11: {
         int top = sp;
         int idx = sp = top - 1;
         Object value = objStack[top - 2];
         objStack[top - 2] = null;
         intStack[top - 2] = ((int[])value)[intStack[idx]];
         longStack[top - 2] = intStack[top - 2];
         longStack[18] = longStack[sp = top - 2];
         return 0;
      }
      case 12:
         longStack[sp++] = longValue;
         return 0;
      // Pops a long into slot 20, which command 30 pushes back.
      case 13:
         longStack[20] = longStack[--sp];
         return 0;
      // Copies the top int into slot 15 and overwrites the long of the same slot with long slot
      // 18. sp does not move, so the slot carries both values.
      case 14: {
         int idx = sp - 1;
         intStack[15] = intStack[idx];
         longStack[idx] = longStack[18];
         return 0;
      }
      // Pops the top long into slot 22 and zeroes int slot 16. The zero is written into the popped
      // slot first, then copied to slot 16.
      case 15: {
         int top = sp;
         int idx = top - 1;
         longStack[22] = longStack[idx];
         intStack[idx] = 0;
         intStack[16] = intStack[sp = top - 1];
         return 0;
      }
      // Zeroes int slot 17 by way of the scratch slot at sp; sp does not move.
      case 16: {
         int top = sp;
         intStack[top] = 0;
         intStack[17] = intStack[top];
         return 0;
      }
      // Pops two ints: intResult is 0 when they are equal and 1 otherwise. Command 66 gives the
      // opposite.
      case 17: {
         int top = sp;
         int idx = sp = top - 2;
         intResult = intStack[idx] == intStack[top - 1] ? 0 : 1;
         return 0;
      }
      // Pushes slot 17 and the constant 8; with command 19's pattern these are a shift count and a
      // byte width.
      case 18: {
         int top = sp;
         intStack[top] = intStack[17];
         sp = top + 2;
         intStack[top + 1] = 8;
         return 0;
      }
      // Pushes long slot 22 shifted right (sign-preserving) by int slot 17. Java uses only the low
      // six bits of the count. Example: slot 22 = 0x1234, slot 17 = 8 pushes 0x12.
      case 19: {
         int top = sp;
         longStack[top] = longStack[22];
         intStack[top + 1] = intStack[17];
         int idx = sp = top + 1;
         longStack[top] >>= intStack[idx];
         return 0;
      }
      // Narrows the top long to its low 32 bits in the int array, then pushes 255. Followed by 21,
      // the result is the low byte. Example: after 19 gives 0x1234 >> 8 = 0x12, commands 20 and 21
      // leave 18.
      case 20: {
         int top = sp;
         intStack[top - 1] = (int)longStack[top - 1];
         sp = top + 1;
         intStack[top] = 255;
         return 0;
      }
      case 21: {
         int top = sp;
         int idx = sp = top - 1;
         intStack[top - 2] = intStack[top - 2] & intStack[idx];
         return 0;
      }
      case 22:
         intStack[sp++] = intStack[15];
         return 0;
      // Shifts the top int left by 6, staging the count in the scratch slot at sp; sp does not
      // move.
      case 23: {
         int top = sp;
         intStack[top] = 6;
         intStack[top - 1] = intStack[top - 1] << intStack[top];
         return 0;
      }
      case 24: {
         int top = sp;
         int idx = sp = top - 1;
         intStack[top - 2] = intStack[top - 2] + intStack[idx];
         return 0;
      }
      case 25: {
         int top = sp;
         intStack[top] = 16;
         intStack[top - 1] = intStack[top - 1] << intStack[top];
         return 0;
      }
      // Adds the top two ints, then puts slot 15 in the vacated top slot, so [a, b] becomes [a +
      // b, slot15]. Run as 22, 23, 24, 22, 25, 26, 27 on [c] with h in slot 15, slot 15 ends as c
      // + (h << 6) + (h << 16) - h. Example: h = 1, c = 2 gives 65601.
      case 26: {
         int top = sp;
         int idx = top - 1;
         intStack[top - 2] = intStack[top - 2] + intStack[idx];
         intStack[idx] = intStack[15];
         return 0;
      }
      // Pops two ints, stores second minus top into slot 15 and advances the counter in slot 17.
      // Nothing stays on the stack.
      case 27: {
         int top = sp;
         intStack[top - 2] = intStack[top - 2] - intStack[top - 1];
         intStack[15] = intStack[sp = top - 2];
         intStack[17]++;
         return 0;
      }
      // Pops an int: intResult is 0 when it is nonzero and 1 when it is zero. Command 219 gives
      // the opposite.
      case 28:
         intResult = intStack[--sp] != 0 ? 0 : 1;
         return 0;
      case 29:
         intStack[sp++] = intStack[16];
         return 0;
      case 30:
         longStack[sp++] = longStack[20];
         return 0;
      // Pops a long into slot 22 and advances the counter in int slot 16.
      case 31:
         longStack[22] = longStack[--sp];
         intStack[16]++;
         return 0;
      case 32:
         intStack[sp++] = 22;
         return 0;
      // Pushes two int zeros in one step; the object and long slots of both are left as they were.
      case 33: {
         int top = sp;
         intStack[top] = 0;
         sp = top + 2;
         intStack[top + 1] = 0;
         return 0;
      }
      case 34:
         intStack[sp++] = 15;
         return 0;
      case 35:
         intStack[sp++] = 8;
         return 0;
      // Pops two ints and replaces the third: [a, b, c] becomes [a - (b >> c)]. Example: [100, 64,
      // 2] gives 100 - 16 = 84.
      case 36: {
         int top = sp;
         intStack[top - 2] = intStack[top - 2] >> intStack[top - 1];
         int idx = sp = top - 2;
         intStack[top - 3] = intStack[top - 3] - intStack[idx];
         return 0;
      }
      // Pushes a null object and then an int 0 in the next slot, forming an object-and-index pair.
      case 37: {
         int top = sp;
         objStack[top] = null;
         sp = top + 2;
         intStack[top + 1] = 0;
         return 0;
      }
      // Pops the top long and ANDs it into the long below.
      case 38: {
         int top = sp;
         int idx = sp = top - 1;
         long bits = longStack[top - 2];
         longStack[top - 2] = longStack[idx] & bits;
         return 0;
      }
      case 39:
         longStack[24] = longStack[--sp];
         return 0;
      case 40:
         longStack[26] = longStack[--sp];
         return 0;
      case 41:
         intStack[15] = intStack[--sp];
         return 0;
      case 42:
         longStack[sp++] = longStack[24];
         return 0;
      // Same shape as command 15 but for long slot 28: pops the top long into it and sets int slot
      // 16 to 0.
      case 43: {
         int top = sp;
         int idx = top - 1;
         longStack[28] = longStack[idx];
         intStack[idx] = 0;
         intStack[16] = intStack[sp = top - 1];
         return 0;
      }
      case 44:
         intStack[17] = intStack[--sp];
         return 0;
      case 45:
         longStack[sp++] = longStack[28];
         return 0;
      case 46:
         intStack[sp++] = intStack[17];
         return 0;
      // Pops a shift count, shifts the long below right with sign, and narrows the result to int
      // in the same slot. Following int commands therefore see only its low 32 bits.
      case 47: {
         int top = sp;
         int idx = sp = top - 1;
         long bits = longStack[top - 2];
         longStack[top - 2] = bits >> intStack[idx];
         intStack[top - 2] = (int)longStack[top - 2];
         return 0;
      }
      case 48:
         intStack[sp++] = 255;
         return 0;
      case 49:
         intStack[sp++] = 6;
         return 0;
      // [a, b, c] becomes [a + (b << c), slot15]; sp drops by one. This is the combined form of
      // the shift, add and reload done by 23 to 26.
      case 50: {
         int top = sp;
         intStack[top - 2] = intStack[top - 2] << intStack[top - 1];
         int idx = top - 2;
         intStack[top - 3] = intStack[top - 3] + intStack[idx];
         sp = top - 1;
         intStack[idx] = intStack[15];
         return 0;
      }
      // [a, b] becomes [a + (b << 16)]; the constant 16 goes through the scratch slot at sp.
      case 51: {
         int top = sp;
         intStack[top] = 16;
         intStack[top - 1] = intStack[top - 1] << intStack[top];
         int idx = sp = top - 1;
         intStack[top - 2] = intStack[top - 2] + intStack[idx];
         return 0;
      }
      // Subtracts slot 15 from the top int in place; sp does not move.
      case 52: {
         int top = sp;
         intStack[top] = intStack[15];
         intStack[top - 1] = intStack[top - 1] - intStack[top];
         return 0;
      }
      case 53:
         intStack[17]++;
         return 0;
      case 54:
         longStack[sp++] = longStack[26];
         return 0;
      case 55:
         longStack[28] = longStack[--sp];
         return 0;
      case 56:
         intStack[16]++;
         return 0;
      // Copies object slot 14 into slot 46 through the scratch slot at sp, then nulls the scratch
      // slot; sp does not move.
      case 57: {
         int top = sp;
         objStack[top] = objStack[14];
         Object value = objStack[top];
         objStack[top] = null;
         objStack[46] = value;
         return 0;
      }
      // Pushes slot 46 and the index 4, ready for command 59 or 60 to load that element.
      case 58: {
         int top = sp;
         objStack[top] = objStack[46];
         sp = top + 2;
         intStack[top + 1] = 4;
         return 0;
      }
      // Pops the index and replaces the Object[] below it with that element. A null array throws
      // NullPointerException.
      case 59: {
         int top = sp;
         int idx = sp = top - 1;
         Object value = objStack[top - 2];
         objStack[top - 2] = null;
         objStack[top - 2] = ((Object[])value)[intStack[idx]];
         return 0;
      }
      // Pops an index and an int[] and stores the element into int slot 16; both operands are gone
      // afterwards.
      case 60: {
         int top = sp;
         int idx = sp = top - 1;
         Object value = objStack[top - 2];
         objStack[top - 2] = null;
         intStack[top - 2] = ((int[])value)[intStack[idx]];
         intStack[16] = intStack[sp = top - 2];
         return 0;
      }
      case 61:
         objStack[sp++] = objStack[14];
         return 0;
      case 62: {
         int idx = --sp;
         Object value = objStack[idx];
         objStack[idx] = null;
         objStack[46] = value;
         return 0;
      }
      case 63: {
         int top = sp;
         objStack[top] = objStack[46];
         sp = top + 2;
         intStack[top + 1] = 5;
         return 0;
      }
      // Replaces the top int[] with its element 0, written to the int array at the same slot; the
      // object reference is nulled.
      case 64: {
         int top = sp;
         intStack[top] = 0;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         intStack[top - 1] = ((int[])value)[intStack[top]];
         return 0;
      }
      case 65: {
         int top = sp;
         sp = top + 1;
         intStack[top] = intStack[top - 1];
         return 0;
      }
      case 66: {
         int top = sp;
         int idx = sp = top - 2;
         intResult = intStack[idx] != intStack[top - 1] ? 0 : 1;
         return 0;
      }
      // Moves the top int into slot 15 and puts slot 16 in its place; sp does not move.
      case 67: {
         int idx = sp - 1;
         intStack[15] = intStack[idx];
         intStack[idx] = intStack[16];
         return 0;
      }
      case 68:
         intStack[sp++] = 10;
         return 0;
      case 69: {
         int top = sp;
         sp = top + 1;
         objStack[top] = objStack[top - 1];
         return 0;
      }
      // Pushes index 0 and a new one-element int[] as the value. With an Object[] pushed before,
      // this forms the array, index, value triple that 71, 73 and 77 store.
      case 70: {
         int top = sp;
         intStack[top] = 0;
         sp = top + 2;
         intStack[top + 1] = 1;
         objStack[top + 1] = new int[intStack[top + 1]];
         return 0;
      }
      // Stores value into array[index] for the triple on top. It then copies the object just below
      // the array into the array's slot and leaves 4 above it. Example: [x, arr, 0, v] sets arr[0]
      // = v and leaves [x, x, 4], ready for a store at index 4.
      case 71: {
         int top = sp;
         int idx = top - 3;
         sp = idx;
         Object value = objStack[idx];
         objStack[idx] = null;
         Object[] array = (Object[])value;
         int index = intStack[top - 2];
         Object value2 = objStack[top - 1];
         objStack[top - 1] = null;
         array[index] = value2;
         objStack[idx] = objStack[top - 4];
         sp = top - 1;
         intStack[top - 2] = 4;
         return 0;
      }
      // Pushes a new one-element int[]; the int slot keeps its length 1.
      case 72: {
         int top = sp;
         sp = top + 1;
         intStack[top] = 1;
         objStack[top] = new int[intStack[top]];
         return 0;
      }
      // Like command 71 without the trailing index: after the store, [x, arr, i, v] leaves [x, x].
      case 73: {
         int top = sp;
         int idx = top - 3;
         sp = idx;
         Object value = objStack[idx];
         objStack[idx] = null;
         Object[] array = (Object[])value;
         int index = intStack[top - 2];
         Object value2 = objStack[top - 1];
         objStack[top - 1] = null;
         array[index] = value2;
         sp = top - 2;
         objStack[idx] = objStack[top - 4];
         return 0;
      }
      case 74:
         intStack[sp++] = 5;
         return 0;
      case 75:
         intStack[sp++] = 1;
         return 0;
      // Replaces the top int n with new int[n] in the object slot; the int slot keeps n. A
      // negative n throws NegativeArraySizeException.
      case 76: {
         int top = sp;
         objStack[top - 1] = new int[intStack[top - 1]];
         return 0;
      }
      // Plain Object[] store: pops array, index and value and sets array[index] = value.
      case 77: {
         int top = sp;
         int idx = top - 3;
         sp = idx;
         Object value = objStack[idx];
         objStack[idx] = null;
         Object[] array = (Object[])value;
         int index = intStack[top - 2];
         Object value2 = objStack[top - 1];
         objStack[top - 1] = null;
         array[index] = value2;
         return 0;
      }
      // Replaces the top object with object slot 14.
      case 78: {
         int idx = sp - 1;
         objStack[idx] = null;
         objStack[idx] = objStack[14];
         return 0;
      }
      // Duplicates the top object and also copies it into slot 46.
      case 79: {
         int top = sp;
         objStack[top] = objStack[top - 1];
         Object value = objStack[top];
         objStack[top] = null;
         objStack[46] = value;
         sp = top + 1;
         objStack[top] = value;
         return 0;
      }
      case 80:
         intStack[33] = intStack[--sp];
         return 0;
      case 81:
         intStack[32] = intStack[--sp];
         return 0;
      // Pops into slot 31, which commands 83, 85, 86, 87, 89, 90, 92, 177 and 180 push or index.
      case 82: {
         int idx = --sp;
         Object value = objStack[idx];
         objStack[idx] = null;
         objStack[31] = value;
         return 0;
      }
      // Copies the top object into slot 30, leaving it in place, then pushes slot 31.
      case 83: {
         int top = sp;
         int idx = top - 1;
         Object value = objStack[idx];
         objStack[idx] = null;
         objStack[30] = value;
         objStack[idx] = value;
         sp = top + 1;
         objStack[top] = objStack[31];
         return 0;
      }
      // Pops an index and replaces the int[] below with that element, which stays on the stack.
      case 84: {
         int top = sp;
         int idx = sp = top - 1;
         Object value = objStack[top - 2];
         objStack[top - 2] = null;
         intStack[top - 2] = ((int[])value)[intStack[idx]];
         return 0;
      }
      // Pushes element 4 of the Object[] in slot 31.
      case 85: {
         int top = sp;
         objStack[top] = objStack[31];
         intStack[top + 1] = 4;
         int idx = sp = top + 1;
         Object value = objStack[top];
         objStack[top] = null;
         objStack[top] = ((Object[])value)[intStack[idx]];
         return 0;
      }
      // Replaces the top int[] with its element 0, then pushes slot 31.
      case 86: {
         int top = sp;
         intStack[top] = 0;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         intStack[top - 1] = ((int[])value)[intStack[top]];
         sp = top + 1;
         objStack[top] = objStack[31];
         return 0;
      }
      case 87:
         objStack[sp++] = objStack[31];
         return 0;
      case 88:
         intStack[sp++] = 2;
         return 0;
      case 89: {
         int top = sp;
         objStack[top] = objStack[31];
         sp = top + 2;
         intStack[top + 1] = 7;
         return 0;
      }
      case 90: {
         int top = sp;
         objStack[top] = objStack[31];
         intStack[top + 1] = 3;
         int idx = sp = top + 1;
         Object value = objStack[top];
         objStack[top] = null;
         objStack[top] = ((Object[])value)[intStack[idx]];
         return 0;
      }
      // Replaces the top Object[] with its element 6, using the scratch slot at sp for the index.
      case 91: {
         int top = sp;
         intStack[top] = 6;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top - 1] = ((Object[])value)[intStack[top]];
         return 0;
      }
      case 92: {
         int top = sp;
         objStack[top] = objStack[31];
         intStack[top + 1] = 9;
         int idx = sp = top + 1;
         Object value = objStack[top];
         objStack[top] = null;
         objStack[top] = ((Object[])value)[intStack[idx]];
         return 0;
      }
      case 93:
         intStack[sp++] = intStack[32];
         return 0;
      case 94:
         intStack[sp++] = intStack[33];
         return 0;
      // Pops two ints: the top into slot 45 and the one below into slot 44. Command 127 pushes
      // them back in the same order.
      case 95: {
         int top = sp;
         intStack[45] = intStack[top - 1];
         intStack[44] = intStack[sp = top - 2];
         return 0;
      }
      case 96: {
         int idx = --sp;
         Object value = objStack[idx];
         objStack[idx] = null;
         objStack[43] = value;
         return 0;
      }
      case 97: {
         int idx = --sp;
         Object value = objStack[idx];
         objStack[idx] = null;
         objStack[42] = value;
         return 0;
      }
      case 98: {
         int idx = --sp;
         Object value = objStack[idx];
         objStack[idx] = null;
         objStack[41] = value;
         return 0;
      }
      case 99: {
         int idx = --sp;
         Object value = objStack[idx];
         objStack[idx] = null;
         objStack[40] = value;
         return 0;
      }
      case 100: {
         int idx = --sp;
         Object value = objStack[idx];
         objStack[idx] = null;
         objStack[39] = value;
         return 0;
      }
      // Pops three slots of mixed kind: the top object into slot 38, the next object into slot 37,
      // then the int below them into slot 36.
      case 101: {
         int top = sp;
         int idx = top - 1;
         Object value = objStack[idx];
         objStack[idx] = null;
         objStack[38] = value;
         int idx2 = top - 2;
         Object value2 = objStack[idx2];
         objStack[idx2] = null;
         objStack[37] = value2;
         int idx3 = sp = top - 3;
         intStack[36] = intStack[idx3];
         return 0;
      }
      case 102:
         intStack[35] = intStack[--sp];
         return 0;
      // Copies the top object into slot 34 without popping it.
      case 103: {
         int idx = sp - 1;
         Object value = objStack[idx];
         objStack[idx] = null;
         objStack[34] = value;
         objStack[idx] = value;
         return 0;
      }
      case 104:
         objStack[--sp] = null;
         return 0;
      case 105:
         objStack[sp++] = objStack[34];
         return 0;
      // Inserts int slot 35 as an index under the top object: [o] becomes [slot35, o]. The moved
      // object's old slot is nulled.
      case 106: {
         int top = sp;
         sp = top + 1;
         intStack[top] = intStack[35];
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top] = value;
         intStack[top - 1] = intStack[top];
         return 0;
      }
      // Swaps an int with the object above it, [a, o] becomes [o, a], then pushes 0.
      case 107: {
         int top = sp;
         intStack[top - 1] = intStack[top - 2];
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top - 2] = value;
         sp = top + 1;
         intStack[top] = 0;
         return 0;
      }
      case 108: {
         int top = sp;
         int tmp = intStack[top - 1];
         intStack[top - 1] = intStack[top - 2];
         intStack[top - 2] = tmp;
         return 0;
      }
      // Int[] store: arr[i] = v. It then puts slot 34 where the array was and leaves slot 36 above
      // it, so the stack ends as [slot34, slot36].
      case 109: {
         int top = sp;
         int idx = top - 3;
         sp = idx;
         Object value = objStack[idx];
         objStack[idx] = null;
         int[] ints = (int[])value;
         ints[intStack[top - 2]] = intStack[top - 1];
         objStack[idx] = objStack[34];
         sp = top - 1;
         intStack[top - 2] = intStack[36];
         return 0;
      }
      // Swaps [A, i] into [i, A], then replaces A with its element 4.
      case 110: {
         int top = sp;
         Object value = objStack[top - 2];
         objStack[top - 2] = null;
         objStack[top - 1] = value;
         intStack[top - 2] = intStack[top - 1];
         intStack[top] = 4;
         Object value2 = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top - 1] = ((Object[])value2)[intStack[top]];
         return 0;
      }
      // [a, o] becomes [o, 0, a]: the object moves under the int, and 0 is inserted as the index
      // below a. That shapes an int[] store for 112 or 140.
      case 111: {
         int top = sp;
         intStack[top - 1] = intStack[top - 2];
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top - 2] = value;
         sp = top + 1;
         intStack[top] = 0;
         int tmp = intStack[top];
         intStack[top] = intStack[top - 1];
         intStack[top - 1] = tmp;
         return 0;
      }
      // Int[] store as in 109, but it leaves only slot 34 where the array was.
      case 112: {
         int top = sp;
         int idx = top - 3;
         sp = idx;
         Object value = objStack[idx];
         objStack[idx] = null;
         int[] ints = (int[])value;
         ints[intStack[top - 2]] = intStack[top - 1];
         sp = top - 2;
         objStack[idx] = objStack[34];
         return 0;
      }
      case 113: {
         int top = sp;
         objStack[top] = objStack[37];
         sp = top + 2;
         intStack[top + 1] = 1;
         return 0;
      }
      // Swaps an object with the int above it, [A, i] becomes [i, A], without loading anything.
      case 114: {
         int top = sp;
         Object value = objStack[top - 2];
         objStack[top - 2] = null;
         objStack[top - 1] = value;
         intStack[top - 2] = intStack[top - 1];
         return 0;
      }
      // Object[] store that leaves slot 34 where the array was and nothing above it.
      case 115: {
         int top = sp;
         int idx = top - 3;
         sp = idx;
         Object value = objStack[idx];
         objStack[idx] = null;
         Object[] array = (Object[])value;
         int index = intStack[top - 2];
         Object value2 = objStack[top - 1];
         objStack[top - 1] = null;
         array[index] = value2;
         sp = top - 2;
         objStack[idx] = objStack[34];
         return 0;
      }
      case 116:
         objStack[sp++] = objStack[38];
         return 0;
      // Inserts the index 2 under the top object, [o] becomes [2, o]. Commands 106, 123, 160, 192,
      // 197 and 200 do the same with other indexes.
      case 117: {
         int top = sp;
         sp = top + 1;
         intStack[top] = 2;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top] = value;
         intStack[top - 1] = intStack[top];
         return 0;
      }
      // Pushes index 7 and then object slot 39 as the value, each in its own slot; sp rises by 2.
      case 118: {
         int top = sp;
         objStack[top] = objStack[39];
         sp = top + 2;
         intStack[top + 1] = 7;
         Object value = objStack[top];
         objStack[top] = null;
         objStack[top + 1] = value;
         intStack[top] = intStack[top + 1];
         return 0;
      }
      // Object[] store, then leaves [slot34, slot40], ready for another store into the same array.
      case 119: {
         int top = sp;
         int idx = top - 3;
         sp = idx;
         Object value = objStack[idx];
         objStack[idx] = null;
         Object[] array = (Object[])value;
         int index = intStack[top - 2];
         Object value2 = objStack[top - 1];
         objStack[top - 1] = null;
         array[index] = value2;
         objStack[idx] = objStack[34];
         sp = top - 1;
         objStack[top - 2] = objStack[40];
         return 0;
      }
      case 120:
         intStack[sp++] = 3;
         return 0;
      // Swaps [A, i] into [i, A], then stores A at index i of the Object[] below; all three slots
      // are popped.
      case 121: {
         int top = sp;
         Object value = objStack[top - 2];
         objStack[top - 2] = null;
         objStack[top - 1] = value;
         intStack[top - 2] = intStack[top - 1];
         int idx = top - 3;
         sp = idx;
         Object value2 = objStack[idx];
         objStack[idx] = null;
         Object[] array = (Object[])value2;
         int index = intStack[top - 2];
         Object value3 = objStack[top - 1];
         objStack[top - 1] = null;
         array[index] = value3;
         return 0;
      }
      case 122:
         objStack[sp++] = objStack[41];
         return 0;
      case 123: {
         int top = sp;
         sp = top + 1;
         intStack[top] = 6;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top] = value;
         intStack[top - 1] = intStack[top];
         return 0;
      }
      // Pushes three slots: object 34, object 42 and the index 8.
      case 124: {
         int top = sp;
         objStack[top] = objStack[34];
         objStack[top + 1] = objStack[42];
         sp = top + 3;
         intStack[top + 2] = 8;
         return 0;
      }
      case 125:
         objStack[sp++] = objStack[43];
         return 0;
      // Inserts the index 9 under the top object and stores it into the Object[] below: [arr, o]
      // sets arr[9] = o and pops both.
      case 126: {
         int top = sp;
         intStack[top] = 9;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top] = value;
         intStack[top - 1] = intStack[top];
         int idx = top - 2;
         sp = idx;
         Object value2 = objStack[idx];
         objStack[idx] = null;
         Object[] array = (Object[])value2;
         int index = intStack[top - 1];
         Object value3 = objStack[top];
         objStack[top] = null;
         array[index] = value3;
         return 0;
      }
      case 127: {
         int top = sp;
         intStack[top] = intStack[44];
         sp = top + 2;
         intStack[top + 1] = intStack[45];
         return 0;
      }
      case 128:
         intStack[37] = intStack[--sp];
         return 0;
      case 129: {
         int idx = sp - 1;
         intStack[36] = intStack[idx];
         intStack[idx] = intStack[37];
         return 0;
      }
      // [a, b] becomes [a + b + slot36].
      case 130: {
         int top = sp;
         intStack[top] = intStack[36];
         intStack[top - 1] = intStack[top - 1] + intStack[top];
         int idx = sp = top - 1;
         intStack[top - 2] = intStack[top - 2] + intStack[idx];
         return 0;
      }
      // Turns [a] into [a, a, 13]. Followed by 132, this leaves a ^ (a << 13). Example: a = 1
      // gives 8193.
      case 131: {
         int top = sp;
         intStack[top] = intStack[top - 1];
         sp = top + 2;
         intStack[top + 1] = 13;
         return 0;
      }
      // [a, b, c] becomes [a ^ (b << c)]. The shift uses only the low five bits of c.
      case 132: {
         int top = sp;
         intStack[top - 2] = intStack[top - 2] << intStack[top - 1];
         int idx = sp = top - 2;
         intStack[top - 3] = intStack[top - 3] ^ intStack[idx];
         return 0;
      }
      case 133:
         intStack[sp++] = 17;
         return 0;
      // Unsigned right shift: zeros fill from the left whatever the sign, so -1 >>> 28 gives 15.
      case 134: {
         int top = sp;
         int idx = sp = top - 1;
         intStack[top - 2] = intStack[top - 2] >>> intStack[idx];
         return 0;
      }
      case 135: {
         int top = sp;
         int idx = sp = top - 1;
         intStack[top - 2] = intStack[top - 2] ^ intStack[idx];
         return 0;
      }
      // [a] becomes [a, a << 5]. The count is staged one slot higher and then dropped.
      case 136: {
         int top = sp;
         intStack[top] = intStack[top - 1];
         intStack[top + 1] = 5;
         int idx = sp = top + 1;
         intStack[top] <<= intStack[idx];
         return 0;
      }
      // Replaces [o, a, b] with [a ^ b, o]: the xor result goes below the object that was under
      // it.
      case 137: {
         int top = sp;
         int idx = sp = top - 1;
         int left = intStack[top - 2];
         intStack[top - 2] = intStack[idx] ^ left;
         Object value = objStack[top - 3];
         objStack[top - 3] = null;
         objStack[top - 2] = value;
         intStack[top - 3] = intStack[top - 2];
         return 0;
      }
      // Swaps an int with the object above it: [a, o] becomes [o, a].
      case 138: {
         int top = sp;
         intStack[top - 1] = intStack[top - 2];
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top - 2] = value;
         return 0;
      }
      // Inserts 0 under the top int: [a] becomes [0, a].
      case 139: {
         int top = sp;
         sp = top + 1;
         intStack[top] = 0;
         int tmp = intStack[top];
         intStack[top] = intStack[top - 1];
         intStack[top - 1] = tmp;
         return 0;
      }
      // Int[] store: pops array, index and value.
      case 140: {
         int top = sp;
         int idx = top - 3;
         sp = idx;
         Object value = objStack[idx];
         objStack[idx] = null;
         int[] ints = (int[])value;
         ints[intStack[top - 2]] = intStack[top - 1];
         return 0;
      }
      // Copies the top object into slot 16 without popping it, then pushes slot 14.
      case 141: {
         int top = sp;
         objStack[top] = objStack[top - 1];
         Object value = objStack[top];
         objStack[top] = null;
         objStack[16] = value;
         sp = top + 1;
         objStack[top] = objStack[14];
         return 0;
      }
      // Copies the top object into slot 46, leaving it in place, then pushes the int 1.
      case 142: {
         int top = sp;
         int idx = top - 1;
         Object value = objStack[idx];
         objStack[idx] = null;
         objStack[46] = value;
         objStack[idx] = value;
         sp = top + 1;
         intStack[top] = 1;
         return 0;
      }
      // Replaces the top object with slot 16, then pushes slot 14.
      case 143: {
         int top = sp;
         int idx = top - 1;
         objStack[idx] = null;
         objStack[idx] = objStack[16];
         sp = top + 1;
         objStack[top] = objStack[14];
         return 0;
      }
      case 144:
         objStack[sp++] = objStack[46];
         return 0;
      case 145: {
         int idx = sp - 1;
         objStack[idx] = null;
         objStack[idx] = objStack[16];
         return 0;
      }
      case 146:
         intStack[sp++] = 7;
         return 0;
      case 147:
         objStack[sp++] = objStack[16];
         return 0;
      // Pushes element 6 of the Object[] in slot 46.
      case 148: {
         int top = sp;
         objStack[top] = objStack[46];
         intStack[top + 1] = 6;
         int idx = sp = top + 1;
         Object value = objStack[top];
         objStack[top] = null;
         objStack[top] = ((Object[])value)[intStack[idx]];
         return 0;
      }
      case 149: {
         int top = sp;
         objStack[top] = objStack[16];
         sp = top + 2;
         objStack[top + 1] = objStack[14];
         return 0;
      }
      case 150:
         intStack[sp++] = 9;
         return 0;
      // Pops an object: intResult is 0 when it is null and 1 otherwise.
      case 151: {
         int idx = --sp;
         Object value = objStack[idx];
         objStack[idx] = null;
         intResult = value == null ? 0 : 1;
         return 0;
      }
      // Drops the second object and moves the top one down into its place: [A, B] becomes [B].
      case 152: {
         int top = sp;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         Object value2 = objStack[top - 2];
         objStack[top - 2] = null;
         objStack[top - 1] = value2;
         objStack[top - 2] = value;
         objStack[sp = top - 1] = null;
         return 0;
      }
      // Hands the top object to objectValue and nulls its slot, but leaves sp unchanged, so that
      // slot still counts as in use.
      case 153: {
         int top = sp;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objectValue = value;
         return 0;
      }
      case 154:
         intStack[sp++] = 13;
         return 0;
      case 155:
         intStack[sp++] = 16;
         return 0;
      case 156: {
         int top = sp;
         int idx = sp = top - 1;
         intStack[top - 2] = intStack[top - 2] >> intStack[idx];
         return 0;
      }
      case 157: {
         int top = sp;
         int idx = sp = top - 1;
         intStack[top - 2] = intStack[top - 2] - intStack[idx];
         return 0;
      }
      case 158:
         objStack[sp++] = null;
         return 0;
      // [A, B] becomes [B, B, A], built as a duplicate-under followed by a swap of the top two.
      case 159: {
         int top = sp;
         sp = top + 1;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top] = value;
         Object value2 = objStack[top - 2];
         objStack[top - 2] = null;
         objStack[top - 1] = value2;
         objStack[top - 2] = value;
         Object value3 = objStack[top];
         objStack[top] = null;
         Object value4 = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top] = value4;
         objStack[top - 1] = value3;
         return 0;
      }
      // Inserts the index 0 under the top object: [o] becomes [0, o].
      case 160: {
         int top = sp;
         sp = top + 1;
         intStack[top] = 0;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top] = value;
         intStack[top - 1] = intStack[top];
         return 0;
      }
      case 161:
         intStack[sp++] = 18;
         return 0;
      // Arithmetic right shift of the top int by 16, which keeps the sign: -65536 gives -1.
      case 162: {
         int top = sp;
         intStack[top] = 16;
         intStack[top - 1] = intStack[top - 1] >> intStack[top];
         return 0;
      }
      // Swaps the top two objects; sp does not move.
      case 163: {
         int top = sp;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         Object value2 = objStack[top - 2];
         objStack[top - 2] = null;
         objStack[top - 1] = value2;
         objStack[top - 2] = value;
         return 0;
      }
      // Duplicates the top object under the one below it: [A, B] becomes [B, A, B].
      case 164: {
         int top = sp;
         sp = top + 1;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top] = value;
         Object value2 = objStack[top - 2];
         objStack[top - 2] = null;
         objStack[top - 1] = value2;
         objStack[top - 2] = value;
         return 0;
      }
      // Swaps the top two objects, then pushes the int 0.
      case 165: {
         int top = sp;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         Object value2 = objStack[top - 2];
         objStack[top - 2] = null;
         objStack[top - 1] = value2;
         objStack[top - 2] = value;
         sp = top + 1;
         intStack[top] = 0;
         return 0;
      }
      // [a, b] becomes [a - (byte) b]. The cast keeps the low 8 bits with sign, so b = 200 counts
      // as -56 and the result is a + 56.
      case 166: {
         int top = sp;
         intStack[top - 1] = (byte)intStack[top - 1];
         int idx = sp = top - 1;
         intStack[top - 2] = intStack[top - 2] - intStack[idx];
         return 0;
      }
      case 167:
         intStack[sp++] = 4;
         return 0;
      // Duplicates the top object and pushes the index 0: [o] becomes [o, o, 0].
      case 168: {
         int top = sp;
         objStack[top] = objStack[top - 1];
         sp = top + 2;
         intStack[top + 1] = 0;
         return 0;
      }
      // Duplicates the top object under the two below it: [A, B, C] becomes [C, A, B, C].
      case 169: {
         int top = sp;
         sp = top + 1;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top] = value;
         Object value2 = objStack[top - 2];
         objStack[top - 2] = null;
         objStack[top - 1] = value2;
         Object value3 = objStack[top - 3];
         objStack[top - 3] = null;
         objStack[top - 2] = value3;
         objStack[top - 3] = value;
         return 0;
      }
      case 170: {
         int top = sp;
         intStack[top] = 0;
         sp = top + 2;
         intStack[top + 1] = 1;
         return 0;
      }
      // [arr, i, n] stores new int[n] at arr[i] and pops all three.
      case 171: {
         int top = sp;
         objStack[top - 1] = new int[intStack[top - 1]];
         int idx = top - 3;
         sp = idx;
         Object value = objStack[idx];
         objStack[idx] = null;
         Object[] array = (Object[])value;
         int index = intStack[top - 2];
         Object value2 = objStack[top - 1];
         objStack[top - 1] = null;
         array[index] = value2;
         return 0;
      }
      case 172: {
         int top = sp;
         objStack[top] = objStack[14];
         sp = top + 2;
         objStack[top + 1] = objStack[top];
         return 0;
      }
      // Pushes element 0 of the Object[] in slot 46.
      case 173: {
         int top = sp;
         objStack[top] = objStack[46];
         intStack[top + 1] = 0;
         int idx = sp = top + 1;
         Object value = objStack[top];
         objStack[top] = null;
         objStack[top] = ((Object[])value)[intStack[idx]];
         return 0;
      }
      // Pops the index and leaves the int[] element in the array's slot. Int slot 33 ends as 0,
      // because it copies the vacated index slot after that slot is zeroed.
      case 174: {
         int top = sp;
         int idx = top - 1;
         sp = idx;
         Object value = objStack[top - 2];
         objStack[top - 2] = null;
         intStack[top - 2] = ((int[])value)[intStack[idx]];
         intStack[idx] = 0;
         intStack[33] = intStack[sp = top - 1];
         return 0;
      }
      // Copies the top object into slot 30 without popping it.
      case 175: {
         int idx = sp - 1;
         Object value = objStack[idx];
         objStack[idx] = null;
         objStack[30] = value;
         objStack[idx] = value;
         return 0;
      }
      case 176: {
         int top = sp;
         intStack[top] = 5;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top - 1] = ((Object[])value)[intStack[top]];
         return 0;
      }
      case 177: {
         int top = sp;
         objStack[top] = objStack[31];
         sp = top + 2;
         intStack[top + 1] = 4;
         return 0;
      }
      case 178: {
         int top = sp;
         intStack[top] = 1;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top - 1] = ((Object[])value)[intStack[top]];
         return 0;
      }
      case 179: {
         int top = sp;
         intStack[top] = 7;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top - 1] = ((Object[])value)[intStack[top]];
         return 0;
      }
      case 180: {
         int top = sp;
         objStack[top] = objStack[31];
         intStack[top + 1] = 8;
         int idx = sp = top + 1;
         Object value = objStack[top];
         objStack[top] = null;
         objStack[top] = ((Object[])value)[intStack[idx]];
         return 0;
      }
      case 181: {
         int top = sp;
         intStack[top] = 9;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top - 1] = ((Object[])value)[intStack[top]];
         return 0;
      }
      // Pushes slot 32 and sets slot 45 to slot 33; the copy of slot 33 stays above sp as scratch.
      case 182: {
         int top = sp;
         intStack[top] = intStack[32];
         intStack[top + 1] = intStack[33];
         intStack[45] = intStack[sp = top + 1];
         return 0;
      }
      case 183:
         intStack[44] = intStack[--sp];
         return 0;
      // Pops three objects: the top into slot 42, then slots 41 and 40.
      case 184: {
         int top = sp;
         int idx = top - 1;
         Object value = objStack[idx];
         objStack[idx] = null;
         objStack[42] = value;
         int idx2 = top - 2;
         Object value2 = objStack[idx2];
         objStack[idx2] = null;
         objStack[41] = value2;
         int idx3 = top - 3;
         sp = idx3;
         Object value3 = objStack[idx3];
         objStack[idx3] = null;
         objStack[40] = value3;
         return 0;
      }
      // Pops three objects: the top into slot 39, then slots 38 and 37.
      case 185: {
         int top = sp;
         int idx = top - 1;
         Object value = objStack[idx];
         objStack[idx] = null;
         objStack[39] = value;
         int idx2 = top - 2;
         Object value2 = objStack[idx2];
         objStack[idx2] = null;
         objStack[38] = value2;
         int idx3 = top - 3;
         sp = idx3;
         Object value3 = objStack[idx3];
         objStack[idx3] = null;
         objStack[37] = value3;
         return 0;
      }
      case 186:
         intStack[36] = intStack[--sp];
         return 0;
      // [o, n] becomes [o]: n goes to int slot 35 and o is copied into object slot 34.
      case 187: {
         int top = sp;
         intStack[35] = intStack[top - 1];
         int idx = top - 2;
         Object value = objStack[idx];
         objStack[idx] = null;
         objStack[34] = value;
         sp = top - 1;
         objStack[idx] = value;
         return 0;
      }
      // Replaces the top object with slot 34, then pushes int slot 35.
      case 188: {
         int top = sp;
         int idx = top - 1;
         objStack[idx] = null;
         objStack[idx] = objStack[34];
         sp = top + 1;
         intStack[top] = intStack[35];
         return 0;
      }
      case 189:
         intStack[sp++] = intStack[36];
         return 0;
      // Swaps [A, i] into [i, A], then pushes the index 4.
      case 190: {
         int top = sp;
         Object value = objStack[top - 2];
         objStack[top - 2] = null;
         objStack[top - 1] = value;
         intStack[top - 2] = intStack[top - 1];
         sp = top + 1;
         intStack[top] = 4;
         return 0;
      }
      case 191: {
         int top = sp;
         objStack[top] = objStack[34];
         sp = top + 2;
         objStack[top + 1] = objStack[37];
         return 0;
      }
      case 192: {
         int top = sp;
         sp = top + 1;
         intStack[top] = 1;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top] = value;
         intStack[top - 1] = intStack[top];
         return 0;
      }
      case 193: {
         int top = sp;
         objStack[top] = objStack[38];
         sp = top + 2;
         intStack[top + 1] = 2;
         return 0;
      }
      // Swaps [A, i] into [i, A], stores A at index i of the Object[] below, then leaves slot 34
      // in the array's place.
      case 194: {
         int top = sp;
         Object value = objStack[top - 2];
         objStack[top - 2] = null;
         objStack[top - 1] = value;
         intStack[top - 2] = intStack[top - 1];
         int idx = top - 3;
         sp = idx;
         Object value2 = objStack[idx];
         objStack[idx] = null;
         Object[] array = (Object[])value2;
         int index = intStack[top - 2];
         Object value3 = objStack[top - 1];
         objStack[top - 1] = null;
         array[index] = value3;
         sp = top - 2;
         objStack[idx] = objStack[34];
         return 0;
      }
      case 195:
         objStack[sp++] = objStack[39];
         return 0;
      case 196:
         objStack[sp++] = objStack[40];
         return 0;
      case 197: {
         int top = sp;
         sp = top + 1;
         intStack[top] = 3;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top] = value;
         intStack[top - 1] = intStack[top];
         return 0;
      }
      // Object[] store, then leaves [slot34, slot41], ready for the next store.
      case 198: {
         int top = sp;
         int idx = top - 3;
         sp = idx;
         Object value = objStack[idx];
         objStack[idx] = null;
         Object[] array = (Object[])value;
         int index = intStack[top - 2];
         Object value2 = objStack[top - 1];
         objStack[top - 1] = null;
         array[index] = value2;
         objStack[idx] = objStack[34];
         sp = top - 1;
         objStack[top - 2] = objStack[41];
         return 0;
      }
      case 199:
         objStack[sp++] = objStack[42];
         return 0;
      case 200: {
         int top = sp;
         sp = top + 1;
         intStack[top] = 8;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         objStack[top] = value;
         intStack[top - 1] = intStack[top];
         return 0;
      }
      case 201: {
         int top = sp;
         int idx = top - 3;
         sp = idx;
         Object value = objStack[idx];
         objStack[idx] = null;
         Object[] array = (Object[])value;
         int index = intStack[top - 2];
         Object value2 = objStack[top - 1];
         objStack[top - 1] = null;
         array[index] = value2;
         objStack[idx] = objStack[34];
         sp = top - 1;
         objStack[top - 2] = objStack[43];
         return 0;
      }
      // Pushes three slots: object 34, then ints 44 and 45.
      case 202: {
         int top = sp;
         objStack[top] = objStack[34];
         intStack[top + 1] = intStack[44];
         sp = top + 3;
         intStack[top + 2] = intStack[45];
         return 0;
      }
      // [a, b] becomes [b], with slot 36 = a and slot 37 = b.
      case 203: {
         int top = sp;
         int saved = intStack[37] = intStack[top - 1];
         int idx = top - 2;
         intStack[36] = intStack[idx];
         sp = top - 1;
         intStack[idx] = saved;
         return 0;
      }
      case 204: {
         int top = sp;
         intStack[top] = intStack[36];
         intStack[top - 1] = intStack[top - 1] + intStack[top];
         return 0;
      }
      // [a, b, c] becomes two copies of a ^ (b << c).
      case 205: {
         int top = sp;
         intStack[top - 2] = intStack[top - 2] << intStack[top - 1];
         int idx = top - 2;
         intStack[top - 3] = intStack[top - 3] ^ intStack[idx];
         sp = top - 1;
         intStack[idx] = intStack[top - 3];
         return 0;
      }
      // Unsigned right shift of the top int by 17; sp does not move.
      case 206: {
         int top = sp;
         intStack[top] = 17;
         intStack[top - 1] = intStack[top - 1] >>> intStack[top];
         return 0;
      }
      // [a, b] becomes [a ^ b, a ^ b].
      case 207: {
         int top = sp;
         int idx = top - 1;
         intStack[top - 2] = intStack[top - 2] ^ intStack[idx];
         intStack[idx] = intStack[top - 2];
         return 0;
      }
      case 208: {
         int top = sp;
         intStack[top] = 5;
         intStack[top - 1] = intStack[top - 1] << intStack[top];
         return 0;
      }
      // [arr, v] sets arr[0] = v for an int[] and pops both. The 0 is swapped under v, then the
      // two are read as index and value.
      case 209: {
         int top = sp;
         intStack[top] = 0;
         int tmp = intStack[top];
         intStack[top] = intStack[top - 1];
         intStack[top - 1] = tmp;
         int idx = top - 2;
         sp = idx;
         Object value = objStack[idx];
         objStack[idx] = null;
         ((int[])value)[intStack[top - 1]] = intStack[top];
         return 0;
      }
      // Replaces the top byte[] with its element 18, sign-extended to int.
      case 210: {
         int top = sp;
         intStack[top] = 18;
         Object value = objStack[top - 1];
         objStack[top - 1] = null;
         intStack[top - 1] = ((byte[])value)[intStack[top]];
         return 0;
      }
      case 211: {
         int top = sp;
         intStack[top] = 1;
         intStack[top - 1] = intStack[top - 1] + intStack[top];
         return 0;
      }
      // [a] becomes [a, a, a, 1].
      case 212: {
         int top = sp;
         intStack[top] = intStack[top - 1];
         intStack[top + 1] = intStack[top];
         sp = top + 3;
         intStack[top + 2] = 1;
         return 0;
      }
      case 213: {
         int idx = --sp;
         Object value = objStack[idx];
         objStack[idx] = null;
         objStack[14] = value;
         return 0;
      }
      // [b, i] becomes [-b[i]] for a byte[] b. Example: b[i] = -5 leaves 5.
      case 214: {
         int top = sp;
         int idx = sp = top - 1;
         Object value = objStack[top - 2];
         objStack[top - 2] = null;
         intStack[top - 2] = ((byte[])value)[intStack[idx]];
         intStack[top - 2] = -intStack[top - 2];
         return 0;
      }
      // Copies the top object into slot 14 without popping it.
      case 215: {
         int top = sp;
         objStack[top] = objStack[top - 1];
         Object value = objStack[top];
         objStack[top] = null;
         objStack[14] = value;
         return 0;
      }
      case 216: {
         int top = sp;
         objStack[top] = objStack[14];
         sp = top + 2;
         intStack[top + 1] = 0;
         return 0;
      }
      case 217:
         longResult = longStack[readIndex++];
         return 0;
      // Pushes object slot 12, the root given to the constructor.
      case 218:
         objStack[sp++] = objStack[12];
         return 0;
      case 219:
         intResult = intStack[--sp] == 0 ? 0 : 1;
         return 0;
      // Pushes 2 % 2, so the net effect is a push of 0.
      case 220: {
         int top = sp;
         intStack[top] = 2;
         intStack[top + 1] = 2;
         int idx = sp = top + 1;
         intStack[top] %= intStack[idx];
         return 0;
      }
      // Replaces the top int with its remainder by 2. Java remainders take the dividend's sign, so
      // -3 gives -1.
      case 221: {
         int top = sp;
         intStack[top] = 2;
         intStack[top - 1] = intStack[top - 1] % intStack[top];
         return 0;
      }
      // Pops the divisor and replaces the dividend with the remainder. A zero divisor throws
      // ArithmeticException.
      case 222: {
         int top = sp;
         int idx = sp = top - 1;
         intStack[top - 2] = intStack[top - 2] % intStack[idx];
         return 0;
      }
      case 223:
         intStack[sp++] = 99;
         return 0;
      case 224: {
         int top = sp;
         int idx = top - 1;
         intStack[top - 2] = intStack[top - 2] + intStack[idx];
         intStack[idx] = intStack[top - 2];
         return 0;
      }
      case 225:
         intStack[sp++] = 128;
         return 0;
      case 226:
         intStack[sp++] = 109;
         return 0;
      // Replaces the top int with its remainder by 128; the result keeps the sign of the dividend.
      case 227: {
         int top = sp;
         intStack[top] = 128;
         intStack[top - 1] = intStack[top - 1] % intStack[top];
         return 0;
      }
      // Shifts the top long left by int slot 17, staging the count at the scratch slot sp.
      case 228: {
         int top = sp;
         intStack[top] = intStack[17];
         longStack[top - 1] = longStack[top - 1] << intStack[top];
         return 0;
      }
      // Narrows the top long to int and ANDs it with the constant 6720 in place; sp does not move.
      case 229: {
         int top = sp;
         intStack[top - 1] = (int)longStack[top - 1];
         intStack[top] = 6720;
         int low = intStack[top - 1];
         intStack[top - 1] = intStack[top] & low;
         return 0;
      }
      // Pushes slot 15 % 99.
      case 230: {
         int top = sp;
         intStack[top] = intStack[15];
         intStack[top + 1] = 99;
         int idx = sp = top + 1;
         intStack[top] %= intStack[idx];
         return 0;
      }
      // Shifts the top int left by 60. Java uses only the low five bits of an int shift count, so
      // this acts as a shift by 28.
      case 231: {
         int top = sp;
         intStack[top] = 60;
         intStack[top - 1] = intStack[top - 1] << intStack[top];
         return 0;
      }
      // [a, b] becomes [a * b * slot15]; the multiplications wrap on overflow.
      case 232: {
         int top = sp;
         int idx = top - 1;
         intStack[top - 2] = intStack[top - 2] * intStack[idx];
         intStack[idx] = intStack[15];
         int idx2 = sp = top - 1;
         intStack[top - 2] = intStack[top - 2] * intStack[idx2];
         return 0;
      }
      // Pops into slot 15 and adds 16 to the counter in slot 17.
      case 233:
         intStack[15] = intStack[--sp];
         intStack[17] += 16;
         return 0;
      case 234:
         intStack[sp++] = 101;
         return 0;
      case 235: {
         int top = sp;
         intStack[top] = 23;
         intStack[top - 1] = intStack[top - 1] + intStack[top];
         return 0;
      }
      // Pops the top int into intResult as a full value, not a 0 or 1 test.
      case 236:
         intResult = intStack[--sp];
         return 0;
      case 237:
         for (int i = sp - 1; i >= 0; i--) {
            objStack[i] = null;
         }
         sp = 1;
         objStack[0] = obfuscation;
         return 0;
      default:
         return commandId;
      }
   }

   /**
    * Stores the root at object slot 12, where command 218 pushes it, and starts with an empty
    * operand stack.
    */
   public BacktraceFrame(Object root) {
      objStack[12] = root;
      sp = 0;
      // Reads through the cursor need command 5 first, because -1 is not a valid slot.
      readIndex = -1;
   }
}
