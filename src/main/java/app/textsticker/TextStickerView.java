/*
 * Draws a block of text on a View that the user can move, scale, rotate and restyle by touch. On
 * each onDraw the text is split into lines. drawControls then calls drawText, which measures the
 * lines, rebuilds contentRect around the origin point and paints the background, fill and optional
 * stroke under a scale and rotation; drawControls then places the close and rotate handles on that
 * rect's corners. onTouchEvent hit-tests those handles and the rotated rect, and either moves the
 * origin, calls scaleRotate, or asks the hosting MainActivity to select, restyle or remove the
 * text. Setters change the shared paints and flags and request a redraw.
 */
package app.textsticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;


/**
 * Cloneable lets clone() copy this sticker field by field. Most drawing state sits in mutable
 * fields that drawText rewrites on every frame, so geometry read between draws reflects the last
 * drawn frame.
 */
public class TextStickerView extends View implements Cloneable {
    /**
     * Shared base for text size. initView starts every sticker at three units, which is a paint
     * text size of 60 with the value assigned below.
     */
    public static float textSizeUnit;
    /**
     * Longest gap in milliseconds between an ACTION_DOWN inside the text and the following release
     * for that release to open the text style panel.
     */
    private static int clickTimeout = 200;
    static {
        TextStickerView.textSizeUnit = 20.0f;
    }

    /**
     * When true, drawText writes the whole text along a circle of circleRadius around the content
     * center instead of line by line, and paints no background.
     */
    public Boolean curved;


    private EditText editText;
    public Boolean strokeEnabled;
    public int hrPadding;
    public Typeface typeface;
    public int vrPadding;


    /**
     * Fill paint for the text. strokePaint draws the same glyphs at the same positions, so the
     * setters keep text size, typeface, alignment and underline matched between the two.
     */
    public TextPaint textPaint;
    private Paint bgPaint;
    private Paint borderPaint;
    public Paint strokePaint;
    /**
     * Union of the per-line bounds, shifted to the text origin; drawText rebuilds it from zero on
     * each call.
     */
    public Rect textBounds;
    /**
     * Padded and then scaled area around the text; the hit test, the border and both handles are
     * placed from it.
     */
    private RectF contentRect;
    Rect backgroundRect;
    private Bitmap closeIcon;
    public int closeIconRes;
    private Rect closeIconSrc;
    private RectF closeIconBounds;
    /**
     * Drawing origin after drawText shifts x for center or right alignment.
     */
    int textX, textY;
    /**
     * baselineY moves down one textHeight per line while drawing; lineBaselineY keeps the first
     * line's baseline.
     */
    int baselineY, lineBaselineY;
    float textPathOffsetX, textPathOffsetY;
    float circleRadius;
    public int defaultColor;
    /**
     * Gesture state: 2 idle, 3 dragging the text, 4 scaling and rotating from the handle, 5 delete
     * requested from the close handle.
     */
    private int touchMode;
    /**
     * Anchor point given to drawText as the text origin; dragging, moveTo and resetPosition change
     * it.
     */
    public int centerX;
    public int centerY;
    /**
     * Last pointer position used to compute move deltas; in drag mode it advances only by whole
     * pixels.
     */
    private float lastX;
    private float lastY;
    float lastTouchX, lastTouchY;
    /**
     * Rotation in degrees, applied around the content center; scaleRotate adds to it without
     * wrapping.
     */
    public float rotateAngle;
    float canvasWidth;
    public int txtbgColorRadius;
    public float bgRadiusX;
    public float bgRadiusY;
    public int alpha;

    private float txtbgRadiusProgress;
    private float txtbgAlphaProgress;
    private float txtbgHrProgress;
    private float txtbgVrProgress;


    private Bitmap rotateIcon;
    private Rect rotateIconSrc;
    private Path textPath;
    private RectF rotateIconBounds;
    Path.Direction pathDirection;

    public String text;
    boolean selected;
    private boolean shadowEnabled;
    private boolean bgColorEnabled;
    private boolean bgImageFlag;
    private float shadowDx;
    private float shadowDy;
    private float shadowRadius;
    boolean solidColorEnabled;
    boolean bgImageEnabled;
    Paint bgImagePaint;
    Bitmap bgBitmap;
    /**
     * Cumulative scale from the rotate handle. drawText copies it into scaleValue, and getScale
     * reports that copy.
     */
    public float scaleFactor;
    int textHeight;
    private boolean firstMeasure;
    public boolean showControls;
    private boolean autoNewline;
    /**
     * Text split on newline characters by splitLines; an empty list means drawText draws nothing.
     */
    private List<String> lines;
    /**
     * Reused point, so the hit test allocates nothing per touch event.
     */
    private Point tmpPoint;
    MainActivity activity;
    boolean dragged;
    boolean centerPositioned;
    float scaleValue;
    /**
     * Set when a touch goes down inside the text; together with clickTimeout it turns a quick
     * release into opening the style panel.
     */
    boolean clickPending;
    private long touchDownTime;
    int identifier;

    /**
     * True only after a touch went down inside the text; every ACTION_DOWN clears it first.
     */
    public Boolean selectedFlag;
    private long pressStartTime;
    private long pressDuration;
    private long lastUpdateTime;
    /**
     * Shared between the release handling and the delayed Handler message, so the message skips
     * logging once the press has already been classified as long.
     */
    private boolean longPressed;

    private long doubleTapTimeout;
    private long longPressTimeout;
    private boolean bold;
    private boolean italic;
    private boolean underline;
    private boolean alignLeft;
    private boolean alignRight;
    private boolean alignCenter;
    private boolean editable;
    private float textSizePercent;
    private String fontPath;
    private String textFill;
    private String textFillType;
    private String bgContentType;
    private String bgFill;
    private int alignCode;
    private int styleCode;
    private float leftValue;
    private float topValue;
    Context context;

    public TextStickerView(final Context context) {
        super(context);
        hrPadding = 10;
        vrPadding = 0;
        textPaint = new TextPaint();
        bgPaint = new Paint();
        borderPaint = new Paint();
        textBounds = new Rect();
        contentRect = new RectF();
        closeIconSrc = new Rect();
        rotateIconSrc = new Rect();
        closeIconBounds = new RectF();
        rotateIconBounds = new RectF();
        // 2 is the idle gesture state.
        touchMode = 2;
        centerX = 0;
        centerY = 0;
        lastX = 0.0f;
        lastY = 0.0f;
        rotateAngle = 0.0f;
        scaleFactor = 1.0f;
        firstMeasure = true;
        showControls = true;
        autoNewline = false;
        lines = new ArrayList<String>(2);
        text = "";
        tmpPoint = new Point(0, 0);
        identifier = -1;
        strokeEnabled = Boolean.valueOf(false);
        selected = false;
        shadowRadius = 0.0f;
        shadowDx = 0.0f;
        shadowDy = 0.0f;
        shadowEnabled = false;
        bgColorEnabled = false;
        bgImageFlag = false;
        closeIconRes = R.drawable.ic_information_1;
        defaultColor = -65536;
        txtbgColorRadius = 0;
        alpha = 255;
        txtbgRadiusProgress = 0.0f;
        txtbgAlphaProgress = 0.0f;
        txtbgHrProgress = 0.0f;
        txtbgVrProgress = 0.0f;
        solidColorEnabled = false;
        bgImageEnabled = false;
        bgImagePaint = new Paint();
        bgBitmap = null;
        textHeight = 0;
        dragged = false;
        centerPositioned = false;
        scaleValue = 1.0f;
        clickPending = false;
        curved = Boolean.valueOf(false);
        pathDirection = Path.Direction.CW;
        selectedFlag = Boolean.valueOf(false);
        lastUpdateTime = 0L;
        longPressed = false;
        bold = false;
        italic = false;
        underline = false;
        alignLeft = false;
        alignRight = false;
        alignCenter = false;
        // System gesture timeouts in milliseconds, read once. The release handling compares press
        // length against longPressTimeout and delays the single-press check by doubleTapTimeout.
        doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        longPressTimeout = ViewConfiguration.getLongPressTimeout();
        editable = false;
        // initView needs the paints, rects and icon bounds created above, and it casts the context
        // to MainActivity, so the context passed in must be that activity.
        this.initView(context);
        this.context = context;
    }

    /**
     * Tests a touch against the unrotated contentRect by rotating the point by the negative angle
     * around the same center used for drawing.
     */
    private boolean isTouchInside(final float n, final float n2) {
        // Coordinates are truncated to whole pixels because Point holds ints.
        tmpPoint.set((int)n, (int)n2);
        // undo the sticker rotation before testing the touch point
        GeometryUtils.rotatePoint(tmpPoint, this.contentRect.centerX(), this.contentRect.centerY(), -this.rotateAngle);
        return this.contentRect.contains((float)tmpPoint.x, (float)tmpPoint.y);
    }

    /**
     * Draws the sticker and, when showControls is set, its border and handles. Handle bounds are
     * recomputed on every draw even while hidden, and onTouchEvent hit-tests those stored bounds.
     */
    private void drawControls(final Canvas canvas) {
        // Must run first: drawText rebuilds contentRect, and the handle placement below reads it.
        this.drawContent(canvas);
        // Half the close icon width, used to center both handles on the top-left and bottom-right
        // corners of contentRect.
        final int n = (int)this.closeIconBounds.width() >> 1;
        this.closeIconBounds.offsetTo(this.contentRect.left - n, this.contentRect.top - n);
        this.rotateIconBounds.offsetTo(this.contentRect.right - n, this.contentRect.bottom - n);
        // Both handle rects are turned with the sticker around the content center, so onTouchEvent
        // can test them against raw touch coordinates.
        GeometryUtils.rotateRect(this.closeIconBounds, this.contentRect.centerX(), this.contentRect.centerY(), this.rotateAngle);
        GeometryUtils.rotateRect(this.rotateIconBounds, this.contentRect.centerX(), this.contentRect.centerY(), this.rotateAngle);
        if (this.showControls) {
            canvas.save();
            canvas.rotate(this.rotateAngle, this.contentRect.centerX(), this.contentRect.centerY());
            // The outline shows only when neither a solid color nor an image background is drawn.
            if (!this.solidColorEnabled && !this.bgImageEnabled) {
                canvas.drawRect(this.contentRect, this.borderPaint);
            }
            canvas.restore();
            // The icons go on the unrotated canvas because their bounds were already rotated
            // above.
            canvas.drawBitmap(this.closeIcon, this.closeIconSrc, this.closeIconBounds, null);
            canvas.drawBitmap(this.rotateIcon, this.rotateIconSrc, this.rotateIconBounds, null);
        }
    }

    private void drawContent(final Canvas canvas) {
        this.drawText(canvas, this.centerX, this.centerY, this.scaleFactor, this.rotateAngle);
    }

    /**
     * Returns a new ARGB_8888 copy of the bitmap with rounded corners; the input bitmap is only
     * read.
     */
    public static Bitmap roundCorners(final Bitmap bitmap, final int n) {
        final Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap2);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        // Corner radius is one and a half times n, rounded: n of 10 gives 15, and n of 7 gives
        // 10.5, which rounds to 11.
        final float round = Math.round(1.5 * (double)n);
        paint.setAntiAlias(true);
        // Starts fully transparent, so the area outside the rounded rect stays clear.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, round, round, paint);
        // SRC_IN keeps the bitmap's pixels only where the rounded rect was painted, so only the
        // mask's coverage shapes the result, not its color.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return bitmap2;
    }

    /**
     * Creates strokePaint, loads both handle icons and sets the default paints. Every later setter
     * that touches strokePaint depends on this having run.
     */
    private void initView(Context context) {
        this.strokePaint = new Paint();
        this.strokePaint.setTextAlign(Paint.Align.LEFT);
        // Hard cast: touch handling and getGrid call back into this activity.
        this.activity = (MainActivity)context;
        this.bgPaint.setColor(Color.parseColor("#66ff0000"));
        this.closeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.cancle);
        this.rotateIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.rotate);
        // Source rects cover the whole icon bitmap. The bounds start at the icon's own size, and
        // drawControls only moves them.
        this.closeIconSrc.set(0, 0, this.closeIcon.getWidth(), this.closeIcon.getHeight());
        this.rotateIconSrc.set(0, 0, this.rotateIcon.getWidth(), this.rotateIcon.getHeight());
        this.closeIconBounds = new RectF(0.0f, 0.0f, (float)this.closeIcon.getWidth(), (float)this.closeIcon.getHeight());
        this.rotateIconBounds = new RectF(0.0f, 0.0f, (float)this.rotateIcon.getWidth(), (float)this.rotateIcon.getHeight());
        this.textPaint.setColor(Color.BLACK);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // Starting size is textSizeUnit times three.
        this.textPaint.setTextSize(TextStickerView.textSizeUnit * 3.0f);
        this.textPaint.setAntiAlias(true);
        // This later LEFT call replaces the CENTER set above, so new stickers start left aligned,
        // matching the flags set just below.
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.borderPaint.setColor(Color.BLACK);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(2.0f);
        this.borderPaint.setAntiAlias(true);
        this.setLeft(true);
        this.setRight(false);
        this.setCenter(false);
        this.editable = true;
    }

    /**
     * Empties the attached EditText if setEditText supplied one; the sticker's own text is not
     * changed here.
     */
    public void clearText() {
        if (this.editText != null) {
            this.editText.setText((CharSequence)null);
        }
    }

    /**
     * Shallow copy from Object.clone: the clone shares the same Paint, Rect, list and Bitmap
     * objects, so restyling one changes the other.
     */
    @Override
    public TextStickerView clone() throws CloneNotSupportedException {
        return (TextStickerView)super.clone();
    }

    /**
     * Derives the code from textPaint's alignment: 1 left, 2 center, 3 right. This call overwrites
     * any value stored by setAlign.
     */
    public int getAlign() {
        if (this.textPaint.getTextAlign() == Paint.Align.LEFT) {
            this.alignCode = 1;
        } else if (this.textPaint.getTextAlign() == Paint.Align.RIGHT) {
            this.alignCode = 3;
        } else if (this.textPaint.getTextAlign() == Paint.Align.CENTER) {
            this.alignCode = 2;
        }
        return this.alignCode;
    }

    public String getBg_contenttype() {
        return this.bgContentType;
    }

    public String getBg_fill() {
        return this.bgFill;
    }

    public float getCanvasWidth() {
        return this.canvasWidth;
    }

    public String getFontpath() {
        return this.fontPath;
    }

    /**
     * Builds a bitmap the size of the view with a white border and an eight by eight guide grid.
     * Seven lines run each way; the middle ones are solid and the rest dashed.
     */
    public Bitmap getGrid() {
        final int width = this.getWidth();
        final int height = this.getHeight();
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint(1);
        // Row and column spacing are an eighth of the size, using integer division: an 800 by 600
        // view spaces columns 100 apart and rows 75 apart.
        final int n = height / 8;
        final int n2 = width / 8;
        paint.setARGB(255, 0, 0, 0);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(this.activity.getResources().getColor(R.color.white));
        paint.setStrokeWidth(4.0f);
        canvas.drawRect(0.0f, 0.0f, (float)width, (float)height, paint);
        int n3 = 0;
        int n4 = 0;
        // Seven lines each way split the view into eight bands.
        for (int i = 0; i < 7; ++i) {
            final int n5 = n3 + n;
            final int n6 = n4 + n2;
            // The fourth line sits at four eighths, the middle of the view, and is drawn solid and
            // thicker.
            if (i == 3) {
                // solid center lines
                paint.setPathEffect(null);
                paint.setStrokeWidth(3.0f);
                canvas.drawLine(0.0f, (float)n5, (float)width, (float)n5, paint);
                canvas.drawLine((float)n6, 0.0f, (float)n6, (float)height, paint);
            } else {
                paint.setStrokeWidth(2.0f);
                paint.setPathEffect(new DashPathEffect(new float[] { 10.0f, 10.0f }, 0.0f));
                canvas.drawLine(0.0f, (float)n5, (float)width, (float)n5, paint);
                canvas.drawLine((float)n6, 0.0f, (float)n6, (float)height, paint);
            }
            n3 = n5;
            n4 = n6;
        }
        canvas.save();
        return bitmap;
    }

    public int getIdentifier() {
        return this.identifier;
    }

    /**
     * Returns the text's left edge inside the padding and also stores it in leftValue.
     */
    public float getLeft_value() {
        return this.leftValue = this.contentRect.left + this.hrPadding;
    }

    public float getRotateAngle() {
        return this.rotateAngle;
    }

    /**
     * Reports the scale used by the last drawText call, not any scaleFactor change made since
     * then.
     */
    public float getScale() {
        return this.scaleValue;
    }

    public float getShadowDx() {
        return this.shadowDx;
    }

    public float getShadowDy() {
        return this.shadowDy;
    }

    public float getShadowRadius() {
        return this.shadowRadius;
    }

    /**
     * Text size as a percent of view height: size 60 in a 600-pixel-tall view gives 10. Before
     * layout the height is 0, and float division then yields Infinity.
     */
    public float getSize() {
        return this.textSizePercent = this.textPaint.getTextSize() * 100.0f / this.getHeight();
    }

    public Paint getStrokePaint() {
        return this.strokePaint;
    }

    /**
     * Encodes the three style flags as a code: 0 none, 1 bold, 2 italic, 3 underline, 4 bold and
     * italic, 5 bold and underline, 6 italic and underline, 7 all three. The eight branches cover
     * every combination, so the result always reflects the flags and replaces anything setStyle
     * stored.
     */
    public int getStyle() {
        if (!this.isBold() && !this.isItalic() && !this.isUnderline()) {
            this.styleCode = 0;
        } else if (this.isBold() && !this.isItalic() && !this.isUnderline()) {
            this.styleCode = 1;
        } else if (!this.isBold() && this.isItalic() && !this.isUnderline()) {
            this.styleCode = 2;
        } else if (!this.isBold() && !this.isItalic() && this.isUnderline()) {
            this.styleCode = 3;
        } else if (this.isBold() && this.isItalic() && !this.isUnderline()) {
            this.styleCode = 4;
        } else if (this.isBold() && !this.isItalic() && this.isUnderline()) {
            this.styleCode = 5;
        } else if (!this.isBold() && this.isItalic() && this.isUnderline()) {
            this.styleCode = 6;
        } else if (this.isBold() && this.isItalic() && this.isUnderline()) {
            this.styleCode = 7;
        }
        return this.styleCode;
    }

    /**
     * Encodes bgBitmap as Base64 PNG text, so setTxtbgImage must have set the bitmap first. PNG is
     * lossless, so the quality argument has no effect.
     */
    public String getTextBgImageString() {
        final Bitmap bgBitmap = this.bgBitmap;
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bgBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), 1);
    }

    /**
     * contentRect shrunk by the paddings on each side, with 10 more pixels taken off the bottom.
     */
    public RectF getTextRect() {
        return new RectF(this.contentRect.left + this.hrPadding, this.contentRect.top + this.vrPadding, this.contentRect.right - this.hrPadding, this.contentRect.bottom - this.vrPadding - 10.0f);
    }

    public String getText_fill() {
        return this.textFill;
    }

    public String getText_fill_type() {
        return this.textFillType;
    }

    /**
     * Returns the padded top edge and also stores it in topValue.
     */
    public float getTop_value() {
        return this.topValue = this.contentRect.top + this.vrPadding;
    }

    public float getTxtbgAlphaProgress() {
        return this.txtbgAlphaProgress;
    }

    public float getTxtbgHrProgress() {
        return this.txtbgHrProgress;
    }

    public float getTxtbgRadiusProgress() {
        return this.txtbgRadiusProgress;
    }

    public float getTxtbgVrProgress() {
        return this.txtbgVrProgress;
    }

    public int getTxtbg_color_radius() {
        return this.txtbgColorRadius;
    }

    public Typeface getfontstyle() {
        return this.typeface;
    }

    public float getmRotateAngle() {
        return this.rotateAngle;
    }

    public float getmScale() {
        return this.scaleValue;
    }

    public String getmText() {
        return this.text;
    }

    public Paint getpaint() {
        return (Paint)this.textPaint;
    }

    public String gettext() {
        return this.text;
    }

    /**
     * Measures the lines, rebuilds textBounds and contentRect around the given origin, then draws
     * under the given scale and rotation. It also sets textHeight, scaleValue and the baselines
     * that other methods read afterwards.
     */
    public void drawText(final Canvas canvas, final int textX, final int textY, final float scaleValue, final float rotateAngle) {
        // splitLines must have filled lines first. With no lines, contentRect keeps its previous
        // value and nothing is drawn.
        if (CollectionUtils.isEmpty(this.lines)) {
            return;
        }
        // Stored first because the alignment step below may replace textX.
        this.textX = textX;
        this.textY = textY;
        this.textBounds.set(0, 0, 0, 0);
        final Rect rect = new Rect();
        final Paint.FontMetricsInt fontMetricsInt = this.textPaint.getFontMetricsInt();
        // Line height comes from the font's top and bottom extents, not from the characters: a top
        // of -60 and a bottom of 15 give 75.
        this.textHeight = Math.abs(fontMetricsInt.top) + Math.abs(fontMetricsInt.bottom);
        // The typeface is applied before measuring so the bounds match the glyphs that are drawn.
        this.textPaint.setTypeface(this.getfontstyle());
        for (int i = 0; i < this.lines.size(); ++i) {
            final String s = this.lines.get(i);
            this.textPaint.getTextBounds(s, 0, s.length(), rect);
            // An empty line measures zero high; giving it a full textHeight keeps its space in the
            // block.
            if (rect.height() <= 0) {
                rect.set(0, 0, 0, this.textHeight);
            }
            GeometryUtils.appendLineRect(this.textBounds, rect, 0, this.textHeight);
        }
        // Line rects are measured relative to zero and then moved to the drawing origin.
        this.textBounds.offset(this.textX, this.textY);
        if (this.curved) {
            // Curved text gets room for the circle: width and height each grow by twice
            // circleRadius plus 140. For bounds at left 100 and 200 wide with radius 50, the rect
            // runs from -20 to 420.
            final float n = this.textBounds.left - this.circleRadius - 70.0f;
            final float n2 = this.textBounds.width() + n + this.circleRadius + 70.0f + 70.0f;
            final float circleRadius = this.circleRadius;
            final float n3 = this.textBounds.top - 70 - circleRadius;
            this.contentRect.set(n, n3, circleRadius + n2, circleRadius + n3 + this.textBounds.height() + 70.0f + 70.0f + this.circleRadius);
        } else {
            // Straight text: textBounds grown by hrPadding on the left and right and by vrPadding
            // on the top and bottom.
            this.contentRect.set((float)(this.textBounds.left - this.hrPadding), (float)(this.textBounds.top - this.vrPadding), (float)(this.hrPadding + this.textBounds.right), (float)(this.vrPadding + this.textBounds.bottom));
        }
        // For straight text, contentRect width here is the text width plus twice hrPadding. Center
        // alignment moves x half the text width in, and right alignment moves it the full width
        // in: with 220 of text and 10 of padding, center adds 110 and right adds 220.
        if (this.textPaint.getTextAlign() == Paint.Align.LEFT) {
            this.textX = textX;
            this.textY = textY;
        } else if (this.textPaint.getTextAlign() == Paint.Align.CENTER) {
            this.textX = textX + Math.round(this.contentRect.width() / 2.0f) - this.hrPadding;
            this.textY = textY;
        } else if (this.textPaint.getTextAlign() == Paint.Align.RIGHT) {
            this.textX = textX + Math.round(this.contentRect.width()) - this.hrPadding * 2;
            this.textY = textY;
        }
        this.scaleValue = scaleValue;
        // contentRect is scaled to match the canvas scale below, so the hit test and the handles
        // follow the drawn size.
        GeometryUtils.scaleRect(this.contentRect, scaleValue);
        canvas.save();
        // Scale and then rotate, both about the content center, so the text stays centered while
        // it grows and turns.
        canvas.scale(scaleValue, scaleValue, this.contentRect.centerX(), this.contentRect.centerY());
        canvas.rotate(rotateAngle, this.contentRect.centerX(), this.contentRect.centerY());
        this.baselineY = (this.lineBaselineY = (int)(this.textY + (this.textHeight >> 1) + this.textBounds.height() * 0.15));
        // Curved text is drawn in one pass along a new circle path each frame, using the whole
        // text rather than the split lines, with the stroke on top when enabled.
        if (this.curved) {
            (this.textPath = new Path()).addCircle(this.contentRect.centerX(), this.contentRect.centerY(), this.circleRadius, this.pathDirection);
            canvas.drawTextOnPath(this.text, this.textPath, this.textPathOffsetX, this.textPathOffsetY, this.textPaint);
            if (this.strokeEnabled) {
                canvas.drawTextOnPath(this.text, this.textPath, this.textPathOffsetX, this.textPathOffsetY, this.strokePaint);
            }
        } else {
            (this.backgroundRect = new Rect()).set(this.textBounds.left - this.hrPadding, this.textBounds.top - this.vrPadding, this.textBounds.left - this.hrPadding + this.textBounds.width() + this.hrPadding + this.hrPadding, this.textBounds.top - this.vrPadding + this.textBounds.height() + this.vrPadding + this.vrPadding);
            // backgroundRect matches the unscaled padded text rect, and the canvas transform
            // scales and turns it. The solid color takes priority over the image, and roundCorners
            // rebuilds the rounded image on every draw.
            if (this.solidColorEnabled) {
                canvas.drawRoundRect(new RectF(this.backgroundRect), this.bgRadiusX, this.bgRadiusY, this.bgImagePaint);
            } else if (this.bgImageEnabled) {
                canvas.drawBitmap(roundCorners(this.bgBitmap, Math.round(this.bgRadiusX)), (Rect)null, this.backgroundRect, (Paint)null);
            }
            // Each line is drawn at the same x and one textHeight lower than the last, with the
            // stroke pass over the fill.
            for (int j = 0; j < this.lines.size(); ++j) {
                canvas.drawText(this.lines.get(j), (float)this.textX, (float)this.baselineY, (Paint)this.textPaint);
                if (this.strokeEnabled) {
                    canvas.drawText(this.lines.get(j), (float)this.textX, (float)this.baselineY, this.strokePaint);
                }
                this.baselineY += this.textHeight;
            }
        }
        canvas.restore();
    }



    public boolean isBold() {
        return this.bold;
    }

    public boolean isItalic() {
        return this.italic;
    }

    public boolean isUnderline() {
        return this.underline;
    }

    /**
     * Rebuilds lines from text. Empty or null text returns early and leaves the previous lines in
     * place.
     */
    protected void splitLines() {
        if (TextUtils.isEmpty((CharSequence)this.text)) {
            return;
        }
        this.lines.clear();
        // String.split drops trailing empty strings, so a followed by two newlines yields one
        // line, while a newline followed by b yields an empty line and then b.
        for (final String s : this.text.split("\n")) {
            this.lines.add(s);
        }
    }

    /**
     * Records the canvas width, then resplits the text and draws on every frame. Empty text draws
     * nothing, not even the handles.
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        this.canvasWidth = canvas.getWidth();
        if (TextUtils.isEmpty((CharSequence)this.text)) {
            return;
        }
        this.splitLines();
        this.drawControls(canvas);
    }

    /**
     * On the first measure only, puts the origin at mid-width and a third of the height, unless
     * moveTo already placed it with centerPositioned set.
     */
    @Override
    protected void onMeasure(final int n, final int n2) {
        super.onMeasure(n, n2);
        if (this.firstMeasure) {
            this.firstMeasure = false;
            if (!this.centerPositioned) {
                this.resetPosition();
            }
        }
    }

    /**
     * Handles the sticker's gestures on the Android action codes 0 down, 1 up, 2 move and 3
     * cancel. The keyboard is hidden on every event, including moves.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        final int action = motionEvent.getAction();
        final float x = motionEvent.getX();
        final float y = motionEvent.getY();
        this.activity.hideKeyboard();
        switch (action) {
            // Up and cancel: when editable, the sticker returns to idle, and a release within
            // clickTimeout of a down inside the text opens the style panel. This branch always
            // returns false.
            case 1:
            case 3: {
                if (this.editable) {
                    this.selected = false;
                    this.invalidate();
                    this.touchMode = 2;
                    if (System.currentTimeMillis() - this.touchDownTime < clickTimeout && this.clickPending) {
                        this.activity.openTextStyleFragment();
                    }
                }
                // Classifies the press by its length. Beyond longPressTimeout it counts as long at
                // once; otherwise a message sent after doubleTapTimeout logs it as single unless
                // it was classified meanwhile.
                if (longPressed == false) {
                    pressDuration = System.currentTimeMillis() - pressStartTime;
                    if (pressDuration > longPressTimeout) {
                        longPressed = true;
                        Log.d("touchclick", "long");
                    }

                    else {

                        // report a single press once the double-tap window has passed
                        Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message message) {
                                if (longPressed == false) {
                                    longPressed = true;
                                    Log.d("touchclick", "single");
                                }
                            }
                        };
                        // A Handler created without a Looper argument binds to the current
                        // thread's looper, which here is the UI thread that delivers touch events.
                        handler.sendMessageDelayed(new Message(), doubleTapTimeout);
                    }
                }
                this.getScale();
                return false;
            }
            // Down: handle hits take priority over the text body and are tested in close, rotate,
            // body order against the bounds from the last draw.
            case 0: {
                selectedFlag = false;
                pressStartTime = System.currentTimeMillis();
                longPressed = false;
                if (this.closeIconBounds.contains(x, y)) {
                    // With controls hidden, touching where a handle was only reveals the controls
                    // instead of acting on it.
                    if (!this.showControls) {
                        this.showControls = true;
                    }
                    else {
                        this.touchMode = 5;
                    }
                }
                else if (this.rotateIconBounds.contains(x, y)) {
                    if (!this.showControls) {
                        this.showControls = true;
                    }
                    else {
                        // Scale and rotate start from the handle's center, not the exact touch
                        // point, so the first move delta includes the offset between the two.
                        this.touchMode = 4;
                        this.lastX = this.rotateIconBounds.centerX();
                        this.lastY = this.rotateIconBounds.centerY();
                        onTouchEvent = true;
                    }
                }
                else {
                    if (this.isTouchInside(x, y)) {
                        this.selected = true;
                        this.showControls = true;
                        // Enters drag mode and records the down point and time for the tap check
                        // on release.
                        this.touchMode = 3;
                        this.lastX = x;
                        this.lastY = y;
                        this.clickPending = true;
                        this.touchDownTime = System.currentTimeMillis();
                        onTouchEvent = true;
                        selectedFlag = true;

                        // Tells the activity which sticker was touched, by text and identifier.
                        activity.selectText(text, getIdentifier());

                        this.invalidate();
                    }
                    else {
                        // A touch outside hides the controls and lets the activity react.
                        this.showControls = false;
                        this.activity.hideTextWhenEmpty();
                        this.invalidate();
                    }
                }
                // The delete request is handled right away on down: state goes back to idle, and
                // the activity removes this text by text and identifier.
                if (this.touchMode == 5) {
                    this.touchMode = 2;
                    activity.removeText(text,identifier);

                    this.invalidate();
                }
                return onTouchEvent;
            }

            // Move: only editable stickers react, and an editable sticker consumes the event.
            case 2: {
                if (this.editable) {
                    if (this.touchMode == 3) {
                        this.touchMode = 3;
                        final float n = x - this.lastX;
                        final float n2 = y - this.lastY;
                        // Whole pixels move the sticker; the fraction stays in lastX and lastY for
                        // the next move.
                        this.centerX += (int)n;
                        this.centerY += (int)n2;
                        this.lastTouchX = x;
                        this.lastTouchY = y;
                        this.invalidate();
                        // lastX and lastY advance by the whole pixels that were applied. A move
                        // from 100 to 103.7 shifts the center by 3 and leaves lastX at 103, so the
                        // 0.7 carries into the next delta.
                        this.lastX += (int)n;
                        this.lastY += (int)n2;
                    } else if (this.touchMode == 4) {
                        this.touchMode = 4;
                        // Delta since the last move event; scaleRotate treats it as the handle's
                        // displacement.
                        this.scaleRotate(x - this.lastX, y - this.lastY);
                        this.invalidate();
                        this.lastX = x;
                        this.lastY = y;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return onTouchEvent;
            }
        }
    }


    /**
     * Zeroes contentRect, both icon source rects and both handle bounds.
     */
    public void resetBounds() {
        this.contentRect.set(0.0f, 0.0f, 0.0f, 0.0f);
        this.closeIconSrc.set(0, 0, 0, 0);
        this.rotateIconSrc.set(0, 0, 0, 0);
        this.closeIconBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        this.rotateIconBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Clears the underline flag, value 8, from both paints and keeps their other flags.
     */
    public void removeUnderline() {
        this.textPaint.setFlags(this.textPaint.getFlags() & 0xFFFFFFF7);
        this.strokePaint.setFlags(this.strokePaint.getFlags() & 0xFFFFFFF7);
        this.invalidate();
    }

    /**
     * Puts the origin at half the measured width and a third of the height, clears rotation and
     * scale, and empties lines until the next splitLines.
     */
    public void resetPosition() {
        this.centerX = this.getMeasuredWidth() / 2;
        this.centerY = this.getMeasuredHeight() / 3;
        this.rotateAngle = 0.0f;
        this.scaleFactor = 1.0f;
        this.lines.clear();
    }

    /**
     * Only stores the code. Alignment is applied by setalignment, and getAlign recomputes the code
     * from the paint.
     */
    public void setAlign(final int alignCode) {
        this.alignCode = alignCode;
    }

    /**
     * Requests a redraw only on a real change; postInvalidate also works from a thread other than
     * the UI thread.
     */
    public void setAutoNewline(final boolean autoNewline) {
        if (this.autoNewline != autoNewline) {
            this.autoNewline = autoNewline;
            this.postInvalidate();
        }
    }

    public void setBgColorChk(final boolean bgColorEnabled) {
        this.bgColorEnabled = bgColorEnabled;
    }

    public void setBg_contenttype(final String bgContentType) {
        this.bgContentType = bgContentType;
    }

    public void setBg_fill(final String bgFill) {
        this.bgFill = bgFill;
    }

    public void setBg_img(final boolean bgImageFlag) {
        this.bgImageFlag = bgImageFlag;
    }

    public void setCenter(final boolean alignCenter) {
        this.alignCenter = alignCenter;
    }

    public void setEditText(final EditText editText) {
        this.editText = editText;
    }

    public void setFontpath(final String fontPath) {
        this.fontPath = fontPath;
    }

    /**
     * Padding changes the size of contentRect and the background, so a redraw is requested.
     */
    public void setHrPadding(final int hrPadding) {
        this.hrPadding = hrPadding;
        this.invalidate();
    }

    public void setIdentifier(int n) {
        this.identifier = n;
    }

    public void setLeft(final boolean alignLeft) {
        this.alignLeft = alignLeft;
    }

    public void setLeft_value(final float leftValue) {
        this.leftValue = leftValue;
    }

    public void setRight(final boolean alignRight) {
        this.alignRight = alignRight;
    }

    public void setShadowDx(final float shadowDx) {
        this.shadowDx = shadowDx;
    }

    public void setShadowDy(final float shadowDy) {
        this.shadowDy = shadowDy;
    }

    public void setShadowRadius(final float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    /**
     * Only stores the value. Text size changes go through setTextSize, and getSize replaces this
     * value with one computed from the paint.
     */
    public void setSize(final float textSizePercent) {
        this.textSizePercent = textSizePercent;
    }

    /**
     * Only stores the code; getStyle recomputes it from the bold, italic and underline flags.
     */
    public void setStyle(final int styleCode) {
        this.styleCode = styleCode;
    }

    /**
     * The next draw resplits the new text; null or empty text draws nothing.
     */
    public void setText(final String text) {
        this.text = text;
        this.invalidate();
    }

    public void setTextColor(final int color) {
        if (this.textPaint != null) {
            this.textPaint.setColor(color);
            this.invalidate();
        }
    }

    public void setTextShadow(final boolean shadowEnabled) {
        this.shadowEnabled = shadowEnabled;
    }

    /**
     * Keeps the stroke paint the same size so the outline and the fill line up.
     */
    public void setTextSize(final float n) {
        this.textPaint.setTextSize(n);
        this.strokePaint.setTextSize(n);
        this.invalidate();
    }

    /**
     * When set, a shader paints the text fill instead of the plain color; the stroke is unchanged.
     */
    public void setTextTexture(final Shader shader) {
        if (this.textPaint != null) {
            this.textPaint.setShader(shader);
            this.invalidate();
        }
    }

    public void setText_fill(final String textFill) {
        this.textFill = textFill;
    }

    public void setText_fill_type(final String textFillType) {
        this.textFillType = textFillType;
    }

    public void setTop_value(final float topValue) {
        this.topValue = topValue;
    }

    public void setTxtbgAlphaProgress(final float txtbgAlphaProgress) {
        this.txtbgAlphaProgress = txtbgAlphaProgress;
    }

    public void setTxtbgHrProgress(final float txtbgHrProgress) {
        this.txtbgHrProgress = txtbgHrProgress;
    }

    public void setTxtbgRadiusProgress(final float txtbgRadiusProgress) {
        this.txtbgRadiusProgress = txtbgRadiusProgress;
    }

    public void setTxtbgVrProgress(final float txtbgVrProgress) {
        this.txtbgVrProgress = txtbgVrProgress;
    }

    public void setVrPadding(final int vrPadding) {
        this.vrPadding = vrPadding;
        this.invalidate();
    }

    /**
     * Sets the three alignment flags and both paints together; drawText reads the paint alignment
     * to offset x.
     */
    public void setalignment(final Paint.Align align) {
        if (align == Paint.Align.LEFT) {
            this.setLeft(true);
            this.setRight(false);
            this.setCenter(false);
        } else if (align == Paint.Align.RIGHT) {
            this.setLeft(false);
            this.setRight(true);
            this.setCenter(false);
        } else if (align == Paint.Align.CENTER) {
            this.setLeft(false);
            this.setRight(false);
            this.setCenter(true);
        }
        this.strokePaint.setTextAlign(align);
        this.textPaint.setTextAlign(align);
        this.invalidate();
    }

    /**
     * Image and solid backgrounds exclude each other: any call here turns the solid color off.
     */
    public void setbgimgenable(final boolean bgImageEnabled) {
        this.bgImageEnabled = bgImageEnabled;
        this.solidColorEnabled = false;
        this.invalidate();
    }

    /**
     * Records the flag that getStyle encodes; the paint is not changed here.
     */
    public void setbold(final boolean bold) {
        this.bold = bold;
    }

    /**
     * Stores the typeface and applies it to both paints; drawText also reapplies it to textPaint
     * before measuring.
     */
    public void setfontstyle(final Typeface typeface) {
        if (this.textPaint != null) {
            this.typeface = typeface;
            this.textPaint.setTypeface(typeface);
            this.strokePaint.setTypeface(this.typeface);
            this.invalidate();
        }
    }

    /**
     * Stored for getStyle only, like setbold.
     */
    public void setitelic(final boolean italic) {
        this.italic = italic;
    }

    /**
     * Turns the image background off. No redraw is requested here, so the change shows at the next
     * invalidate.
     */
    public void setsolidcolorenable(final boolean solidColorEnabled) {
        this.solidColorEnabled = solidColorEnabled;
        this.bgImageEnabled = false;
    }

    /**
     * Stored for getStyle; whether the underline is drawn follows addUnderline and
     * removeUnderline.
     */
    public void setunderlineCheck(final boolean underline) {
        this.underline = underline;
    }

    /**
     * Places the origin and hides the controls. Passing true for centerPositioned stops the first
     * onMeasure from moving it back.
     */
    public void moveTo(final int centerX, final int centerY, final boolean centerPositioned) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerPositioned = centerPositioned;
        this.showControls = false;
        this.invalidate();
    }

    /**
     * The shadow applies to textPaint only. Both offsets must lie strictly between -30 and 30, or
     * the call changes nothing but the enabled flag: dx 10 with dy 29.9 applies, and dx 30 does
     * not.
     */
    public void setShadow(final float shadowRadius, final float shadowDx, final float shadowDy, final int n, final boolean shadowEnabled) {
        this.shadowEnabled = shadowEnabled;
        if (shadowEnabled) {
            if (-30.0f < shadowDx && shadowDx < 30.0f && -30.0f < shadowDy && shadowDy < 30.0f) {
                this.textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, n);
                this.shadowRadius = shadowRadius;
                this.shadowDx = shadowDx;
                this.shadowDy = shadowDy;
                this.setShadowRadius(shadowRadius);
                this.setShadowDx(shadowDx);
                this.setShadowDy(shadowDy);
            }
        } else {
            // A radius of 0 removes the shadow layer; the stored offsets stay as they were.
            final Paint paint = (Paint)this.textPaint;
            final float n2 = this.shadowRadius = 0.0f;
            paint.setShadowLayer(n2, 0.0f, 0.0f, n);
        }
        this.invalidate();
    }

    /**
     * Loads drawable resource n and scales it to 100 by 100 without keeping its aspect; drawing it
     * also needs setbgimgenable(true).
     */
    public void setTxtbgImage(final int n, final int alpha) {
        this.bgImagePaint.setStyle(Paint.Style.FILL);
        this.bgImagePaint.setAntiAlias(true);
        this.bgImagePaint.setAlpha(alpha);
        this.bgBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.getResources(), n), 100, 100, true);
        this.invalidate();
    }

    /**
     * Sets the solid background color, its alpha and the corner radius; the radius also rounds the
     * image background.
     */
    public void setTxtbgColor(final int n, final float n2, final int alpha) {
        this.bgImagePaint.setStyle(Paint.Style.FILL);
        this.bgImagePaint.setColor(n);
        this.bgImagePaint.setAntiAlias(true);
        // setAlpha after setColor replaces the color's own alpha with the given value, 0 to 255.
        this.bgImagePaint.setAlpha(alpha);
        this.bgRadiusX = n2;
        this.bgRadiusY = n2;
        this.invalidate();
    }

    /**
     * Configures the outline pass: copies the current text size, uses a 2-pixel stroke style, and
     * turns the pass on or off.
     */
    public void setStroke(final int color, final boolean strokeEnabled) {
        this.strokeEnabled = strokeEnabled;
        this.strokePaint.setColor(color);
        this.strokePaint.setTextSize(this.textPaint.getTextSize());
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(2.0f);
        this.invalidate();
    }

    /**
     * Sets the underline flag, value 8, so both the fill and stroke passes draw the underline.
     */
    public void addUnderline() {
        this.textPaint.setFlags(this.textPaint.getFlags() | 0x8);
        this.strokePaint.setFlags(this.textPaint.getFlags() | 0x8);
        this.invalidate();
    }

    // scales by the change of distance from the center to the rotate handle
    // and rotates by the angle between the old and new handle vectors
    public void scaleRotate(final float n, final float n2) {
        // Vectors run from the content center to the handle center before and after the move.
        // Their length ratio is the scale step, and the angle between them is the rotation step.
        // Moving (30, 40) by (30, 40) to (60, 80) gives lengths 50 and 100, so the scale step is
        // 2.
        final float centerX = this.contentRect.centerX();
        final float centerY = this.contentRect.centerY();
        final float centerX2 = this.rotateIconBounds.centerX();
        final float centerY2 = this.rotateIconBounds.centerY();
        final float x = centerX2 - centerX;
        final float x2 = centerY2 - centerY;
        final float n3 = n + centerX2 - centerX;
        final float n4 = n2 + centerY2 - centerY;
        final float sqrt = (float)Math.sqrt(x * x + x2 * x2);
        final float sqrt2 = (float)Math.sqrt(n3 * n3 + n4 * n4);
        final float n5 = sqrt2 / sqrt;
        this.scaleFactor *= n5;
        // A step that would make the sticker narrower than 70 pixels is undone, and rotation is
        // skipped for this event.
        if (this.contentRect.width() * this.scaleFactor < 70.0f) {
            this.scaleFactor /= n5;
            return;
        }
        // Cosine of the angle, from the dot product over the product of lengths. Rounding can push
        // it just outside -1 to 1, where acos would give NaN, so such events skip rotation.
        final double n6 = (x * n3 + x2 * n4) / (sqrt * sqrt2);
        if (!(n6 > 1.0) && !(n6 < -1.0)) {
            int n7;
            // The sign of the cross product picks the direction. From (1, 0) to (0, 1) it is 1, so
            // 90 degrees is added, which is clockwise on screen where y grows downward.
            if (x * n4 - n3 * x2 > 0.0f) {
                n7 = 1;
            } else {
                n7 = -1;
            }
            this.rotateAngle += n7 * (float)Math.toDegrees(Math.acos(n6));
            final int wrappedAngle = (int)this.rotateAngle % 360;
        }
    }
}
