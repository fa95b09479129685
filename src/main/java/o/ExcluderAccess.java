package o;

import com.google.gson.Gson;
import com.google.gson.internal.Excluder;

import java.lang.reflect.Field;

/**
 * Tells the adapters whether a Gson's excluder requires @Expose. Gson keeps that flag private, so
 * it is read by reflection.
 */
public final class ExcluderAccess {
    private static final Field REQUIRE_EXPOSE;

    static {
        try {
            REQUIRE_EXPOSE = Excluder.class.getDeclaredField("requireExpose");
            REQUIRE_EXPOSE.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static boolean requireExpose(Gson gson) {
        try {
            return REQUIRE_EXPOSE.getBoolean(gson.excluder());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
