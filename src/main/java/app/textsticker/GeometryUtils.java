/*
 * Static helpers that change the passed Point, RectF or Rect in place and return nothing.
 * Rotations use the standard formula on screen coordinates, where y grows downward, so a positive
 * angle turns clockwise on screen.
 */
package app.textsticker;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Point and rectangle arithmetic for TextStickerView. Angles are in degrees, as Canvas.rotate
 * takes them.
 */
public class GeometryUtils {

    /** Turns the point about (centerX, centerY) by the angle, rounding to whole pixels. */
    public static void rotatePoint(Point point, float centerX, float centerY, float degrees) {
        double rad = Math.toRadians(degrees);
        double cos = Math.cos(rad);
        double sin = Math.sin(rad);
        double dx = point.x - centerX;
        double dy = point.y - centerY;
        // Example: (10, 0) turned about (0, 0) by 90 degrees gives cos near 0 and sin 1, so (0,
        // 10). Rounding hides the tiny error in cos(90).
        point.set((int) Math.round(centerX + dx * cos - dy * sin), (int) Math.round(centerY + dx * sin + dy * cos));
    }

    /**
     * Moves the rectangle so its centre is turned about (centerX, centerY) by the angle; its size
     * stays the same.
     */
    public static void rotateRect(RectF rect, float centerX, float centerY, float degrees) {
        double rad = Math.toRadians(degrees);
        double cos = Math.cos(rad);
        double sin = Math.sin(rad);
        double dx = rect.centerX() - centerX;
        double dy = rect.centerY() - centerY;
        float newX = (float) (centerX + dx * cos - dy * sin);
        float newY = (float) (centerY + dx * sin + dy * cos);
        // Offsetting by the centre's change moves the centre to (newX, newY) and keeps width and
        // height.
        rect.offset(newX - rect.centerX(), newY - rect.centerY());
    }

    /**
     * Adds a line below the block in bounds: the block widens to the line's width and grows by
     * lineHeight, plus lineSpacing when it already holds a line. A line with no height adds
     * nothing.
     */
    public static void appendLineRect(Rect bounds, Rect line, int lineSpacing, int lineHeight) {
        if (line.height() <= 0) {
            return;
        }
        // Spacing goes only between lines. Empty bounds (0,0,0,0), an 80-wide line, spacing 4 and
        // height 24 give (0,0,80,24). A 100-wide second line then gives right 100 and bottom
        // 24+4+24 = 52.
        if (bounds.height() > 0) {
            bounds.bottom += lineSpacing;
        }
        bounds.right = Math.max(bounds.right, bounds.left + line.width());
        bounds.bottom += lineHeight;
    }

    /** Scales the rectangle about its centre. */
    public static void scaleRect(RectF rect, float scale) {
        float halfW = rect.width() * scale / 2f;
        float halfH = rect.height() * scale / 2f;
        float cx = rect.centerX();
        float cy = rect.centerY();
        // Example: (0, 0, 100, 50) at scale 2 has centre (50, 25) and becomes (-50, -25, 150, 75).
        rect.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
    }
}
