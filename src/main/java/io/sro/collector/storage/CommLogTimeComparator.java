/*
 * Compares two CommLog entries by their time values so a history list can be sorted.
 */
package io.sro.collector.storage;

import io.sro.collector.data.CommLog;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders comm logs by time, newest first.
public final class CommLogTimeComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Passing t2 first reverses the ascending Long order, and any argument that isn't a
        // CommLog throws ClassCastException.
        return ComparisonsKt.compareValues(Long.valueOf(((CommLog) t2).getTime()), Long.valueOf(((CommLog) t).getTime()));
    }
}
