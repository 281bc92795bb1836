/*
 * Treats null and empty collections alike, so callers need no separate null check.
 */
package app.textsticker;

import java.util.Collection;

/** Collection checks for TextStickerView. */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
