/*
 * Holds one statistics record as an ObjectBox entity: its own id, a set id, an accuracy, a number
 * of cards and a study duration, with getters, setters and a readable toString.
 */
package com.briravik.flashcardpro.core.db.tables;

import kotlin.jvm.internal.DefaultConstructorMarker;

import io.objectbox.annotation.Entity;

@Entity
public final class Stats {
  private int accuracy;
  private long id;
  private int numberOfCards;
  private long setId;
  private long studyDuration;

  public Stats() {
    // Mask 30 is 2 + 4 + 8 + 16, so setId defaults to 1 rather than 0, and accuracy, numberOfCards
    // and studyDuration default to 0; the id passes through.
    this(0L, 0L, 0, 0, 0L, 30, null);
  }

  public Stats(long id) {
    // For example new Stats(5) yields id 5, setId 1 and zero for the rest.
    this(id, 0L, 0, 0, 0L, 30, null);
  }

  public Stats(long id, long setId, int accuracy, int numberOfCards, long studyDuration) {
    this.id = id;
    this.setId = setId;
    this.accuracy = accuracy;
    this.numberOfCards = numberOfCards;
    this.studyDuration = studyDuration;
  }

  // Default-argument constructor: set bits in mask select the default values
  public Stats(long id, long setId, int accuracy, int numberOfCards, long studyDuration, int mask, DefaultConstructorMarker marker) {
    // Bit 1 is never tested, so the id is always the one given.
    this(id, (mask & 2) != 0 ? 1L : setId, (mask & 4) != 0 ? 0 : accuracy, (mask & 8) != 0 ? 0 : numberOfCards, (mask & 16) != 0 ? 0L : studyDuration);
  }
  public final long getId() {
    return this.id;
  }

  public final void setId(long id) {
    this.id = id;
  }

  public final long getSetId() {
    return this.setId;
  }

  public final void setSetId(long setId) {
    this.setId = setId;
  }

  public final int getAccuracy() {
    return this.accuracy;
  }

  public final void setAccuracy(int accuracy) {
    this.accuracy = accuracy;
  }

  public final int getNumberOfCards() {
    return this.numberOfCards;
  }

  public final void setNumberOfCards(int numberOfCards) {
    this.numberOfCards = numberOfCards;
  }

  public final long getStudyDuration() {
    return this.studyDuration;
  }

  public final void setStudyDuration(long studyDuration) {
    this.studyDuration = studyDuration;
  }

  @Override
  public String toString() {
    // Produces text such as Stats(id=5, setId=1, accuracy=0, numberOfCards=0, studyDuration=0).
    StringBuilder sb = new StringBuilder("Stats(id=");
    sb.append(this.id).append(", setId=").append(this.setId).append(", accuracy=").append(this.accuracy).append(", numberOfCards=").append(this.numberOfCards).append(", studyDuration=").append(this.studyDuration).append(')');
    return sb.toString();
  }
}
