// Stand-in for the pop-up picker's item me.piruin.quickaction.ActionItem: an id, a label and an optional
// icon.
package me.piruin.quickaction;

/**
 * The stub only exposes the title, while the library's item also has getters for its id and icon.
 */
public class ActionItem {
    final int id;
    final String title;
    final int icon;

    public ActionItem(int id, String title) {
        this(id, title, 0);
    }

    public ActionItem(int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    /** The label, the same string object the item was made with. */
    public String getTitle() {
        return title;
    }
}
