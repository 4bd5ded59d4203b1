/*
 * Receives the non-null MenuItem of a tapped menu row.
 */
package app.menu;

public interface OnMenuItemSelectedListener {
   void onItemSelected(MenuItem item);
}
