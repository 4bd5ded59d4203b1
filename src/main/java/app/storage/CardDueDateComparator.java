/*
 * Compares two CardDb values by due date, ascending, through one shared instance that
 * getCardsInSet passes to its query.
 */
package app.storage;

import com.briravik.flashcardpro.core.db.tables.CardDb;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class CardDueDateComparator implements Comparator {
    public static final CardDueDateComparator instance = new CardDueDateComparator();

    @Override
    public final int compare(Object first, Object second) {
        CardDb firstCard = (CardDb) first;
        CardDb secondCard = (CardDb) second;
        Intrinsics.checkNotNull(firstCard);
        long firstDue = firstCard.getDueDate();
        Intrinsics.checkNotNull(secondCard);
        long secondDue = secondCard.getDueDate();
        // A three-way test is used instead of subtracting, so the long values cannot overflow; due
        // 5 against due 9 gives -1, and equal dates give 0.
        return firstDue < secondDue ? -1 : (firstDue == secondDue ? 0 : 1);
    }
}
