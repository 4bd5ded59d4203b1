package app.sets.labels;

/**
 * A row of the labels drawer: the label's id, the row type, its title and icon.
 */
public final class LabelListItem {
    public final long id;
    public final int type;
    public final String title;
    public final int iconRes;

    public LabelListItem(long id, int type, String title, int iconRes) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.iconRes = iconRes;
    }
}
