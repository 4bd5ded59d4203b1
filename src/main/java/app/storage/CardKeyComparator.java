/*
 * Sorts CardDb values by key, ascending, for getCardsInLabel; each argument is cast to CardDb and
 * compared with Kotlin's compareValues.
 */
package app.storage;

import com.briravik.flashcardpro.core.db.tables.CardDb;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class CardKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((CardDb) first).getKey(), ((CardDb) second).getKey());
    }
}
