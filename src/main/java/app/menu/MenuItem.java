/*
 * Holds a menu id and the title MenuAdapter shows for it.
 */
package app.menu;

public final class MenuItem {
   public int menuId;
   public String title;

   public MenuItem(int menuId, String title) {
      this.menuId = menuId;
      this.title = title;
   }
}
