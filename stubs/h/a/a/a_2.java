// Stand-in for the pop-up picker's shrunk item `h.a.a.a_2`: an id, a label and an optional icon.
package h.a.a;

public class a_2 {
    final int id;
    final String title;
    final int icon;

    public a_2(int id, String title) {
        this(id, title, 0);
    }

    public a_2(int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    /** The label, the same string object the item was made with. */
    public String c() {
        return title;
    }
}
