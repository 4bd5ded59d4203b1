/*
 * Stores a label as an ObjectBox entity with an id, a title and a selected flag, and turns it into
 * a LabelListItem that shows the label icon.
 */
package com.briravik.flashcardpro.core.db.tables;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.briravik.flashcardpro.R;

import io.objectbox.annotation.Entity;

import app.sets.labels.LabelListItem;

@Entity
public final class LabelDb {
  private long id;
  private boolean selected;
  private String title;

  // ObjectBox builds labels with this constructor (entity flag 1) and then sets id and title.
  public LabelDb() {
    this(0L, "", false);
  }

  public LabelDb(long id, String title, boolean selected) {
    Intrinsics.checkNotNullParameter(title, "title");
    this.id = id;
    this.title = title;
    this.selected = selected;
  }

  // Default-argument constructor: set bits in mask select the default values
  public LabelDb(long id, String title, boolean selected, int mask, DefaultConstructorMarker marker) {
    // Bit 2 replaces title with an empty string and bit 4 replaces selected with false; the id is
    // always taken as given. For example mask 6 with any title yields an empty, unselected label.
    this(id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? false : selected);
  }
  public final long getId() {
    return this.id;
  }

  public final void setId(long id) {
    this.id = id;
  }

  public final boolean isSelected() {
    return this.selected;
  }

  public final void setSelected(boolean selected) {
    this.selected = selected;
  }

  public final String getTitle() {
    return this.title;
  }

  /**
   * Passes the id, the title and the label drawable; the selected state is not carried over.
   */
  public final LabelListItem toListItem() {
    return new LabelListItem(this.id, 15, this.title, R.drawable.ic_label);
  }
}
