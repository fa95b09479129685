package guard;

import java.lang.reflect.AccessibleObject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Members the protected code reaches by reflection, cached under their numbers. The class that
 * holds a member is named by a slice (offset, length, key) of the program's hidden class table;
 * the sources carry none of its data, so that lookup fails and the caller's own handling takes over.
 * The other packages' caches and resolvers are this one under the names their callers use.
 */
public class MemberCache {
    private static final char[] classTable = {};
    private static final Map<Integer, Object> members = new ConcurrentHashMap<>();

    public static Object get(int id) {
        return members.get(id);
    }

    public static Object lookup(int id) {
        return members.get(id);
    }

    public static Object cached(int id) {
        return members.get(id);
    }

    public static Object getCached(int id) {
        return members.get(id);
    }

    /** A field when types is null, a constructor when name is null, else a method. */
    public static Object resolve(int offset, int length, char key, int id, boolean publicOnly, String name, Class[] types)
            throws ClassNotFoundException, NoSuchFieldException, NoSuchMethodException {
        Class<?> owner = Class.forName(new String(classTable, offset, length));
        AccessibleObject member;
        if (types == null) {
            member = publicOnly ? owner.getField(name) : owner.getDeclaredField(name);
        } else if (name == null) {
            member = publicOnly ? owner.getConstructor(types) : owner.getDeclaredConstructor(types);
        } else {
            member = publicOnly ? owner.getMethod(name, types) : owner.getDeclaredMethod(name, types);
        }
        member.setAccessible(true);
        members.put(id, member);
        return member;
    }

    public static Object load(int offset, int length, char key, int id, boolean publicOnly, String name, Class[] types)
            throws ClassNotFoundException, NoSuchFieldException, NoSuchMethodException {
        return resolve(offset, length, key, id, publicOnly, name, types);
    }
}
