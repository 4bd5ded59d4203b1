package app.image;

/**
 * Model defining the scale types
 */
public enum ScaleType
{
  /**
   * Declaration order fixes ordinal() and values() order; reordering changes both.
   */
  CLEAR, FIT_XY, CROP
}
