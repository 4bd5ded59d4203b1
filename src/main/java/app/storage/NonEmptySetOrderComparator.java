/*
 * Orders SetDb values ascending by getOrder() through compareValues; as a raw Comparator it casts
 * each argument, so a non-SetDb element throws ClassCastException.
 */
package app.storage;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Compares sets by getOrder().
 */
public final class NonEmptySetOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((SetDb) first).getOrder(), ((SetDb) second).getOrder());
    }
}
