/*
 * Writes SetDb objects into the ObjectBox store and reports their ids. put sends one record
 * through three collect calls on the native cursor. The first, marked PUT_FLAG_FIRST, carries the
 * four strings. The second carries parentId, order, lastStudyDuration and count as long values.
 * The third, marked PUT_FLAG_COMPLETE, carries the record's id with flags, isTrash and isPinned,
 * and returns the stored id.
 */
package com.briravik.flashcardpro.core.db.tables;

import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Objects;

public final class SetDbCursor extends Cursor {
  public static final SetDbEntityInfo.SetDbIdProperty idProperty = SetDbEntityInfo.idProperty;
  public static final int parentIdColumn;
  public static final int titleColumn;
  public static final int countColumn;
  public static final int labelsColumn;
  public static final int orderColumn;
  public static final int lastStudyDurationColumn;
  public static final int colorColumn;
  public static final int textColorColumn;
  public static final int isTrashColumn;
  public static final int isPinnedColumn;
  public static final int flagsColumn;

  // Property ids of the entity, inlined as constants
  static {
    // The column numbers must equal the entity's property ids and do not follow field order: order
    // is 13 and textColor 12, while lastStudyDuration is 7 and color 8. A wrong number stores a
    // value under another property.
    Property<SetDb> parentIdProperty = SetDbEntityInfo.parentId;
    parentIdColumn = 2;
    Property<SetDb> titleProperty = SetDbEntityInfo.title;
    titleColumn = 3;
    Property<SetDb> countProperty = SetDbEntityInfo.count;
    countColumn = 4;
    Property<SetDb> labelsProperty = SetDbEntityInfo.labels;
    labelsColumn = 5;
    Property<SetDb> orderProperty = SetDbEntityInfo.order;
    orderColumn = 13;
    Property<SetDb> lastStudyDurationProperty = SetDbEntityInfo.lastStudyDuration;
    lastStudyDurationColumn = 7;
    Property<SetDb> colorProperty = SetDbEntityInfo.color;
    colorColumn = 8;
    Property<SetDb> textColorProperty = SetDbEntityInfo.textColor;
    textColorColumn = 12;
    Property<SetDb> isTrashProperty = SetDbEntityInfo.isTrash;
    isTrashColumn = 9;
    Property<SetDb> isPinnedProperty = SetDbEntityInfo.isPinned;
    isPinnedColumn = 10;
    Property<SetDb> flagsProperty = SetDbEntityInfo.flags;
    flagsColumn = 11;
  }

  @Override
  public long getId(Object entity) {
    SetDb setDb = (SetDb) entity;
    Objects.requireNonNull(idProperty);
    return setDb.getId();
  }

  @Override
  public long put(Object entity) {
    SetDb setDb = (SetDb) entity;
    String title = setDb.getTitle();
    int titleId = title != null ? titleColumn : 0;
    String labels = setDb.getLabels();
    int labelsId = labels != null ? labelsColumn : 0;
    String color = setDb.getColor();
    int colorId = color != null ? colorColumn : 0;
    String textColor = setDb.getTextColor();
    // A null string gets column 0 and is not written, so a record with a null textColor stores
    // only the other three strings.
    collect400000(cursor, 0L, PUT_FLAG_FIRST, titleId, title, labelsId, labels, colorId, color, textColor != null ? textColorColumn : 0, textColor);
    // count is an int and is widened to long to share this call's long slots.
    collect004000(cursor, 0L, 0, parentIdColumn, setDb.getParentId(), orderColumn, setDb.getOrder(), lastStudyDurationColumn, setDb.getLastStudyDuration(), countColumn, setDb.getCount());
    long id = setDb.getId();
    long flags = setDb.getFlags();
    long trash = setDb.isTrash() ? 1L : 0L;
    // Booleans go in as 1 or 0 and flags is widened to long; the fourth slot is unused. The
    // returned id is written back so a new record keeps the id the store assigned.
    long newId = collect004000(cursor, id, PUT_FLAG_COMPLETE, flagsColumn, flags, isTrashColumn, trash, isPinnedColumn, setDb.isPinned() ? 1L : 0L, 0, 0L);
    setDb.setId(newId);
    return newId;
  }

  public SetDbCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
    super(transaction, cursorHandle, SetDbEntityInfo.INSTANCE, boxStore);
  }


  public static final class SetDbCursorFactory implements CursorFactory<SetDb> {
    @Override
    public Cursor<SetDb> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
      return new SetDbCursor(transaction, cursorHandle, boxStore);
    }
  }
}
