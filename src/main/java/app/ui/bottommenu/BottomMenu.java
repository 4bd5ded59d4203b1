/*
 * Holds the rows of a bottom menu in one list that mixes BottomMenuItem rows and MenuItem entries.
 * addItem and addEntry append rows, and getItem and getEntry read a position back only if it holds
 * the matching type, returning null otherwise. The four-argument constructor resolves colors from
 * flag bits and a requested mode, then delegates to the three-argument one, which stores the mode
 * and an empty list.
 */
package app.ui.bottommenu;

import java.util.ArrayList;

import app.menu.MenuItem;

public final class BottomMenu {

    public int mode;
    public final ArrayList<BottomMenuItem> items;

    // ===========================
    // Constructors
    // ===========================

    public BottomMenu(int textColorRes, int dividerColorRes, int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
                this.items = new ArrayList<>();
                break;
            case 1:
            default:
                this.items = new ArrayList<>();
                break;
        }
    }

    public BottomMenu() {
        // Flags 3 select both default colors, and requested mode 0 gives mode 0.
        this(0, 0, 3, 0);
    }

    // The low bits of `defaultColorFlags` pick the default text and divider colors.
    public BottomMenu(int textColorRes, int dividerColorRes, int defaultColorFlags, int requestedMode) {
    	// For example, defaultColorFlags = 3 replaces both colors. Any requestedMode other than 1 gives mode 0.
    	this((defaultColorFlags & 1) != 0 ? android.R.attr.textColorPrimary : textColorRes,
                (defaultColorFlags & 2) != 0 ? android.R.color.white       : dividerColorRes, requestedMode == 1 ? 1 :0);
    }

    // ===========================
    // Adding items
    // ===========================

    public void addItem(float count, String  desc, int imageRes) {
        items.add(new BottomMenuItem(count, desc, imageRes));
    }

    // Entries share the item list with BottomMenuItem instances.
    public void addEntry(int id, String title) {
        ((ArrayList) items).add(new MenuItem(id, title));
    }

    // ===========================
    // Accessors
    // ===========================

    public final int count() {
        // Both modes count every row, entries included.
        return switch (mode) {
            case 0 -> items.size();
            
            default -> items.size();
        };
    }

    public BottomMenuItem getItem(int pos) {
        // Out-of-range positions return null, including the -1 that a RecyclerView reports for a
        // holder without a position.
        if (pos < 0 || pos >= items.size()) return null;
        Object row = ((ArrayList) items).get(pos);
        return row instanceof BottomMenuItem ? (BottomMenuItem) row : null;
    }

    public MenuItem getEntry(int pos) {
        if (pos < 0 || pos >= items.size()) return null;
        Object row = ((ArrayList) items).get(pos);
        return row instanceof MenuItem ? (MenuItem) row : null;
    }

}
