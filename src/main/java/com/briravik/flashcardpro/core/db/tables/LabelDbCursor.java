/*
 * Writes LabelDb objects into the ObjectBox store. put sends the id and the title in a single
 * collect call and stores the returned id back on the label. The factory lets the store build one
 * cursor per transaction.
 */
package com.briravik.flashcardpro.core.db.tables;

import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Objects;

public final class LabelDbCursor extends Cursor {
  public static final LabelDbEntityInfo.LabelDbIdProperty idProperty = LabelDbEntityInfo.idProperty;
  public static final int titleColumn;

  // Property id of the title, inlined as a constant
  static {
    Property<LabelDb> titleProperty = LabelDbEntityInfo.title;
    titleColumn = 2;
  }

  @Override
  public long getId(Object entity) {
    LabelDb labelDb = (LabelDb) entity;
    Objects.requireNonNull(idProperty);
    return labelDb.getId();
  }

  @Override
  public long put(Object entity) {
    LabelDb labelDb = (LabelDb) entity;
    String title = labelDb.getTitle();
    // A null title maps to column 0, so the slot is skipped and no title is written.
    int titleId = title != null ? titleColumn : 0;
    long id = collect313311(cursor, labelDb.getId(), 3, titleId, title, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
    // Writing the returned id back means a label saved with id 0 afterwards carries the id the
    // store assigned.
    labelDb.setId(id);
    return id;
  }

  public LabelDbCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
    super(transaction, cursorHandle, LabelDbEntityInfo.INSTANCE, boxStore);
  }


  public static final class LabelDbCursorFactory implements CursorFactory<LabelDb> {
    @Override
    public Cursor<LabelDb> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
      return new LabelDbCursor(transaction, cursorHandle, boxStore);
    }
  }
}
