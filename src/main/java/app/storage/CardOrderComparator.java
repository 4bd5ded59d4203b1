/*
 * Sorts CardDb values by order, ascending, as the last step of getCardsInSet; each argument is
 * cast to CardDb and compared with compareValues.
 */
package app.storage;

import com.briravik.flashcardpro.core.db.tables.CardDb;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class CardOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((CardDb) first).getOrder(), ((CardDb) second).getOrder());
    }
}
