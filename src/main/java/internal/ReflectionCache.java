package internal;

/**
 * Exposes guard.MemberCache's static lookups and resolvers unchanged under this package's name.
 */
public class ReflectionCache extends guard.MemberCache {
}
