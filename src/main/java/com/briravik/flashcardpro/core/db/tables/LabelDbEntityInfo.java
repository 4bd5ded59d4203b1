/*
 * Gives ObjectBox the shape of LabelDb: an id column and a title column, both listed in
 * allProperties. It also supplies the entity name and id, an id getter that reads getId, and a
 * factory for LabelDbCursor. INSTANCE comes before the properties because each Property
 * constructor receives it during static initialization.
 */
package com.briravik.flashcardpro.core.db.tables;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes the LabelDb entity (model id 5) and its properties to ObjectBox.
 */
public final class LabelDbEntityInfo implements EntityInfo<LabelDb> {
  public static final LabelDbEntityInfo INSTANCE = new LabelDbEntityInfo();
  public static final LabelDbIdProperty idProperty = new LabelDbIdProperty();

  public static final Property<LabelDb> id = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
  /**
   * Ordinal 1, property id 2. Being a String column, title may hold null.
   */
  public static final Property<LabelDb> title = new Property<>(INSTANCE, 1, 2, String.class, "title");

  @SuppressWarnings("unchecked")
  public static final Property<LabelDb>[] allProperties = new Property[] {id, title};

  @Override
  public String getEntityName() {
    return "LabelDb";
  }

  @Override
  public String getDbName() {
    return "LabelDb";
  }

  @Override
  public Class<LabelDb> getEntityClass() {
    return LabelDb.class;
  }

  @Override
  public int getEntityId() {
    return 5;
  }

  @Override
  public Property<LabelDb>[] getAllProperties() {
    return allProperties;
  }

  @Override
  public Property<LabelDb> getIdProperty() {
    return id;
  }

  @Override
  public IdGetter<LabelDb> getIdGetter() {
    return idProperty;
  }

  @Override
  public CursorFactory<LabelDb> getCursorFactory() {
    // Each call returns a fresh factory, which the store uses to open LabelDb cursors.
    return new LabelDbCursor.LabelDbCursorFactory();
  }

  public static final class LabelDbIdProperty implements IdGetter<LabelDb> {
    @Override
    public long getId(LabelDb label) {
      return label.getId();
    }
  }
}
