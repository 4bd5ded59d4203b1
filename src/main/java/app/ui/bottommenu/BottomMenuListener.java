/*
 * Callbacks for a click on a bottom menu row and for dismissal of the menu.
 */
package app.ui.bottommenu;

public interface BottomMenuListener {

    void onItemClicked(BottomMenuItem item);

    void onMenuDismissed();

}
