package com.google.common.collect;

/**
 * Compile-only (build/compile-only is read by javac, not built): declares the member that the
 * protected code of the library-named files calls on this name. The served library's class of the same name is the
 * one on the class path and at run time, for its own callers; there the protected call would end in
 * NoSuchMethodError, but it is never reached: nothing creates CollectSpliterators$FlatMapSpliterator$$ExternalSyntheticLambda1
 * (the library's own code makes its lambdas at run time).
 */
final class CollectSpliterators {
    abstract static class FlatMapSpliterator {
        final void _lambda$tryAdvance$0$com_google_common_collect_CollectSpliterators$FlatMapSpliterator(Object element) {
            throw new NoSuchMethodError();
        }
    }
}
