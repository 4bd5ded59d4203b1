/*
 * Predicate that is true for a SetDb whose id is above zero, the opposite of UnsavedSetFilter; in
 * ObjectBox an id of 0 marks an object that was never put.
 */
package app.storage;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SavedSetFilter extends Lambda implements Function1 {
    public static final SavedSetFilter instance = new SavedSetFilter();

    public SavedSetFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object set) {
        return ((SetDb) set).getId() > 0L;
    }
}
