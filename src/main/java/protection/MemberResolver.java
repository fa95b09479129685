/*
 * Empty subclass of guard.MemberCache, declaring no members of its own.
 */
package protection;

public class MemberResolver extends guard.MemberCache {
}
