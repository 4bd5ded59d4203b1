/*
 * Maps SetDb's twelve fields to ObjectBox columns and exposes them through the EntityInfo
 * accessors, together with the entity name, model id, id getter and cursor factory. allProperties
 * fixes the ordinal order. Static initialization runs top to bottom, so INSTANCE must precede the
 * properties and the array must follow them.
 */
package com.briravik.flashcardpro.core.db.tables;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes the SetDb entity (model id 7) and its properties to ObjectBox.
 */
public final class SetDbEntityInfo implements EntityInfo<SetDb> {
  public static final SetDbEntityInfo INSTANCE = new SetDbEntityInfo();
  public static final SetDbIdProperty idProperty = new SetDbIdProperty();

  public static final Property<SetDb> id = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
  /**
   * parentId is a plain long column rather than an ObjectBox relation, so nothing here checks that
   * it names an existing set.
   */
  public static final Property<SetDb> parentId = new Property<>(INSTANCE, 1, 2, long.class, "parentId");
  public static final Property<SetDb> title = new Property<>(INSTANCE, 2, 3, String.class, "title");
  public static final Property<SetDb> count = new Property<>(INSTANCE, 3, 4, int.class, "count");
  /**
   * labels is a single String column, so all of a set's labels live in one text value.
   */
  public static final Property<SetDb> labels = new Property<>(INSTANCE, 4, 5, String.class, "labels");
  /**
   * order breaks the pattern: ordinal 5 but property id 13, higher than every other id here, while
   * textColor at ordinal 8 has id 12. Lookups must go by id.
   */
  public static final Property<SetDb> order = new Property<>(INSTANCE, 5, 13, long.class, "order");
  public static final Property<SetDb> lastStudyDuration = new Property<>(INSTANCE, 6, 7, long.class, "lastStudyDuration");
  public static final Property<SetDb> color = new Property<>(INSTANCE, 7, 8, String.class, "color");
  public static final Property<SetDb> textColor = new Property<>(INSTANCE, 8, 12, String.class, "textColor");
  /**
   * isTrash and isPinned are primitive booleans, so every row has a value, false by default.
   */
  public static final Property<SetDb> isTrash = new Property<>(INSTANCE, 9, 9, boolean.class, "isTrash");
  public static final Property<SetDb> isPinned = new Property<>(INSTANCE, 10, 10, boolean.class, "isPinned");
  public static final Property<SetDb> flags = new Property<>(INSTANCE, 11, 11, int.class, "flags");

  @SuppressWarnings("unchecked")
  public static final Property<SetDb>[] allProperties = new Property[] {id, parentId, title, count, labels, order, lastStudyDuration, color, textColor, isTrash, isPinned, flags};

  @Override
  public String getEntityName() {
    return "SetDb";
  }

  @Override
  public String getDbName() {
    return "SetDb";
  }

  @Override
  public Class<SetDb> getEntityClass() {
    return SetDb.class;
  }

  @Override
  public int getEntityId() {
    return 7;
  }

  @Override
  public Property<SetDb>[] getAllProperties() {
    return allProperties;
  }

  @Override
  public Property<SetDb> getIdProperty() {
    return id;
  }

  @Override
  public IdGetter<SetDb> getIdGetter() {
    return idProperty;
  }

  @Override
  public CursorFactory<SetDb> getCursorFactory() {
    return new SetDbCursor.SetDbCursorFactory();
  }

  public static final class SetDbIdProperty implements IdGetter<SetDb> {
    @Override
    public long getId(SetDb set) {
      return set.getId();
    }
  }
}
