package app.storage;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import app.settings.StdlibUtilsKt;

import java.util.Comparator;

/**
 * Despite the name, this compares sets by getOrder(), not by title.
 */
public final class SetTitleComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return StdlibUtilsKt.compareNullable(((SetDb) first).getOrder(), ((SetDb) second).getOrder());
    }
}
