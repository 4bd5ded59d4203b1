package app.image;

/**
 * Holds custom attribute IDs.
 */
public final class ImageAttrs
{
  /**
   * Array holding all attribute IDs
   */
  public static final int[] attributeIds = {
  2130903739,
  2130903740,
  2130903741,
  2130903799};
}
