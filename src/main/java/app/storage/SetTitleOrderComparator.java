package app.storage;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import app.settings.StdlibUtilsKt;

import java.util.Comparator;

/**
 * Archived sets are sorted by getOrder(), not by title.
 */
public final class SetTitleOrderComparator<T> implements Comparator {
    public final int compare(Object first, Object second) {
        return StdlibUtilsKt.compareNullable(((SetDb) first).getOrder(), ((SetDb) second).getOrder());
    }
}
