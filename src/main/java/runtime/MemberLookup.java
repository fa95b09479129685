/*
 * Empty subclass of guard.MemberCache, declaring no members of its own.
 */
package runtime;

public class MemberLookup extends guard.MemberCache {
}
