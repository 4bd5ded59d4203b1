/*
 * A one-argument Kotlin function object that casts its argument to CardDb, rejects null through
 * Intrinsics, and returns that card's isSelected() value; INSTANCE is one shared copy.
 */
package app.cards;

import com.briravik.flashcardpro.core.db.tables.CardDb;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardKeySelector extends Lambda implements Function1 {
    public static final CardKeySelector INSTANCE = new CardKeySelector();

    public CardKeySelector() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        CardDb it = (CardDb) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.isSelected();
    }
}
