package com.briravik.flashcardpro.core.db.tables;

import schema.Property;

import internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Objects;

/**
 * Writes a CardDb as one record spread over several native collect calls. The first call passes
 * flag 1, the middle calls pass 0, and the last passes 2 and returns the stored id.
 */
public final class CardDbCursor extends Cursor {
  public static final CardDbEntityInfo.CardDbIdProperty idProperty = CardDbEntityInfo.idProperty;
  public static final int frontTextColumn;
  public static final int backTextColumn;
  public static final int hintTextColumn;
  public static final int notesColumn;
  public static final int frontAudioColumn;
  public static final int backAudioColumn;
  public static final int frontImageColumn;
  public static final int backImageColumn;
  public static final int easeFactorColumn;
  public static final int createdAtColumn;
  public static final int updatedAtColumn;
  public static final int studiedAtColumn;
  public static final int dueTimeColumn;
  public static final int retentionColumn;

  // Property ids of the entity, inlined as constants
  static {
    // These numbers must match the entity's property ids. They do not follow field order:
    // studiedAt is 12, dueTime 13, easeFactor 14 and retention 15. A wrong number writes a value
    // into another property.
    Property<CardDb> createdAtProperty = CardDbEntityInfo.createdAt;
    createdAtColumn = 2;
    Property<CardDb> updatedAtProperty = CardDbEntityInfo.updatedAt;
    updatedAtColumn = 3;
    Property<CardDb> frontTextProperty = CardDbEntityInfo.frontText;
    frontTextColumn = 4;
    Property<CardDb> backTextProperty = CardDbEntityInfo.backText;
    backTextColumn = 5;
    Property<CardDb> hintTextProperty = CardDbEntityInfo.hintText;
    hintTextColumn = 6;
    Property<CardDb> notesProperty = CardDbEntityInfo.notes;
    notesColumn = 7;
    Property<CardDb> frontAudioProperty = CardDbEntityInfo.frontAudio;
    frontAudioColumn = 8;
    Property<CardDb> backAudioProperty = CardDbEntityInfo.backAudio;
    backAudioColumn = 9;
    Property<CardDb> frontImageProperty = CardDbEntityInfo.frontImage;
    frontImageColumn = 10;
    Property<CardDb> backImageProperty = CardDbEntityInfo.backImage;
    backImageColumn = 11;
    Property<CardDb> easeFactorProperty = CardDbEntityInfo.easeFactor;
    easeFactorColumn = 14;
    Property<CardDb> retentionProperty = CardDbEntityInfo.retention;
    retentionColumn = 15;
    Property<CardDb> studiedAtProperty = CardDbEntityInfo.studiedAt;
    studiedAtColumn = 12;
    Property<CardDb> dueTimeProperty = CardDbEntityInfo.dueTime;
    dueTimeColumn = 13;
  }

  @Override
  public long getId(Object obj) {
    CardDb cardDb = (CardDb) obj;
    // This checks only the static field. The id itself always comes from the entity.
    Objects.requireNonNull(idProperty);
    return cardDb.getId();
  }

  @Override
  public long put(Object obj) {
    CardDb cardDb = (CardDb) obj;
    String frontText = cardDb.getFrontText();
    // A property id of 0 tells collect to skip that slot, so a null string is left out of the
    // record.
    int frontTextId = frontText != null ? frontTextColumn : 0;
    String backText = cardDb.getBackText();
    int backTextId = backText != null ? backTextColumn : 0;
    String hintText = cardDb.getHintText();
    int hintTextId = hintText != null ? hintTextColumn : 0;
    String notes = cardDb.getNotes();
    int notesId = notes != null ? notesColumn : 0;
    collect400000(cursor, 0L, 1, frontTextId, frontText, backTextId, backText, hintTextId, hintText, notesId, notes);
    String frontAudio = cardDb.getFrontAudio();
    int frontAudioId = frontAudio != null ? frontAudioColumn : 0;
    String backAudio = cardDb.getBackAudio();
    int backAudioId = backAudio != null ? backAudioColumn : 0;
    String frontImage = cardDb.getFrontImage();
    int frontImageId = frontImage != null ? frontImageColumn : 0;
    String backImage = cardDb.getBackImage();
    collect400000(cursor, 0L, 0, frontAudioId, frontAudio, backAudioId, backAudio, frontImageId, frontImage, backImage != null ? backImageColumn : 0, backImage);
    Float easeFactor = cardDb.getEaseFactor();
    int easeFactorId = easeFactor != null ? easeFactorColumn : 0;
    // The four long slots carry the timestamps, which are always written. The float slot carries
    // easeFactor only when it is non-null, with 0.0f as filler.
    collect313311(cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null, createdAtColumn, cardDb.getCreatedAt(), updatedAtColumn, cardDb.getUpdatedAt(), studiedAtColumn, cardDb.getStudiedAt(), dueTimeColumn, cardDb.getDueTime(), 0, 0, 0, 0, easeFactorId, easeFactorId != 0 ? easeFactor.floatValue() : 0.0f, 0, 0.0d);
    Float retention = cardDb.getRetention();
    int retentionId = retention != null ? retentionColumn : 0;
    // Only this closing call passes the entity id. The id it returns is stored back, so a new card
    // learns the id assigned to it.
    long id = collect313311(cursor, cardDb.getId(), 2, 0, null, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, retentionId, retentionId != 0 ? retention.floatValue() : 0.0f, 0, 0.0d);
    cardDb.setId(id);
    return id;
  }

  public CardDbCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
    super(transaction, cursorHandle, CardDbEntityInfo.instance, boxStore);
  }


  public static final class CardDbCursorFactory implements CursorFactory<CardDb> {
    @Override
    public Cursor<CardDb> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
      return new CardDbCursor(transaction, cursorHandle, boxStore);
    }
  }
}
