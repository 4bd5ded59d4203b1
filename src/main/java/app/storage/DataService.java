/*
 * Wraps an ObjectBox BoxStore and hands out one Box for each entity: sets, cards, labels and
 * stats. Each box is made by boxFor only on its first access through its Lazy and is then reused,
 * so building a DataService opens no box. The getters unwrap these Lazy values, the stats box has
 * no getter and is read from its field, and insertLabel stores a label through the label box.
 */
package app.storage;

import com.briravik.flashcardpro.core.db.tables.CardDb;
import com.briravik.flashcardpro.core.db.tables.LabelDb;
import com.briravik.flashcardpro.core.db.tables.SetDb;
import com.briravik.flashcardpro.core.db.tables.Stats;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.objectbox.Box;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

import io.objectbox.BoxStore;

public final class DataService {
    /**
     * The four lazy providers below read this store only on first use.
     */
    public final BoxStore store;
    public final Lazy setBox;
    public final Lazy cardBox;
    public final Lazy labelBox;
    /**
     * Has no typed getter, so callers unwrap the Lazy and cast the value to Box themselves.
     */
    public final Lazy statsBox;

    public DataService(BoxStore store) {
        super();
        // Fails at construction on a null store, not later when a box is first requested.
        Intrinsics.checkNotNullParameter(store, "boxStore");
        this.store = store;
        // Each provider captures this DataService, so store is read only when its Lazy is first
        // resolved; LazyKt.lazy uses Kotlin's default synchronized mode, so concurrent first calls
        // get one box.
        final class SetBoxProvider extends Lambda implements Function0 {
            SetBoxProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return DataService.this.store.boxFor(SetDb.class);
            }
        }
        this.setBox = LazyKt.lazy(new SetBoxProvider());
        final class CardBoxProvider extends Lambda implements Function0 {
            CardBoxProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return DataService.this.store.boxFor(CardDb.class);
            }
        }
        this.cardBox = LazyKt.lazy(new CardBoxProvider());
        final class LabelBoxProvider extends Lambda implements Function0 {
            LabelBoxProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return DataService.this.store.boxFor(LabelDb.class);
            }
        }
        this.labelBox = LazyKt.lazy(new LabelBoxProvider());
        final class StatsBoxProvider extends Lambda implements Function0 {
            StatsBoxProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return DataService.this.store.boxFor(Stats.class);
            }
        }
        this.statsBox = LazyKt.lazy(new StatsBoxProvider());
    }

    public final Box<CardDb> getCardBox() {
        // The cast is unchecked; the Lazy holds the result of boxFor(CardDb.class).
        return (Box) this.cardBox.getValue();
    }

    public final Box<LabelDb> getLabelBox() {
        return (Box) this.labelBox.getValue();
    }

    public final Box<SetDb> getSetBox() {
        return (Box) this.setBox.getValue();
    }

    /**
     * Returns the id that put gives back: a new id for a label that is not yet stored, and the
     * label's own id otherwise.
     */
    public final long insertLabel(LabelDb label) {
        return this.getLabelBox().put(label);
    }
}
