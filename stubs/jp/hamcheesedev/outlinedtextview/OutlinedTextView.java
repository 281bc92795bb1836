// Stand-in for jp.hamcheesedev.outlinedtextview.OutlinedTextView: a TextView whose text is drawn with an outline.
package jp.hamcheesedev.outlinedtextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class OutlinedTextView extends TextView {
    private final float outlineWidth;

    public OutlinedTextView(Context context) {
        this(context, null);
    }

    public OutlinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The outline is fixed here at 2dp and black, and the attributes are not read, while the
        // library lets its outline colour and width be set.
        outlineWidth = 2 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outlineWidth);
            paint.setColor(Color.BLACK);
            int count = canvas.save();
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            layout.draw(canvas);
            canvas.restoreToCount(count);
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
