package com.dynatrace.agent.events;

/**
 * Makes the state of the protected code's second integrity check: expected and actual count,
 * a text and a token, in the slots its callers read. The check that fills them is hidden and not in
 * the sources, so a fresh state holds no finding: both counts zero, no text, no token.
 */
public final class EventThrottlerKt {
    public static Object[] values$717d4a10(int receiverHash, Object source, int key) {
        return new Object[]{new int[1], new int[1], null, new int[1]};
    }
}
