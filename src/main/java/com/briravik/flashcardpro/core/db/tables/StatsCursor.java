/*
 * Turns a Stats object into one native write. put packs the non-id fields into collect313311 under
 * their property ids from StatsEntity, then copies the id the store returns back onto the object.
 * StatsCursorFactory is what StatsEntity gives the store for opening these cursors.
 */
package com.briravik.flashcardpro.core.db.tables;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes a Stats row in one collect call: flag 3 opens and completes the record.
 */
public final class StatsCursor extends Cursor<Stats> {
  public static final StatsEntity.StatsIdProperty idProperty = StatsEntity.idProperty;
  public static final int setIdColumn = StatsEntity.setId.id;
  public static final int accuracyColumn = StatsEntity.accuracy.id;
  public static final int studyDurationColumn = StatsEntity.studyDuration.id;
  public static final int numberOfCardsColumn = StatsEntity.numberOfCards.id;

  @Override
  public long getId(Stats stats) {
    return idProperty.getId(stats);
  }

  @Override
  public long put(Stats stats) {
    // Values travel as column/value pairs grouped by type. Pairs with column 0 fill the slots
    // Stats has no field for, since the property ids here start at 1. An id of 0 asks the store to
    // assign a new one.
    long id = collect313311(cursor, stats.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, setIdColumn, stats.getSetId(), studyDurationColumn, stats.getStudyDuration(), 0, 0L, accuracyColumn, stats.getAccuracy(), numberOfCardsColumn, stats.getNumberOfCards(), 0, 0, 0, 0.0f, 0, 0.0d);
    // Writing the id back means a second put of the same object, for example after it got id 7,
    // updates row 7 instead of inserting another row.
    stats.setId(id);
    return id;
  }

  public StatsCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
    super(transaction, cursorHandle, StatsEntity.INSTANCE, boxStore);
  }

  public static final class StatsCursorFactory implements CursorFactory<Stats> {
    @Override
    public Cursor<Stats> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
      return new StatsCursor(transaction, cursorHandle, boxStore);
    }
  }
}
