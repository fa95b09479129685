/*
 * A protobuf-lite message with one string field, name, plus static parse entry points, a Builder
 * and the dynamicMethod hook that the protobuf runtime calls for instances, builders, schema and
 * parser. Nearly every accessor also advances two shared static counters, stateA and stateB,
 * modulo 128. Before getNameBytes encodes the name, it reads a static stamp and a cached five-slot
 * state array through reflectively resolved fields, rebuilds them when the stamp is -1 or has
 * fallen behind, and returns bytes only when slots 0 and 2 agree. decryptString, decodeText and
 * decodeString turn char and byte tables into member names, and MemberCache resolves those members
 * when a lookup by integer key misses. The static initializer must set the counters and keys
 * before the default instance is created and registered.
 */
package com.google.longrunning;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.internal.firebase_auth_api.zzun;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import guard.CipherState;
import guard.MemberCache;

/**
 * Outside code cannot change an instance directly: the mutators are private and are reached only
 * through Builder, which calls copyOnWrite first.
 */
public final class DeleteOperationRequest extends
    com.google.protobuf.GeneratedMessageLite<
        DeleteOperationRequest, DeleteOperationRequest.Builder> implements
    DeleteOperationRequestOrBuilder {
  /**
   * A fresh instance starts with the empty string for name, the proto3 default, rather than null.
   */
  private DeleteOperationRequest() {
    name_ = "";
  }
  /**
   * This is the tag number that name_ is written under on the wire.
   */
  public static final int NAME_FIELD_NUMBER = 1;
  /**
   * Holds the decoded text of field 1. setName, setNameBytes and clearName are the only writers.
   */
  private java.lang.String name_;
  /**
   * <code>string name = 1;</code>
   * @return The name.
   */
  @java.lang.Override
  public final java.lang.String getName() {
    int ignored = 2 % 2;
    // The counter steps leave the result alone. Starting from stateA = 0: i = 57, so stateB = 57;
    // then i4 = 116, so stateA = 116. The method then returns name_ unchanged.
    int i = stateA + 57;
    int i2 = stateB = i % 128;
    int i3 = i % 2;
    java.lang.String str = this.name_;
    int i4 = i2 + 59;
    stateA = i4 % 128;
    int i5 = i4 % 2;
    return str;
  }
  /**
   * <code>string name = 1;</code>
   * @return The bytes for name.
   */
  @java.lang.Override
  public final com.google.protobuf.ByteString getNameBytes() {
    // Refreshes the cached check state when it is stale, then verifies it before encoding the name.
    try {
      int ignored = 2 % 2;
      // The stamp field is looked up under the same integer key as the write at the end of the
      // refresh path, so the read and the write reach the same static long.
      Object stampField = MemberCache.lookup(1352390608);
      if (stampField == null) {
        int classIndex = TextUtils.getCapsMode("", 0, 0) + 238;
        int nameLength = 29 - TextUtils.indexOf("", '0');
        char nameKey = (char) TextUtils.getOffsetAfter("", 0);
        byte start = (byte) 0;
        byte count = (byte) start;
        Object[] fieldName = new Object[1];
        // decodeString writes the member name into fieldName[0], and resolve then uses it with the
        // class index, length, key char and the fixed integer. This only runs when the lookup
        // returned null.
        decodeString(start, count, (byte) count, fieldName);
        stampField = MemberCache.resolve(classIndex, nameLength, nameKey, -1788147179, false, (String) fieldName[0], null);
      }
      // The field is static, so getLong takes null as its receiver. A value of -1 skips the
      // freshness test and goes straight to the refresh path below.
      long stamp = ((Field) stampField).getLong(null);
      Object[] state;
      check: {
        if (stamp != -1L) {
          int i1 = stateB + 63;
          stateA = i1 % 128;
          int i2 = i1 % 2;
          // The cached state is reused while the stamp plus 1876 is at least the value returned by
          // the reflectively named no-argument method. For example, with stamp 10000, a current
          // value of 11000 reuses the cache, because 11876 >= 11000. A current value of 12000
          // falls through to the refresh.
          long nextStamp = stamp + 1876L;
          char classKey = (char) KeyEvent.getDeadChar(0, 0);
          int classOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
          char[] classTable = {};
          char[] classData = {};
          char[] classSeed = {};
          Object[] className = new Object[1];
          decryptString(classKey, classOffset, classTable, classData, classSeed, className);
          // Class.forName and getDeclaredMethod throw if the decrypted names do not resolve. The
          // outer catch passes that on through rethrow.
          Class<?> targetClass = Class.forName((String) className[0]);
          char methodKey = (char) (View.getDefaultSize(0, 0) + 55903);
          int methodOffset = Color.argb(0, 0, 0, 0) - 1634444971;
          char[] methodTable = {};
          char[] methodData = {};
          char[] methodSeed = {};
          Object[] methodName = new Object[1];
          decryptString(methodKey, methodOffset, methodTable, methodData, methodSeed, methodName);
          if (nextStamp >= ((Long) targetClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
            int i5 = stateA + 99;
            stateB = i5 % 128;
            int i6 = i5 % 2;
            // The state field uses the same key and resolve arguments as the write in the refresh
            // path, so both paths read and write one static Object[].
            Object stateField = MemberCache.lookup(77117032);
            if (stateField == null) {
              int classIndex = 237 - TextUtils.indexOf("", '0', 0, 0);
              int nameLength = (android.os.Process.myPid() >> 22) + 30;
              char nameKey = (char) TextUtils.indexOf("", "", 0, 0);
              byte start = (byte) (decodeOffset & 3);
              byte count = (byte) start;
              Object[] fieldName = new Object[1];
              decodeString(start, count, (byte) (count - 1), fieldName);
              stateField = MemberCache.resolve(classIndex, nameLength, nameKey, -1050121299, false, (String) fieldName[0], null);
            }
            // The cached array is copied into a new five-slot array. Slots 0 and 2 get new int[1]
            // boxes holding the cached values. Slots 3 and 4 share the cached List objects by
            // reference. Slot 1 is recomputed, so callers never mutate the cached int boxes.
            Object[] cached = (Object[]) ((Field) stateField).get(null);
            state = new Object[5];
            int[] firstSlot = (int[]) (state[0] = new int[1]);
            state[1] = new int[1];
            int[] thirdSlot = (int[]) (state[2] = new int[1]);
            int firstValue = ((int[]) cached[0])[0];
            int thirdValue = ((int[]) cached[2])[0];
            List fifthList = (List) cached[4];
            List fourthList = (List) cached[3];
            ((int[]) firstSlot)[0] = firstValue;
            ((int[]) thirdSlot)[0] = thirdValue;
            state[4] = fifthList;
            state[3] = fourthList;
            // Slot 1 is derived from the current thread's priority. It passes through a linear mix
            // and then the xorshift steps shift-left 13, unsigned shift-right 17 and shift-left 5,
            // each XORed back in.
            int priority = Thread.currentThread().getPriority();
            int mixed = -748029816 + (~(0x3ffafd96 | priority) | 0x3380402) * -756
                + (~priority | 0x3ffafd96) * 756 + 2125289726;
            int shifted = mixed << 13 ^ mixed;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) state[1])[0] = folded ^ folded << 5;
            // Leaving the labelled block skips the refresh and goes on to the slot comparison with
            // the copied state.
            break check;
          }
        }
        // Refresh path: it first obtains a Context from a static no-argument method on a
        // reflectively named class, and that method's result may be null.
        char contextKey = (char) (TextUtils.getCapsMode("", 0, 0) + 45204);
        int contextOffset = ViewConfiguration.getWindowTouchSlop() >> 8;
        char[] contextTable = {};
        char[] contextData = {};
        char[] contextSeed = {};
        Object[] contextClassName = new Object[1];
        decryptString(contextKey, contextOffset, contextTable, contextData, contextSeed, contextClassName);
        Class<?> contextClass = Class.forName((String) contextClassName[0]);
        char getterKey = (char) (28762 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int getterOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        char[] getterTable = {};
        char[] getterData = {};
        char[] getterSeed = {};
        Object[] getterName = new Object[1];
        decryptString(getterKey, getterOffset, getterTable, getterData, getterSeed, getterName);
        Context context = (Context) contextClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
        if (context != null) {
          // ContextWrapper.getApplicationContext delegates to its base context. A wrapper with no
          // base is therefore turned into null instead of being asked, and any other non-null
          // context is replaced by its application context.
          if (context instanceof ContextWrapper) {
            int i3 = stateB + 33;
            stateA = i3 % 128;
            int i4 = i3 % 2;
            if (((ContextWrapper) context).getBaseContext() == null) {
              context = null;
            } else {
              context = context.getApplicationContext();
            }
          } else {
            context = context.getApplicationContext();
          }
        }
        char hashClassKey = (char) (12221 - KeyEvent.keyCodeFromString(""));
        int hashClassOffset = AndroidCharacter.getMirror('0') - 48;
        char[] hashClassTable = {};
        char[] hashClassData = {};
        char[] hashClassSeed = {};
        Object[] hashClassName = new Object[1];
        decryptString(hashClassKey, hashClassOffset, hashClassTable, hashClassData, hashClassSeed, hashClassName);
        // The hash method is looked up with a single Object parameter and is called with this. Its
        // Integer result feeds zzun.zza.valueOf together with the context.
        Class<?> hashClass = Class.forName((String) hashClassName[0]);
        float complexToFloat = TypedValue.complexToFloat(0);
        char hashMethodKey = (char) (2022 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        int hashMethodOffset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        char[] hashMethodTable = {};
        char[] hashMethodData = {};
        char[] hashMethodSeed = {};
        Object[] hashMethodName = new Object[1];
        decryptString(hashMethodKey, hashMethodOffset, hashMethodTable, hashMethodData, hashMethodSeed, hashMethodName);
        // The array returned here becomes the new state. It is written to the shared static field
        // before the new stamp, so a stamp is stored only after its state has been stored.
        state = zzun.zza.valueOf(context,
            ((Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, this)).intValue(), 0,
            2125289726);
        Object stateField = MemberCache.lookup(77117032);
        if (stateField == null) {
          int classIndex = (ViewConfiguration.getTapTimeout() >> 16) + 238;
          int nameLength = 30 - (ViewConfiguration.getTouchSlop() >> 8);
          char nameKey = (char) TextUtils.indexOf("", "", 0);
          byte start = (byte) (decodeOffset & 3);
          byte count = (byte) start;
          Object[] fieldName = new Object[1];
          decodeString(start, count, (byte) (count - 1), fieldName);
          stateField = MemberCache.resolve(classIndex, nameLength, nameKey, -1050121299, false, (String) fieldName[0], null);
        }
        ((Field) stateField).set(null, state);
        long newStamp;
        try {
          // The new stamp comes from a second reflectively named static method returning Long,
          // resolved the same way as the freshness check above.
          float minVolume = AudioTrack.getMinVolume();
          char sourceKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
          int sourceOffset = -1 - TextUtils.indexOf("", '0');
          char[] sourceTable = {};
          char[] sourceData = {};
          char[] sourceSeed = {};
          Object[] sourceClassName = new Object[1];
          decryptString(sourceKey, sourceOffset, sourceTable, sourceData, sourceSeed, sourceClassName);
          Class<?> sourceClass = Class.forName((String) sourceClassName[0]);
          char sourceMethodKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 55903);
          int sourceMethodOffset = TextUtils.lastIndexOf("", '0', 0) - 1634444970;
          char[] sourceMethodTable = {};
          char[] sourceMethodData = {};
          char[] sourceMethodSeed = {};
          Object[] sourceMethodName = new Object[1];
          decryptString(sourceMethodKey, sourceMethodOffset, sourceMethodTable, sourceMethodData, sourceMethodSeed, sourceMethodName);
          newStamp = ((Long) sourceClass.getDeclaredMethod((String) sourceMethodName[0]).invoke(null)).longValue();
        } catch (Exception e) {
          // Any failure to resolve or call the stamp source becomes a RuntimeException with no
          // message and no cause, and the outer catch rethrows it.
          throw new RuntimeException();
        }
        // Field.set takes an Object, so the stamp is boxed here and unboxed again into the static
        // long field.
        Long boxedStamp = newStamp;
        // Same key as the initial stamp read, so this write refreshes the value that the next call
        // will compare against.
        Object newStampField = MemberCache.lookup(1352390608);
        if (newStampField == null) {
          int classIndex = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 238;
          int nameLength = 29 - ImageFormat.getBitsPerPixel(0);
          long uptimeMillis = SystemClock.uptimeMillis();
          char nameKey = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
          byte start = (byte) 0;
          byte count = (byte) start;
          Object[] fieldName = new Object[1];
          decodeString(start, count, (byte) count, fieldName);
          newStampField = MemberCache.resolve(classIndex, nameLength, nameKey, -1788147179, false, (String) fieldName[0], null);
        }
        ((Field) newStampField).set(null, boxedStamp);
      }
      // Slot 2 holds the expected value. A state whose slot 0 equals it lets getNameBytes return
      // the encoded name.
      int expected = ((int[]) state[2])[0];
      if (((int[]) state[0])[0] == expected) {
        Object[] next = new Object[5];
        int[] firstSlot = (int[]) (next[0] = new int[1]);
        next[1] = new int[1];
        int[] thirdSlot = (int[]) (next[2] = new int[1]);
        int secondValue = ((int[]) state[1])[0];
        int firstValue = ((int[]) state[0])[0];
        int thirdValue = ((int[]) state[2])[0];
        List fifthList = (List) state[4];
        List fourthList = (List) state[3];
        ((int[]) firstSlot)[0] = firstValue;
        ((int[]) thirdSlot)[0] = thirdValue;
        next[4] = fifthList;
        next[3] = fourthList;
        // Slot 1 of the copy is mixed from the identity hash of this message and the current slot
        // 1 value, through the same xorshift steps used for the priority value.
        int identityHashCode = System.identityHashCode(this);
        int inverted = ~identityHashCode;
        int mixed = secondValue + (-471132280 + (~(0xc3b91ca5 | inverted) | ~(0xf913e1c1 | identityHashCode)) * 1900
            + (~(inverted | 0x6ec1e3e) | ~(identityHashCode | 0x3c46e35a)) * -950
            + (~(identityHashCode | 0x6ec1e3e) | ~(inverted | 0x3c46e35a)) * 950);
        int shifted = mixed << 13 ^ mixed;
        int folded = shifted ^ shifted >>> 17;
        ((int[]) next[1])[0] = folded ^ folded << 5;
        int i9 = stateA + 69;
        stateB = i9 % 128;
        int i10 = i9 % 2;
        // copyFromUtf8 encodes name_ into a new ByteString on each call. Nothing is memoized here.
        return com.google.protobuf.ByteString.copyFromUtf8(this.name_);
      }
      // When the slots disagree, two reflectively resolved static methods are invoked with the
      // state array in order, and their results are collected in results.
      List results = new ArrayList<>();
      Throwable e;
      failure: {
        Object firstResult;
        try {
          Object[] args = {state};
          Object method = MemberCache.lookup(-1762765069);
          // resolve is given the method name and a parameter list of one Object[], which is
          // matched against the state array passed in args.
          firstResult = ((Method) (method == null
              ? MemberCache.resolve((android.os.Process.getThreadPriority(0) + 20 >> 6) + 1236,
                  16 - View.resolveSizeAndState(0, 0, 0),
                  (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 1394510646, false,
                  "Architecture", new Class[]{Object[].class}) : method)).invoke(null, args);
        } catch (Throwable thrown) {
          e = thrown;
          break failure;
        }
        results.add(firstResult);
        Object secondResult;
        try {
          Object[] args = {state};
          Object method = MemberCache.lookup(785162156);
          secondResult = ((Method) (method == null
              ? MemberCache.resolve(1236 - TextUtils.getOffsetBefore("", 0),
                  16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                  (char) View.MeasureSpec.getSize(0), -348372375, false, "getEntries",
                  new Class[]{Object[].class}) : method)).invoke(null, args);
        } catch (Throwable thrown) {
          e = thrown;
          break failure;
        }
        results.add(secondResult);
        throw null;
      }
      // Method.invoke wraps exceptions thrown by the target in InvocationTargetException. The
      // cause is unwrapped so that callers see the original throwable.
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    } catch (Throwable thrown) {
      // rethrow lets checked throwables leave this method without a throws clause, while keeping
      // their original type.
      throw rethrow(thrown);
    }
  }
  /**
   * <code>string name = 1;</code>
   * @param value The name to set.
   */
  private void setName(
          java.lang.String value) {
    int ignored = 2 % 2;
    int i = stateB + 103;
    stateA = i % 128;
    int i2 = i % 2;
    // Stores the reference as given; setName does no UTF-8 or null check of its own.
    this.name_ = value;
    if (i2 != 0) {
      int i3 = 79 / 0;
    }
  }
  /**
   * <code>string name = 1;</code>
   */
  private void clearName() {
    int ignored = 2 % 2;
    int i = stateB + 13;
    stateA = i % 128;
    if (i % 2 != 0) {
      // Resets name to the default instance's name, which its constructor set to the empty string.
      this.name_ = getDefaultInstance().getName();
      int i2 = 4 / 0;
    } else {
      this.name_ = getDefaultInstance().getName();
    }
    int i3 = stateB + 49;
    stateA = i3 % 128;
    int i4 = i3 % 2;
  }
  /**
   * <code>string name = 1;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
          com.google.protobuf.ByteString value) {
    int ignored = 2 % 2;
    int i = stateB + 85;
    stateA = i % 128;
    if (i % 2 != 0) {
      // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8 before name_ is
      // touched, so a bad input leaves the old value in place.
      checkByteStringIsUtf8(value);
      this.name_ = value.toStringUtf8();
      ((Object) null).hashCode();
      throw null;
    }
    checkByteStringIsUtf8(value);
    this.name_ = value.toStringUtf8();
    int i2 = stateB + 105;
    stateA = i2 % 128;
    int i3 = i2 % 2;
  }

  public static DeleteOperationRequest parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    int ignored = 2 % 2;
    int i = stateA + 53;
    stateB = i % 128;
    int i2 = i % 2;
    // Each parseFrom overload delegates to GeneratedMessageLite with DEFAULT_INSTANCE as the
    // prototype. Malformed input raises InvalidProtocolBufferException, and the stream overloads
    // may also raise IOException.
    DeleteOperationRequest deleteOperationRequest = com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    int i3 = stateA + 95;
    stateB = i3 % 128;
    if (i3 % 2 == 0) {
      int i4 = 12 / 0;
    }
    return deleteOperationRequest;
  }
  public static DeleteOperationRequest parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    int ignored = 2 % 2;
    int i = stateB + 99;
    stateA = i % 128;
    int i2 = i % 2;
    // The registry overloads also resolve extensions registered in extensionRegistry. For this
    // message, which lists only name_ in its schema, that changes nothing in the result.
    DeleteOperationRequest deleteOperationRequest = com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    int i3 = stateB + 29;
    stateA = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 77 / 0;
    }
    return deleteOperationRequest;
  }
  public static DeleteOperationRequest parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    int ignored = 2 % 2;
    int i = stateB + 117;
    stateA = i % 128;
    int i2 = i % 2;
    // A ByteString input is read in full as one message, with no length prefix.
    DeleteOperationRequest deleteOperationRequest = com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    if (i2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return deleteOperationRequest;
  }
  public static DeleteOperationRequest parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    int ignored = 2 % 2;
    int i = stateA + 73;
    stateB = i % 128;
    if (i % 2 == 0) {
      DeleteOperationRequest deleteOperationRequest = com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      throw null;
    }
    DeleteOperationRequest deleteOperationRequest2 = com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    int i2 = stateA + 93;
    stateB = i2 % 128;
    if (i2 % 2 == 0) {
      int i3 = 1 / 0;
    }
    return deleteOperationRequest2;
  }
  public static DeleteOperationRequest parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    int ignored = 2 % 2;
    int i = stateB + 121;
    stateA = i % 128;
    int i2 = i % 2;
    // The byte-array overloads parse the whole array, so trailing bytes are read as more fields,
    // not ignored.
    com.google.protobuf.GeneratedMessageLite parseFrom = com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    if (i2 != 0) {
      DeleteOperationRequest deleteOperationRequest = (DeleteOperationRequest) parseFrom;
      throw null;
    }
    return (DeleteOperationRequest) parseFrom;
  }
  public static DeleteOperationRequest parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    int ignored = 2 % 2;
    int i = stateB + 33;
    stateA = i % 128;
    if (i % 2 != 0) {
      DeleteOperationRequest deleteOperationRequest = com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      ((Object) null).hashCode();
      throw null;
    }
    DeleteOperationRequest deleteOperationRequest2 = com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    int i2 = stateB + 3;
    stateA = i2 % 128;
    int i3 = i2 % 2;
    return deleteOperationRequest2;
  }
  public static DeleteOperationRequest parseFrom(java.io.InputStream input)
          throws java.io.IOException {
    int ignored = 2 % 2;
    int i = stateB + 79;
    stateA = i % 128;
    int i2 = i % 2;
    // The InputStream overloads read until end of stream. To keep several messages in one stream,
    // use parseDelimitedFrom, which reads a varint length prefix first.
    DeleteOperationRequest deleteOperationRequest = com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    int i3 = stateB + 81;
    stateA = i3 % 128;
    if (i3 % 2 != 0) {
      throw null;
    }
    return deleteOperationRequest;
  }
  public static DeleteOperationRequest parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    int ignored = 2 % 2;
    int i = stateB + 9;
    stateA = i % 128;
    int i2 = i % 2;
    DeleteOperationRequest deleteOperationRequest = com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    int i3 = stateB + 93;
    stateA = i3 % 128;
    if (i3 % 2 != 0) {
      throw null;
    }
    return deleteOperationRequest;
  }
  public static DeleteOperationRequest parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    int ignored = 2 % 2;
    int i = stateA + 23;
    stateB = i % 128;
    DeleteOperationRequest deleteOperationRequest;
    if (i % 2 == 0) {
      // parseDelimitedFrom returns null when the stream is already at its end, so callers looping
      // over delimited messages should check for null.
      deleteOperationRequest = com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      int i2 = 94 / 0;
    } else {
      deleteOperationRequest = com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    int i3 = stateB + 35;
    stateA = i3 % 128;
    if (i3 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return deleteOperationRequest;
  }
  public static DeleteOperationRequest parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    int ignored = 2 % 2;
    int i = stateB + 51;
    stateA = i % 128;
    int i2 = i % 2;
    DeleteOperationRequest deleteOperationRequest = com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    int i3 = stateA + 115;
    stateB = i3 % 128;
    int i4 = i3 % 2;
    return deleteOperationRequest;
  }
  public static DeleteOperationRequest parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
    int ignored = 2 % 2;
    int i = stateA + 83;
    stateB = i % 128;
    int i2 = i % 2;
    // Reads from an existing CodedInputStream, which keeps the caller's position and limits.
    com.google.protobuf.GeneratedMessageLite parseFrom = com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    if (i2 == 0) {
      DeleteOperationRequest deleteOperationRequest = (DeleteOperationRequest) parseFrom;
      ((Object) null).hashCode();
      throw null;
    }
    return (DeleteOperationRequest) parseFrom;
  }
  public static DeleteOperationRequest parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    int ignored = 2 % 2;
    int i = stateA + 99;
    stateB = i % 128;
    int i2 = i % 2;
    DeleteOperationRequest deleteOperationRequest = com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    int i3 = stateA + 67;
    stateB = i3 % 128;
    int i4 = i3 % 2;
    return deleteOperationRequest;
  }

  public static Builder newBuilder() {
    int ignored = 2 % 2;
    int i = stateB + 51;
    stateA = i % 128;
    int i2 = i % 2;
    // createBuilder on the default instance gives a Builder whose message starts with the empty
    // name.
    Builder builder = (Builder) DEFAULT_INSTANCE.createBuilder();
    int i3 = stateB + 107;
    stateA = i3 % 128;
    int i4 = i3 % 2;
    return builder;
  }
  public static Builder newBuilder(DeleteOperationRequest prototype) {
    int ignored = 2 % 2;
    int i = stateB + 105;
    stateA = i % 128;
    int i2 = i % 2;
    // The prototype's field values are merged into the new builder's message, so later builder
    // edits do not touch the prototype.
    com.google.protobuf.GeneratedMessageLite.Builder builder = DEFAULT_INSTANCE.createBuilder(prototype);
    if (i2 != 0) {
      Builder builder2 = (Builder) builder;
      ((Object) null).hashCode();
      throw null;
    }
    return (Builder) builder;
  }

  /**
   * Wraps a mutable message in instance. Every mutator calls copyOnWrite before changing it, so
   * messages already returned by build stay unchanged.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          DeleteOperationRequest, Builder> implements
      DeleteOperationRequestOrBuilder {
    private Builder() {
      // super(DEFAULT_INSTANCE) makes the builder's starting message a copy-on-write view of the
      // default, with the empty name.
      super(DEFAULT_INSTANCE);
      int ignored = 2 % 2;
      int i = stateB;
      int i2 = i + 61;
      stateA = i2 % 128;
      int i3 = i2 % 2;
      int i4 = i + 69;
      stateA = i4 % 128;
      int i5 = i4 % 2;
    }

    /**
     * <code>string name = 1;</code>
     * @return The name.
     */
    @java.lang.Override
    public final java.lang.String getName() {
      // Reads go straight to the wrapped instance with no copy, so they reflect every earlier
      // setter call.
      return instance.getName();
    }
    /**
     * <code>string name = 1;</code>
     * @return The bytes for name.
     */
    @java.lang.Override
    public final com.google.protobuf.ByteString
        getNameBytes() {
      // Delegates to the message's getNameBytes, so it goes through the same stamp and state
      // checks before encoding.
      return instance.getNameBytes();
    }
    /**
     * <code>string name = 1;</code>
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public final Builder setName(
        java.lang.String value) {
      // copyOnWrite must come before the write to instance, or a message already built from this
      // builder would change under its holder.
      copyOnWrite();
      int ignored = 2 % 2;
      int i = stateA + 97;
      stateB = i % 128;
      int i2 = i % 2;
      instance.setName(value);
      if (i2 == 0) {
        throw null;
      }
      int i3 = stateA + 77;
      stateB = i3 % 128;
      int i4 = i3 % 2;
      return this;
    }
    /**
     * <code>string name = 1;</code>
     * @return This builder for chaining.
     */
    public final Builder clearName() {
      // Same copy-before-write order as setName. clearName restores the default empty name.
      copyOnWrite();
      int ignored = 2 % 2;
      int i = stateA + 89;
      stateB = i % 128;
      int i2 = i % 2;
      instance.clearName();
      if (i2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      int i3 = stateA + 107;
      stateB = i3 % 128;
      if (i3 % 2 == 0) {
        throw null;
      }
      return this;
    }
    /**
     * <code>string name = 1;</code>
     * @param value The bytes for name to set.
     * @return This builder for chaining.
     */
    public final Builder setNameBytes(
        com.google.protobuf.ByteString value) {
      // The UTF-8 check inside the message's setNameBytes runs after the copy, so a rejected value
      // leaves the builder's previous name in place.
      copyOnWrite();
      int ignored = 2 % 2;
      int i = stateA + 117;
      stateB = i % 128;
      int i2 = i % 2;
      instance.setNameBytes(value);
      int i3 = stateB + 21;
      stateA = i3 % 128;
      if (i3 % 2 != 0) {
        throw null;
      }
      return this;
    }
  }
  @java.lang.Override
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    // The protobuf runtime calls this method with an operation code instead of calling
    // constructors or schema code directly. Unknown codes fall through to
    // UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeleteOperationRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        // The object list names the Java fields in field-number order, and newMessageInfo pairs it
        // with the schema string to drive parsing and serialization.
        java.lang.Object[] objects = new java.lang.Object[] {
            "name_",
        };
        java.lang.String info = "";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<DeleteOperationRequest> parser = PARSER;
        if (parser == null) {
          // Double-checked locking: PARSER is volatile and re-read under the class lock, so
          // concurrent first calls still install a single parser.
          synchronized (DeleteOperationRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Returns 1 because this message has no required fields, so it always counts as
        // initialized.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // With nothing to memoize, storing the initialized flag is a no-op.
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  /**
   * keyLong, keyChar and keyInt are XOR masks for decryptString. initKeys sets them, and it must
   * run before any string is decrypted.
   */
  private static long keyLong;
  private static char keyChar;
  private static int keyInt;
  /**
   * decodeTable supplies the per-byte increments that decodeText adds.
   */
  private static final byte[] decodeTable = {};
  private static final int decodeLength;
  /**
   * counterA and counterB are stepped only inside decryptString's loop, modulo 128.
   */
  private static int counterA;
  private static int counterB;
  /**
   * decodeTable2 supplies the per-byte decrements that decodeString subtracts. decodeOffset & 3
   * picks the start byte at the state-field resolve sites.
   */
  private static final byte[] decodeTable2;
  private static final int decodeOffset;
  /**
   * stateA and stateB are shared by every accessor, each step taking a value modulo 128. They are
   * plain static ints with no synchronization.
   */
  private static int stateA;
  private static int stateB;
  /**
   * stateC and stateD are only touched by the static initializer.
   */
  private static int stateC;
  private static int stateD;

  /**
   * Shared empty prototype for parsing, builders and getDefaultInstance. It is registered once in
   * the static block.
   */
  private static final DeleteOperationRequest DEFAULT_INSTANCE;
  static {
    // The counters and tables are set first and initKeys runs next, so every static used by the
    // string helpers holds its value before DEFAULT_INSTANCE is constructed.
    decodeLength = 25;
    counterA = 0;
    counterB = 1;
    decodeTable2 = new byte[]{};
    decodeOffset = 53;
    stateA = 0;
    stateB = 1;
    stateC = 0;
    stateD = 1;
    initKeys();
    DEFAULT_INSTANCE = new DeleteOperationRequest();
    // Registration lets the protobuf runtime find the default instance by class, for example when
    // another message's schema refers to this type.
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DeleteOperationRequest.class, DEFAULT_INSTANCE);
    int i = stateC + 125;
    stateD = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
  }

  /**
   * Returns the shared registered instance rather than a new object, so callers must not expect a
   * distinct message on each call.
   */
  public static DeleteOperationRequest getDefaultInstance() {
    int ignored = 2 % 2;
    int i = stateA;
    int i2 = i + 51;
    stateB = i2 % 128;
    int i3 = i2 % 2;
    DeleteOperationRequest deleteOperationRequest = DEFAULT_INSTANCE;
    int i4 = i + 63;
    stateB = i4 % 128;
    int i5 = i4 % 2;
    return deleteOperationRequest;
  }

  /**
   * Created lazily on the first GET_PARSER call. It stays null until then, which is why
   * dynamicMethod checks it twice.
   */
  private static volatile com.google.protobuf.Parser<DeleteOperationRequest> PARSER;

  public static com.google.protobuf.Parser<DeleteOperationRequest> parser() {
    int ignored = 2 % 2;
    int i = stateB + 9;
    stateA = i % 128;
    int i2 = i % 2;
    // getParserForType asks dynamicMethod for GET_PARSER, so this returns the same lazily created
    // parser instance.
    com.google.protobuf.Parser<DeleteOperationRequest> parserForType = DEFAULT_INSTANCE.getParserForType();
    int i3 = stateB + 53;
    stateA = i3 % 128;
    if (i3 % 2 != 0) {
      throw null;
    }
    return parserForType;
  }

  static void initKeys() {
    // These are fixed constants assigned once from the static initializer. decryptString combines
    // them with a further constant mask.
    keyLong = 1831654232412718228L;
    keyInt = 1713281371;
    keyChar = '\u0494';
  }

  // Builds a string from the byte table, starting at the given offsets.
  private static String decodeText(byte switchLimit, byte key, short text) {
    // The output holds key * 4 + 1 bytes. The first byte is 112 - text * 3, and each later byte is
    // the previous value plus the next table entry, starting after switchLimit + 4. new
    // String(bytes, 0) turns each byte into a char with a zero high byte.
    byte[] table = decodeTable;
    int index = switchLimit + 4;
    int last = key * 4;
    int value = 112 - text * 3;
    // With key 0 the array has one byte and the loop returns before reading the table, so an empty
    // table is enough for that call shape.
    byte[] bytes = new byte[last + 1];
    int position;
    if (table == null) {
      position = 0;
      value = index + last;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      index++;
      if (position == last) {
        return new String(bytes, 0);
      }
      position++;
      value += table[index];
    }
  }

  // Decodes a scrambled char sequence into result[0].
  private static void decryptString(char key, int offset, char[] table, char[] data, char[] seed, Object[] result) {
    // The seed and table are copied so the caller's arrays are not changed. The key is XORed into
    // the first seed char and the offset is added to the third table char, so seed needs at least
    // one char and table at least three.
    try {
      int ignored = 2 % 2;
      CipherState state = new CipherState();
      int seedLength = seed.length;
      char[] mixed = new char[seedLength];
      int tableLength = table.length;
      char[] shuffled = new char[tableLength];
      System.arraycopy(seed, 0, mixed, 0, seedLength);
      System.arraycopy(table, 0, shuffled, 0, tableLength);
      mixed[0] ^= key;
      shuffled[2] += (char) offset;
      int dataLength = data.length;
      char[] decoded = new char[dataLength];
      state.index = 0;
      // Each pass produces one output char. state.index is both the loop counter and the position
      // read from data, and the reflective calls share the same CipherState.
      while (state.index < dataLength) {
        int i2 = counterB + 113;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        Throwable e;
        failure: {
          int first;
          int second;
          try {
            Object[] args = {state};
            Object method = MemberCache.lookup(-1265283431);
            if (method == null) {
              int classIndex = (ViewConfiguration.getScrollBarSize() >> 8) + 456;
              int nameLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 29;
              char nameKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 9470);
              byte start = (byte) -1;
              byte count = (byte) (start + 1);
              method = MemberCache.resolve(classIndex, nameLength, nameKey, 1902482268, false,
                  decodeText(start, count, (byte) (count + 1)), new Class[]{Object.class});
            }
            // The first two calls take the CipherState and return indices: first picks a char from
            // the shuffled table and second picks a slot in mixed.
            first = (Integer) ((Method) method).invoke(null, args);
            Object[] args2 = {state};
            Object method2 = MemberCache.lookup(-1150027312);
            if (method2 == null) {
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              method2 = MemberCache.resolve((packedPositionForChild < 0L ? -1
                  : packedPositionForChild == 0L ? 0 : 1) + 144,
                  13 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                  (char) View.getDefaultSize(0, 0), 2122523669, false, "", new Class[]{Object.class});
            }
            second = (Integer) ((Method) method2).invoke(null, args2);
          } catch (Throwable thrown) {
            e = thrown;
            break failure;
          }
          // The seed char at index mod 4 is scaled and passed, with the picked table char, to a
          // third call that updates the CipherState. Any non-empty data therefore needs a seed of
          // at least four chars.
          int scaled = mixed[state.index % 4] * 32718;
          char picked = shuffled[first];
          try {
            Object[] args = new Object[3];
            args[2] = (int) picked;
            args[1] = scaled;
            args[0] = state;
            Object method = MemberCache.lookup(-975066047);
            if (method == null) {
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              method = MemberCache.resolve((packedPositionForGroup < 0L ? -1
                  : packedPositionForGroup == 0L ? 0 : 1) + 1297,
                  24 - (ViewConfiguration.getPressedStateDuration() >> 16),
                  (char) View.combineMeasuredStates(0, 0), 1143172, false, "",
                  new Class[]{Object.class, int.class, int.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            e = thrown;
            break failure;
          }
          int scaled2 = mixed[second] * 32718;
          char picked2 = shuffled[first];
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = (int) picked2;
            args[0] = scaled2;
            Object method = MemberCache.lookup(405930607);
            if (method == null) {
              int classIndex = View.resolveSize(0, 0) + 364;
              int nameLength = 18 - TextUtils.lastIndexOf("", '0');
              char nameKey = (char) (Color.blue(0) + 36313);
              byte start = (byte) -1;
              byte count = (byte) (start + 1);
              method = MemberCache.resolve(classIndex, nameLength, nameKey, -574431318, false,
                  decodeText(start, count, (byte) count), new Class[]{int.class, int.class});
            }
            // A fourth call turns the scaled mixed value and the picked char into a char, which
            // replaces the shuffled entry at second. The state's value field then replaces the
            // mixed entry at second.
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            e = thrown;
            break failure;
          }
          shuffled[second] = charValue;
          mixed[second] = state.value;
          // The output char is the data char XORed with the updated mixed entry and with the three
          // key fields, each masked by the same 64-bit constant and narrowed to int and char
          // range.
          decoded[state.index] = (char) (int) (data[state.index] ^ mixed[second]
              ^ (keyLong ^ 0x196b57d1e24d0494L) ^ (int) (keyInt ^ 0x196b57d1e24d0494L)
              ^ (char) (int) (keyChar ^ 0x196b57d1e24d0494L));
          state.index++;
          int i6 = counterA + 57;
          counterB = i6 % 128;
          int i7 = i6 % 2;
          continue;
        }
        // Failures from any reflective step are unwrapped to their cause when there is one, then
        // rethrown, and the outer catch passes them on through rethrow.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // The string is only stored after every char has been produced, so result[0] stays unset if
      // any step throws.
      result[0] = new String(decoded);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds a string from the second byte table into dataObj[0].
  private static void decodeString(byte offset, int length, byte dataLength, Object[] dataObj) {
    byte[] table = decodeTable2;
    // The output holds 7 - offset bytes. The first byte is 118 - dataLength * 4, and each later
    // byte is the previous value minus the next table entry, starting at length * 6 + 4.
    int value = 118 - dataLength * 4;
    int index = length * 6 + 4;
    byte[] bytes = new byte[7 - offset];
    int last = 6 - offset;
    decode: {
      int step;
      int position;
      if (table == null) {
        step = last;
        value = index;
        position = 0;
      } else {
        int current = 0;
        bytes[current] = (byte) value;
        position = current + 1;
        // With offset 6 the array has a single byte and the method returns before reading the
        // table.
        if (current == last) {
          break decode;
        }
        step = table[index];
      }
      while (true) {
        index++;
        value += -step;
        int current = position;
        bytes[current] = (byte) value;
        position = current + 1;
        if (current == last) {
          break;
        }
        step = table[index];
      }
    }
    // Each byte becomes one char with a zero high byte, and the result goes to dataObj[0] for the
    // caller to cast.
    dataObj[0] = new String(bytes, 0);
  }

  /**
   * The unchecked cast to T is erased, so the original throwable is thrown unchanged, whether
   * checked or not. The RuntimeException return type only lets callers write throw rethrow(x) to
   * end a path.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }

}
