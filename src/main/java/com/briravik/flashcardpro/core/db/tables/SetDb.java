/*
 * Holds one set record as an ObjectBox entity: a parent id, title, count, labels string, order,
 * last study duration, two colors and trash, pinned and flags state. Construction funnels through
 * the twelve-value constructor, which rejects a null title, labels or color but allows a null
 * textColor. The mask constructor fills in defaults, and copyWithoutState uses it to clone a
 * record with its trash, pinned and flags state cleared.
 */
package com.briravik.flashcardpro.core.db.tables;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.objectbox.annotation.Entity;

@Entity
public final class SetDb {
  private String color;
  private int count;
  private int flags;
  private long id;
  private boolean isPinned;
  private boolean isTrash;
  private String labels;
  private long lastStudyDuration;
  private long order;
  private long parentId;
  private String textColor;
  private String title;

  public SetDb() {
    // Mask 4094 sets every bit from 2 to 2048, so all fields except the id take their defaults.
    // parentId, count, order, lastStudyDuration and flags become 0; title, labels, color and
    // textColor become empty; isTrash and isPinned become false. The null arguments are therefore
    // replaced before the null checks run.
    this(0L, 0L, null, 0, null, 0L, 0L, null, null, false, false, 0, 4094, null);
  }

  public SetDb(long id, long parentId, String title, int count, String labels, long order, long lastStudyDuration, String color, String textColor, boolean isTrash, boolean isPinned, int flags) {
    // Each check throws a NullPointerException on null; textColor is not checked and may stay
    // null.
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(labels, "labels");
    Intrinsics.checkNotNullParameter(color, "color");
    this.id = id;
    this.parentId = parentId;
    this.title = title;
    this.count = count;
    this.labels = labels;
    this.order = order;
    this.lastStudyDuration = lastStudyDuration;
    this.color = color;
    this.textColor = textColor;
    this.isTrash = isTrash;
    this.isPinned = isPinned;
    this.flags = flags;
  }

  // Default-argument constructor: set bits in mask select the default values
  public SetDb(long id, long parentId, String title, int count, String labels, long order, long lastStudyDuration, String color, String textColor, boolean isTrash, boolean isPinned, int flags, int mask, DefaultConstructorMarker marker) {
    // Bits run from 2 for parentId up to 2048 for flags, in argument order; bit 1 is never tested,
    // so the id is never defaulted.
    this(id, (mask & 2) != 0 ? 0L : parentId, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? 0 : count, (mask & 16) != 0 ? "" : labels, (mask & 32) != 0 ? 0L : order, (mask & 64) != 0 ? 0L : lastStudyDuration, (mask & 128) != 0 ? "" : color, (mask & 256) != 0 ? "" : textColor, (mask & 512) != 0 ? false : isTrash, (mask & 1024) != 0 ? false : isPinned, (mask & 2048) != 0 ? 0 : flags);
  }
  public final long getOrder() {
    return this.order;
  }

  public final void setOrder(long order) {
    this.order = order;
  }

  public final long getId() {
    return this.id;
  }

  public final long getParentId() {
    return this.parentId;
  }

  public final String getTitle() {
    return this.title;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final void setId(long id) {
    this.id = id;
  }

  public final int getCount() {
    return this.count;
  }

  public final void setCount(int count) {
    this.count = count;
  }

  public final String getLabels() {
    return this.labels;
  }

  public final void setLabels(String labels) {
    this.labels = labels;
  }

  public final long getLastStudyDuration() {
    return this.lastStudyDuration;
  }

  public final void setLastStudyDuration(long lastStudyDuration) {
    this.lastStudyDuration = lastStudyDuration;
  }

  public final String getColor() {
    return this.color;
  }

  public final void setColor(String color) {
    this.color = color;
  }

  public final String getTextColor() {
    return this.textColor;
  }

  public final void setTextColor(String textColor) {
    this.textColor = textColor;
  }

  public final boolean isTrash() {
    return this.isTrash;
  }

  public final boolean isPinned() {
    return this.isPinned;
  }

  public final void setTrash(boolean isTrash) {
    this.isTrash = isTrash;
  }

  public final int getFlags() {
    return this.flags;
  }

  public final SetDb copyWithoutState() {
    // Mask 3584 is 2048 + 1024 + 512, selecting the defaults for flags, isPinned and isTrash,
    // which match the values passed here; the id and every other field are copied as they are.
    return new SetDb(this.id, this.parentId, this.title, this.count, this.labels, this.order, this.lastStudyDuration, this.color, this.textColor, false, false, 0, 3584, null);
  }
}
