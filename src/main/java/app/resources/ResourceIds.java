/*
 * Fixed table of Android attribute resource ids, kept in this exact order.
 */
package app.resources;

public final class ResourceIds {
   public static final int[] attrIds = new int[]{16842948, 16842987, 16842993, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903535, 2130903800, 2130903861, 2130903872};
}
