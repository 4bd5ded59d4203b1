/*
 * Sorts SetDb values by their order, ascending, for getActiveSets; each argument is cast to SetDb
 * and compared with Kotlin's compareValues.
 */
package app.storage;

import com.briravik.flashcardpro.core.db.tables.SetDb;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ActiveSetOrderComparator<T> implements Comparator {
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((SetDb)first).getOrder(), ((SetDb)second).getOrder());
   }
}
