package kotlinx.coroutines.channels;

import kotlin.collections.ArraysKt___ArraysKt$withIndex$1;

/** The third integrity check's state, under the name its callers without a context use. */
public final class BufferedChannel$$ExternalSyntheticLambda1 {
    public static Object[] values(int receiverHash, int key) {
        return ArraysKt___ArraysKt$withIndex$1.valueOf(null, receiverHash, 0, key);
    }
}
