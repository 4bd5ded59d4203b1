/*
 * Two fixed Android attribute id tables, kept in this exact order.
 */
package app.theme2;

public final class ComponentAttrs {
   public static final int[] attrsPrimary = new int[] {2130903527, 2130903885};
   public static final int[] attrsSecondary = new int[] {16842931, 2130903536, 2130903537, 2130903538, 2130903587, 2130903597, 2130903598};
}
