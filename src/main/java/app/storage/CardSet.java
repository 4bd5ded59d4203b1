/*
 * Holds cards in a LinkedHashSet, which keeps insertion order and drops cards that are equal.
 */
package app.storage;

import com.briravik.flashcardpro.core.db.tables.CardDb;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CardSet {
    public final Set<CardDb> cards = new LinkedHashSet<>();
}
