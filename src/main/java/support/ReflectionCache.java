/*
 * Empty subclass of guard.MemberCache, declaring no members of its own.
 */
package support;

public class ReflectionCache extends guard.MemberCache {
}
