// Stand-in for com.theartofdev.edmodo.cropper.CropImageView: shows the image with the centred crop
// window of the asked aspect ratio (optional guidelines) and cuts that window out; plus its option types and result.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

public class CropImageView extends View {
    /**
     * Only ON exists here, while the library also has OFF and ON_TOUCH.
     */
    public enum Guidelines { ON }

    /** RESIZE_INSIDE shrinks a larger crop to fit the asked size; RESIZE_FIT scales it up or down to fit. */
    public enum RequestSizeOptions { RESIZE_INSIDE, RESIZE_FIT }

    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** File URI of the cropped image. */
        public Uri getUri() {
            return uri;
        }

        /** The error, when cropping failed. */
        public Exception getError() {
            return error;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap bitmap;
    private final int aspectX, aspectY;
    private final boolean guidelines;

    CropImageView(Context context, Bitmap bitmap, int aspectX, int aspectY, Guidelines guidelines) {
        super(context);
        this.bitmap = bitmap;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.guidelines = guidelines == Guidelines.ON;
    }

    /** The crop window in bitmap pixels: the largest centred rectangle of the aspect ratio. */
    Rect cropRect() {
        // The window here is always centred and fixed, while the library's view lets the user drag
        // and resize it.
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (aspectX <= 0 || aspectY <= 0) return new Rect(0, 0, w, h);
        int cw = w, ch = (int) ((long) w * aspectY / aspectX);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * aspectX / aspectY);
        }
        cw = Math.max(1, cw);
        ch = Math.max(1, ch);
        int left = (w - cw) / 2, top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    /** The cropped bitmap, scaled to the requested size as the option says (no size: as cut). */
    Bitmap crop(int reqWidth, int reqHeight, RequestSizeOptions option) {
        Rect r = cropRect();
        Bitmap out = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        if (reqWidth <= 0 || reqHeight <= 0 || option == null) return out;
        float scale = Math.min((float) reqWidth / out.getWidth(), (float) reqHeight / out.getHeight());
        if (option == RequestSizeOptions.RESIZE_INSIDE && scale >= 1) return out;
        return Bitmap.createScaledBitmap(out, Math.max(1, Math.round(out.getWidth() * scale)),
                Math.max(1, Math.round(out.getHeight() * scale)), true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float dx = (getWidth() - bitmap.getWidth() * scale) / 2, dy = (getHeight() - bitmap.getHeight() * scale) / 2;
        RectF shown = new RectF(dx, dy, dx + bitmap.getWidth() * scale, dy + bitmap.getHeight() * scale);
        canvas.drawBitmap(bitmap, null, shown, paint);
        Rect r = cropRect();
        RectF win = new RectF(dx + r.left * scale, dy + r.top * scale, dx + r.right * scale, dy + r.bottom * scale);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(shown.left, shown.top, shown.right, win.top, paint);
        canvas.drawRect(shown.left, win.bottom, shown.right, shown.bottom, paint);
        canvas.drawRect(shown.left, win.top, win.left, win.bottom, paint);
        canvas.drawRect(win.right, win.top, shown.right, win.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRect(win, paint);
        if (guidelines) {
            for (int n = 1; n < 3; n++) {
                float x = win.left + win.width() * n / 3, y = win.top + win.height() * n / 3;
                canvas.drawLine(x, win.top, x, win.bottom, paint);
                canvas.drawLine(win.left, y, win.right, y, paint);
            }
        }
    }
}
