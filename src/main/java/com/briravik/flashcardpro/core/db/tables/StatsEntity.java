/*
 * Tells ObjectBox how Stats maps to columns. StatsCursor reads its column numbers straight from
 * these Property fields through .id, so the ids here decide where put writes each value. The id
 * getter and cursor factory are the remaining pieces the store asks for.
 */
package com.briravik.flashcardpro.core.db.tables;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes the Stats entity (model id 4) and its properties to ObjectBox.
 */
public final class StatsEntity implements EntityInfo<Stats> {
  public static final StatsEntity INSTANCE = new StatsEntity();
  public static final StatsIdProperty idProperty = new StatsIdProperty();

  public static final Property<Stats> id = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
  public static final Property<Stats> setId = new Property<>(INSTANCE, 1, 2, long.class, "setId");
  public static final Property<Stats> accuracy = new Property<>(INSTANCE, 2, 3, int.class, "accuracy");
  /**
   * numberOfCards and studyDuration swap places: ordinals 3 and 4 but ids 6 and 5, and no property
   * uses id 4. The ordinals must match the allProperties index, and the ids must match the stored
   * model.
   */
  public static final Property<Stats> numberOfCards = new Property<>(INSTANCE, 3, 6, int.class, "numberOfCards");
  public static final Property<Stats> studyDuration = new Property<>(INSTANCE, 4, 5, long.class, "studyDuration");

  @SuppressWarnings("unchecked")
  public static final Property<Stats>[] allProperties = new Property[] {id, setId, accuracy, numberOfCards, studyDuration};

  @Override
  public String getEntityName() {
    return "Stats";
  }

  @Override
  public String getDbName() {
    return "Stats";
  }

  @Override
  public Class<Stats> getEntityClass() {
    return Stats.class;
  }

  @Override
  public int getEntityId() {
    return 4;
  }

  @Override
  public Property<Stats>[] getAllProperties() {
    return allProperties;
  }

  @Override
  public Property<Stats> getIdProperty() {
    return id;
  }

  @Override
  public IdGetter<Stats> getIdGetter() {
    return idProperty;
  }

  @Override
  public CursorFactory<Stats> getCursorFactory() {
    return new StatsCursor.StatsCursorFactory();
  }

  public static final class StatsIdProperty implements IdGetter<Stats> {
    @Override
    public long getId(Stats stats) {
      return stats.getId();
    }
  }
}
