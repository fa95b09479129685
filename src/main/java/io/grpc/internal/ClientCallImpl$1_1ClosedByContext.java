package io.grpc.internal;

import com.dynatrace.agent.events.EventThrottlerKt;

/** The second integrity check's state, under the name its callers in the face capture part use. */
public final class ClientCallImpl$1_1ClosedByContext {
    public static Object[] Architecture$717d4a10(int receiverHash, Object source, int key) {
        return EventThrottlerKt.values$717d4a10(receiverHash, source, key);
    }
}
