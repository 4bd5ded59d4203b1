package app.storage;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import app.settings.StdlibUtilsKt;

import java.util.Comparator;

/**
 * This compares sets by getOrder(), the same key as the other set comparators.
 */
public final class SetTitleAscComparator<T> implements Comparator {
   public final int compare(Object first, Object second) {
      return StdlibUtilsKt.compareNullable(((SetDb)first).getOrder(), ((SetDb)second).getOrder());
   }
}
