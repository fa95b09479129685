/*
 * MemberCache under this name, with every static get, lookup, resolve and load inherited
 * unchanged.
 */
package guard;

public class ReflectionCache extends guard.MemberCache {
}
