/*
 * Empty subclass of guard.MemberCache, declaring no members of its own.
 */
package support;

public class MemberResolver extends guard.MemberCache {
}
