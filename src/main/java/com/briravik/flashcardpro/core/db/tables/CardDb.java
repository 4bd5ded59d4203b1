/*
 * Holds one card as an ObjectBox entity, with plain getter and setter pairs over its fields. A few
 * accessors alias another field: getLevel and setLevel use rating, getKey boxes id, and getDueDate
 * returns createdAt. ObjectBox skips the transient fields, so ownerId, creatorId, createdAt,
 * position and flipped start at null, 0 or false on each load and live only in memory. The
 * no-argument and three-argument constructors delegate to the mask constructor, which delegates to
 * the full one.
 */
package com.briravik.flashcardpro.core.db.tables;

import io.objectbox.annotation.Entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One two-sided card of a set. The fifteen stored properties follow the CardDb model in
 * ObjectBoxProvider; ownerId, creatorId, createdAt and the list state (selected, position, flipped)
 * are not stored.
 */
@Entity
public final class CardDb {
  private long id;
  private long setId;
  private int order;
  private String front;
  private String back;
  private String frontColor;
  private String backColor;
  private String frontTextColor;
  private String backTextColor;
  private String frontImage;
  private String backImage;
  /**
   * Boxed so it can be null; the mask constructor defaults it to null, not 0.
   */
  private Float frontTextSize;
  private Float backTextSize;
  // The quiz level, 1 to 5.
  private int rating;
  private int flags;
  /**
   * Unlike position and flipped, this field is not transient, so ObjectBox stores it with the
   * card.
   */
  private boolean selected;
  private transient String ownerId;
  private transient String creatorId;
  private transient long createdAt;
  private transient int position;
  private transient boolean flipped;

  // ObjectBox builds cards with this constructor (entity flag 1) and then sets the stored fields.
  public CardDb() {
    // 0xFFFE sets every mask bit from 2 to 32768, so each argument passed here is ignored. The
    // card gets setId 0, order 0, empty strings, null sizes, rating 1, flags 0 and unselected; id
    // has no bit and stays 0.
    this(0L, 0L, 0, null, null, null, null, null, null, null, null, null, null, 0, 0, false, 0xFFFE, null);
  }

  public CardDb(long id, long setId, int order) {
    // 0xFFF8 is 0xFFFE without bits 2 and 4, so setId and order keep their arguments. For example,
    // CardDb(5, 3, 2) gives id 5, setId 3, order 2, front "" and rating 1.
    this(id, setId, order, null, null, null, null, null, null, null, null, null, null, 0, 0, false, 0xFFF8, null);
  }

  /**
   * Stores each argument as given, with no defaults or checks, so a null front stays null here
   * where the mask constructor would give "". Transient fields keep their Java defaults.
   */
  public CardDb(long id, long setId, int order, String front, String back, String frontColor, String backColor, String frontTextColor, String backTextColor, String frontImage, String backImage, Float frontTextSize, Float backTextSize, int rating, int flags, boolean selected) {
    this.id = id;
    this.setId = setId;
    this.order = order;
    this.front = front;
    this.back = back;
    this.frontColor = frontColor;
    this.backColor = backColor;
    this.frontTextColor = frontTextColor;
    this.backTextColor = backTextColor;
    this.frontImage = frontImage;
    this.backImage = backImage;
    this.frontTextSize = frontTextSize;
    this.backTextSize = backTextSize;
    this.rating = rating;
    this.flags = flags;
    this.selected = selected;
  }

  // Default-argument constructor: bit 2 is setId, 4 order, 8 to 4096 the ten texts, colours, images
  // and sizes ("" or null), 8192 rating (1), 16384 flags and 32768 selected. Id has no bit.
  public CardDb(long id, long setId, int order, String front, String back, String frontColor, String backColor, String frontTextColor, String backTextColor, String frontImage, String backImage, Float frontTextSize, Float backTextSize, int rating, int flags, boolean selected, int mask, DefaultConstructorMarker marker) {
    // Example: mask 8200 is 8 plus 8192, so front becomes "" and rating 1 while every other field
    // comes from the arguments. The marker only gives this constructor a distinct signature.
    this(id, (mask & 2) != 0 ? 0L : setId, (mask & 4) != 0 ? 0 : order, (mask & 8) != 0 ? "" : front, (mask & 16) != 0 ? "" : back, (mask & 32) != 0 ? "" : frontColor, (mask & 64) != 0 ? "" : backColor, (mask & 128) != 0 ? "" : frontTextColor, (mask & 256) != 0 ? "" : backTextColor, (mask & 512) != 0 ? "" : frontImage, (mask & 1024) != 0 ? "" : backImage, (mask & 2048) != 0 ? null : frontTextSize, (mask & 4096) != 0 ? null : backTextSize, (mask & 8192) != 0 ? 1 : rating, (mask & 16384) != 0 ? 0 : flags, (mask & 32768) != 0 ? false : selected);
  }

  public final long getId() {
    return this.id;
  }

  public final void setId(long id) {
    this.id = id;
  }

  // The key cards are listed by: the id, which is the creation time.
  public final Long getKey() {
    // Autoboxing uses Long.valueOf, so keys outside -128 to 127 are distinct objects; compare them
    // with equals.
    return this.id;
  }

  public final long getSetId() {
    return this.setId;
  }

  public final void setSetId(long setId) {
    this.setId = setId;
  }

  public final int getOrder() {
    return this.order;
  }

  public final void setOrder(int order) {
    this.order = order;
  }

  public final String getFront() {
    return this.front;
  }

  public final void setFront(String front) {
    this.front = front;
  }

  public final String getBack() {
    return this.back;
  }

  public final void setBack(String back) {
    this.back = back;
  }

  public final String getFrontColor() {
    return this.frontColor;
  }

  public final void setFrontColor(String frontColor) {
    this.frontColor = frontColor;
  }

  public final String getBackColor() {
    return this.backColor;
  }

  public final void setBackColor(String backColor) {
    this.backColor = backColor;
  }

  public final String getFrontTextColor() {
    return this.frontTextColor;
  }

  public final void setFrontTextColor(String frontTextColor) {
    this.frontTextColor = frontTextColor;
  }

  public final String getBackTextColor() {
    return this.backTextColor;
  }

  public final void setBackTextColor(String backTextColor) {
    this.backTextColor = backTextColor;
  }

  public final String getFrontImage() {
    return this.frontImage;
  }

  public final void setFrontImage(String frontImage) {
    this.frontImage = frontImage;
  }

  public final String getBackImage() {
    return this.backImage;
  }

  public final void setBackImage(String backImage) {
    this.backImage = backImage;
  }

  public final Float getFrontTextSize() {
    return this.frontTextSize;
  }

  public final void setFrontTextSize(Float frontTextSize) {
    this.frontTextSize = frontTextSize;
  }

  public final Float getBackTextSize() {
    return this.backTextSize;
  }

  public final void setBackTextSize(Float backTextSize) {
    this.backTextSize = backTextSize;
  }

  public final int getRating() {
    return this.rating;
  }

  public final void setRating(int rating) {
    this.rating = rating;
  }

  // The quiz level is the stored rating.
  public final int getLevel() {
    return this.rating;
  }

  public final void setLevel(int level) {
    // Writes rating, so the level and the rating can't differ.
    this.rating = level;
  }

  public final int getFlags() {
    return this.flags;
  }

  public final void setFlags(int flags) {
    this.flags = flags;
  }

  public final boolean isSelected() {
    return this.selected;
  }

  public final void setSelected(boolean selected) {
    this.selected = selected;
  }

  public final String getOwnerId() {
    return this.ownerId;
  }

  public final void setOwnerId(String ownerId) {
    this.ownerId = ownerId;
  }

  public final String getCreatorId() {
    return this.creatorId;
  }

  public final void setCreatorId(String creatorId) {
    this.creatorId = creatorId;
  }

  public final long getCreatedAt() {
    return this.createdAt;
  }

  public final void setCreatedAt(long createdAt) {
    this.createdAt = createdAt;
  }

  // Cards carry no due date of their own; the creation stamp stands in for it.
  public final long getDueDate() {
    // createdAt is transient, so for a card loaded from the store this is 0 until setCreatedAt is
    // called.
    return this.createdAt;
  }

  public final int getPosition() {
    return this.position;
  }

  public final void setPosition(int position) {
    this.position = position;
  }

  public final boolean isFlipped() {
    return this.flipped;
  }

  // Turns the card over in the list.
  public final void flip() {
    // Each call toggles the face, so two calls restore it. flipped is transient, so a loaded card
    // starts unflipped.
    this.flipped = !this.flipped;
  }
}
