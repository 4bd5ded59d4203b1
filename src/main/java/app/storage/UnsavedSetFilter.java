/*
 * Predicate for CollectionsKt.removeAll in StudyRepositoryImpl: it returns true, which drops the
 * set, when the set's id is zero or below, as for an object that was never put.
 */
package app.storage;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class UnsavedSetFilter extends Lambda implements Function1 {
    public static final UnsavedSetFilter instance = new UnsavedSetFilter();

    public UnsavedSetFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object set) {
        return Boolean.valueOf(((SetDb) set).getId() <= 0L);
    }
}
