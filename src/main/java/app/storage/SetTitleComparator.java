package app.storage;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Despite the name, this compares sets by getOrder(), not by title.
 */
public final class SetTitleComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((SetDb) first).getOrder(), ((SetDb) second).getOrder());
    }
}
