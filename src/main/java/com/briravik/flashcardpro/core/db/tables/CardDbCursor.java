/*
 * Writes CardDb objects into the ObjectBox store and reports their ids. A put splits one card
 * across four collect calls on the native cursor. The first call, marked PUT_FLAG_FIRST, and the
 * second carry the eight string properties. The third carries the setId, order, rating, flags and
 * frontTextSize values. The last, marked PUT_FLAG_COMPLETE, carries the card's id and backTextSize
 * and returns the stored id. The static column numbers tie each value to its property, and the
 * factory makes one cursor per transaction.
 */
package com.briravik.flashcardpro.core.db.tables;

import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Objects;

public final class CardDbCursor extends Cursor {
  /**
   * Held so getId can check that it is present before reading the card's id.
   */
  public static final CardDbEntityInfo.CardDbIdProperty idProperty = CardDbEntityInfo.idProperty;
  public static final int setIdColumn;
  public static final int orderColumn;
  public static final int frontColumn;
  public static final int backColumn;
  public static final int frontColorColumn;
  public static final int backColorColumn;
  public static final int frontTextColorColumn;
  public static final int backTextColorColumn;
  public static final int frontImageColumn;
  public static final int backImageColumn;
  public static final int ratingColumn;
  public static final int flagsColumn;
  public static final int frontTextSizeColumn;
  public static final int backTextSizeColumn;

  // Property ids of the entity, inlined as constants
  static {
    // These numbers must match the entity's property ids. They do not follow field order:
    // rating is 12, flags 13, frontTextSize 14 and backTextSize 15. A wrong number writes a value
    // into another property.
    Property<CardDb> setIdProperty = CardDbEntityInfo.setId;
    setIdColumn = 2;
    Property<CardDb> orderProperty = CardDbEntityInfo.order;
    orderColumn = 3;
    Property<CardDb> frontProperty = CardDbEntityInfo.front;
    frontColumn = 4;
    Property<CardDb> backProperty = CardDbEntityInfo.back;
    backColumn = 5;
    Property<CardDb> frontColorProperty = CardDbEntityInfo.frontColor;
    frontColorColumn = 6;
    Property<CardDb> backColorProperty = CardDbEntityInfo.backColor;
    backColorColumn = 7;
    Property<CardDb> frontTextColorProperty = CardDbEntityInfo.frontTextColor;
    frontTextColorColumn = 8;
    Property<CardDb> backTextColorProperty = CardDbEntityInfo.backTextColor;
    backTextColorColumn = 9;
    Property<CardDb> frontImageProperty = CardDbEntityInfo.frontImage;
    frontImageColumn = 10;
    Property<CardDb> backImageProperty = CardDbEntityInfo.backImage;
    backImageColumn = 11;
    Property<CardDb> frontTextSizeProperty = CardDbEntityInfo.frontTextSize;
    frontTextSizeColumn = 14;
    Property<CardDb> backTextSizeProperty = CardDbEntityInfo.backTextSize;
    backTextSizeColumn = 15;
    Property<CardDb> ratingProperty = CardDbEntityInfo.rating;
    ratingColumn = 12;
    Property<CardDb> flagsProperty = CardDbEntityInfo.flags;
    flagsColumn = 13;
  }

  @Override
  public long getId(Object entity) {
    CardDb cardDb = (CardDb) entity;
    Objects.requireNonNull(idProperty);
    return cardDb.getId();
  }

  @Override
  public long put(Object entity) {
    CardDb cardDb = (CardDb) entity;
    String front = cardDb.getFront();
    // A null string gets column 0, which leaves its slot unused, so nothing is written for that
    // property; for example a card with no front text passes 0 and null here.
    int frontId = front != null ? frontColumn : 0;
    String back = cardDb.getBack();
    int backId = back != null ? backColumn : 0;
    String frontColor = cardDb.getFrontColor();
    int frontColorId = frontColor != null ? frontColorColumn : 0;
    String backColor = cardDb.getBackColor();
    int backColorId = backColor != null ? backColorColumn : 0;
    // Starts the put; the id slot stays 0 because only the final call carries the real id.
    collect400000(cursor, 0L, PUT_FLAG_FIRST, frontId, front, backId, back, frontColorId, frontColor, backColorId, backColor);
    String frontTextColor = cardDb.getFrontTextColor();
    int frontTextColorId = frontTextColor != null ? frontTextColorColumn : 0;
    String backTextColor = cardDb.getBackTextColor();
    int backTextColorId = backTextColor != null ? backTextColorColumn : 0;
    String frontImage = cardDb.getFrontImage();
    int frontImageId = frontImage != null ? frontImageColumn : 0;
    String backImage = cardDb.getBackImage();
    // Continues the same put with the text colors and both image strings; a null image is skipped
    // the same way, by column 0.
    collect400000(cursor, 0L, 0, frontTextColorId, frontTextColor, backTextColorId, backTextColor, frontImageId, frontImage, backImage != null ? backImageColumn : 0, backImage);
    Float frontTextSize = cardDb.getFrontTextSize();
    // Calling floatValue on a null Float throws a NullPointerException, so the size is only
    // unboxed when its column is non-zero, meaning it was set.
    int frontTextSizeId = frontTextSize != null ? frontTextSizeColumn : 0;
    // The long slot carries setId and the int slots order, rating and flags, which are always
    // written. The float slot carries frontTextSize only when it is non-null, with 0.0f as filler.
    collect313311(cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null, setIdColumn, cardDb.getSetId(), 0, 0L, 0, 0L, orderColumn, cardDb.getOrder(), ratingColumn, cardDb.getRating(), flagsColumn, cardDb.getFlags(), frontTextSizeId, frontTextSizeId != 0 ? frontTextSize.floatValue() : 0.0f, 0, 0.0d);
    Float backTextSize = cardDb.getBackTextSize();
    int backTextSizeId = backTextSize != null ? backTextSizeColumn : 0;
    // Finishes the put with the card's current id and backTextSize; every other slot is 0 or null
    // and adds nothing. The returned id is written back, so a card saved with id 0 then holds the
    // id the store assigned.
    long id = collect313311(cursor, cardDb.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, backTextSizeId, backTextSizeId != 0 ? backTextSize.floatValue() : 0.0f, 0, 0.0d);
    cardDb.setId(id);
    return id;
  }

  public CardDbCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
    super(transaction, cursorHandle, CardDbEntityInfo.INSTANCE, boxStore);
  }


  /**
   * Lets the store create a CardDbCursor for a transaction's native cursor handle.
   */
  public static final class CardDbCursorFactory implements CursorFactory<CardDb> {
    @Override
    public Cursor<CardDb> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
      return new CardDbCursor(transaction, cursorHandle, boxStore);
    }
  }
}
