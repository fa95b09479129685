package io.grpc.internal;

import com.dynatrace.agent.events.EventThrottlerKt;

/** The second integrity check's state, under the name ExtractionOptions uses. */
public final class GzipInflatingBuffer {
    public static final class GzipMetadataReader {
        public static Object[] values$54c7dd17(int receiverHash, int flags, Object source, int key) {
            return EventThrottlerKt.values$717d4a10(receiverHash, source, key);
        }
    }
}
