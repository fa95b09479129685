package okhttp3.internal.cache;

/**
 * The member Models/Network calls on OkHttp's DiskLruCache companion: the state factory of the
 * protected code's third integrity check (as ArraysKt___ArraysKt$withIndex$1). javac takes this
 * source for the library's nested class: it reads it without the file's imports (hence the full
 * names) and writes no class file, so OkHttp's companion is the one that runs; Network reaches the
 * call only after its hidden lookups.
 */
public final class DiskLruCache$Companion {
    public static java.lang.Object[] Architecture(android.content.Context context, int receiverHash, int flags, int key) {
        return kotlin.collections.ArraysKt___ArraysKt$withIndex$1.valueOf(context, receiverHash, flags, key);
    }
}
