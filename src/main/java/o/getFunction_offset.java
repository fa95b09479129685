/*
 * Exposes two static Architecture overloads that pass their arguments unchanged to the inherited
 * get and resolve of guard.MemberCache and return the result.
 */
package o;

/**
 * guard.MemberCache under the name and calls fromValue uses.
 */
public class getFunction_offset extends guard.MemberCache {
    public static Object Architecture(int id) {
        return get(id);
    }

    public static Object Architecture(int offset, int length, char key, int id, boolean publicOnly, String name, Class[] types)
            throws ClassNotFoundException, NoSuchFieldException, NoSuchMethodException {
        return resolve(offset, length, key, id, publicOnly, name, types);
    }
}
