/*
 * Adapts ServiceManager.mapLongValue to the Function interface by unboxing each Long argument
 * before the call.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Function;

public final /* synthetic */ class ServiceManager$$ExternalSyntheticLambda0 implements Function {
    @Override
    public final Object apply(Object obj) {
        return ServiceManager.mapLongValue(((Long) obj).longValue());
    }
}
