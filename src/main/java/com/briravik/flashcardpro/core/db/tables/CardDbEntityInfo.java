/*
 * Tells ObjectBox how CardDb objects map to columns. Each Property pairs a CardDb field with its
 * ordinal and its property id. The EntityInfo accessors hand these, along with the entity name and
 * id, an id getter and a cursor factory, to the store. All fields are static and built top to
 * bottom, so INSTANCE and every property exist before allProperties gathers them.
 */
package com.briravik.flashcardpro.core.db.tables;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes the CardDb entity (model id 6) and its properties to ObjectBox.
 */
public final class CardDbEntityInfo implements EntityInfo<CardDb> {
  /**
   * Declared first because every Property below receives INSTANCE, and Java runs static
   * initializers in order. Declaring it lower would give those properties null.
   */
  public static final CardDbEntityInfo INSTANCE = new CardDbEntityInfo();
  public static final CardDbIdProperty idProperty = new CardDbIdProperty();

  /**
   * The arguments are entity, ordinal, property id, type and name. The ordinal matches the index
   * in allProperties, and the trailing true with "id" marks this as the id column.
   */
  public static final Property<CardDb> id = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
  public static final Property<CardDb> setId = new Property<>(INSTANCE, 1, 2, long.class, "setId");
  public static final Property<CardDb> order = new Property<>(INSTANCE, 2, 3, int.class, "order");
  public static final Property<CardDb> front = new Property<>(INSTANCE, 3, 4, String.class, "front");
  public static final Property<CardDb> back = new Property<>(INSTANCE, 4, 5, String.class, "back");
  public static final Property<CardDb> frontColor = new Property<>(INSTANCE, 5, 6, String.class, "frontColor");
  public static final Property<CardDb> backColor = new Property<>(INSTANCE, 6, 7, String.class, "backColor");
  public static final Property<CardDb> frontTextColor = new Property<>(INSTANCE, 7, 8, String.class, "frontTextColor");
  public static final Property<CardDb> backTextColor = new Property<>(INSTANCE, 8, 9, String.class, "backTextColor");
  public static final Property<CardDb> frontImage = new Property<>(INSTANCE, 9, 10, String.class, "frontImage");
  public static final Property<CardDb> backImage = new Property<>(INSTANCE, 10, 11, String.class, "backImage");
  /**
   * Ordinal and id part ways here. frontTextSize sits at index 11 with id 14, and rating at index
   * 13 with id 12, so columns must be looked up by id, not by position. Float.class, unlike the
   * int columns, lets a size be null.
   */
  public static final Property<CardDb> frontTextSize = new Property<>(INSTANCE, 11, 14, Float.class, "frontTextSize");
  public static final Property<CardDb> backTextSize = new Property<>(INSTANCE, 12, 15, Float.class, "backTextSize");
  public static final Property<CardDb> rating = new Property<>(INSTANCE, 13, 12, int.class, "rating");
  public static final Property<CardDb> flags = new Property<>(INSTANCE, 14, 13, int.class, "flags");

  @SuppressWarnings("unchecked")
  public static final Property<CardDb>[] allProperties = new Property[] {id, setId, order, front, back, frontColor, backColor, frontTextColor, backTextColor, frontImage, backImage, frontTextSize, backTextSize, rating, flags};

  @Override
  public String getEntityName() {
    return "CardDb";
  }

  @Override
  public String getDbName() {
    return "CardDb";
  }

  @Override
  public Class<CardDb> getEntityClass() {
    return CardDb.class;
  }

  @Override
  public int getEntityId() {
    return 6;
  }

  @Override
  public Property<CardDb>[] getAllProperties() {
    return allProperties;
  }

  @Override
  public Property<CardDb> getIdProperty() {
    return id;
  }

  @Override
  public IdGetter<CardDb> getIdGetter() {
    return idProperty;
  }

  @Override
  public CursorFactory<CardDb> getCursorFactory() {
    return new CardDbCursor.CardDbCursorFactory();
  }

  public static final class CardDbIdProperty implements IdGetter<CardDb> {
    @Override
    public long getId(CardDb card) {
      return card.getId();
    }
  }
}
