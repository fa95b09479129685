package kotlinx.coroutines.flow;

import com.dynatrace.agent.events.EventThrottlerKt;

/**
 * The second integrity check's state, under the name SelphiFacePlugin uses. The coroutines library
 * has a class of this name (the template of a private inline function that its code never creates):
 * this one takes the name, see the README.
 */
public final class FlowKt__ZipKt$combineTransformUnsafe$1$1 {
    public static Object[] fromValue$54c7dd17(int receiverHash, int flags, Object source, int key) {
        return EventThrottlerKt.values$717d4a10(receiverHash, source, key);
    }
}
