/*
 * One bottom menu row: a float count, description text and an image resource id.
 */
package app.ui.bottommenu;

public final class BottomMenuItem {

    public float count;
    public String  desc;
    public int imageRes;

    public BottomMenuItem(float count, String  desc, int imageRes) {
        this.count = count;
        this.desc = desc;
        this.imageRes = imageRes;
    }

}
