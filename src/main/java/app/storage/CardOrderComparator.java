package app.storage;

import com.briravik.flashcardpro.core.db.tables.CardDb;

import app.settings.StdlibUtilsKt;

import java.util.Comparator;

public final class CardOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Cards are ordered by getOrder(), with nulls handled by compareNullable.
        return StdlibUtilsKt.compareNullable(((CardDb) first).getOrder(), ((CardDb) second).getOrder());
    }
}
