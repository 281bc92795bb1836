// Stands in for androidx.core.content.ContextCompat: colours and drawables read from a context's
// theme (d = getColor, f = getDrawable); b.h.e.a_2 is its shrunk twin.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int d(Context context, int id) {
        return getColor(context, id);
    }

    public static Drawable f(Context context, int id) {
        return context.getDrawable(id);
    }
}
