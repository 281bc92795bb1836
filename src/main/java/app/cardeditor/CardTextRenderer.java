/*
 * Rebuilds a saved card on screen: it decodes a base64 background image into the activity's main
 * image, works out the rectangle that image fills inside the card layout, and turns each JSON text
 * layer into a configured TextStickerView added to the activity's text layout. renderLayers drives
 * the order: the background is decoded on the UI thread in onPreExecute, then a runnable posted
 * back to the UI thread fits the background and adds the text layers one by one. fitBackground
 * stores an origin and scaled size in fields that addTextLayer reads to turn percentage positions
 * into pixels, so it has to run first. Each added layer takes the activity's textCount slot in
 * textStickers and textList and then advances that counter.
 */
package app.cardeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.TextPaint;
import android.util.Base64;
import android.util.Log;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.R;

import app.textsticker.TextStickerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardTextRenderer {

   private final String logTag = "myfilters";
    /**
     * Top-left offset and size of the letterboxed background inside the card layout, in layout
     * pixels. fitBackground sets them and addTextLayer reads them. If no background was decoded
     * they keep their previous values, which are zero for a new renderer.
     */
    float originX, originY, viewWidth, viewHeight, scaledWidth, scaledHeight;
   MainActivity activity;
    Bitmap background;

    public CardTextRenderer(MainActivity activity) {
        this.activity = activity;

    }

    /**
     * Fits the bitmap inside the card layout while keeping its aspect ratio, then centres it. For
     * example, with a 1000x800 layout and a 2000x1000 image, 800*2000 > 1000*1000 picks the wide
     * branch: ah = 1000*1000/2000 = 500 and aw = 1000. That gives originX = (1000-1000)/2 = 0 and
     * originY = (800-500)/2 = 150.
     */
    private void fitBackground(Bitmap bgBitmap) {

        originX = activity.mainImage.getX();
        originY = activity.mainImage.getY();
        viewWidth = activity.cardLayout.getMeasuredWidth();
        viewHeight = activity.cardLayout.getMeasuredHeight();

        float mh = activity.cardLayout.getHeight();
        float mw = activity.cardLayout.getWidth();
        float ih = bgBitmap.getHeight();
        float iw = bgBitmap.getWidth();

        float ah = 0; // actual height
        float aw = 0; // actual width

        // fit the image inside the layout, keeping its aspect ratio
        if (mh * iw <= mw * ih) {
            //logic for image less wide than mainimageview
            aw = mh * iw / ih;
            ah = mh;
        } else if (mh * iw > mw * ih) {
            //logic for image wider than mainimageview
            ah = mw * ih / iw;
            aw = mw;
        }

        // The space left over on each axis is split evenly, so the image sits centred. These
        // values replace the origin read from mainImage above.
        float tempoffLeft = viewWidth - aw;
        float tempoffTop = viewHeight - ah;
        originX = tempoffLeft / 2;
        originY = tempoffTop / 2;
        scaledWidth = aw;
        scaledHeight = ah;
        Log.d("JsonAsyncpath", "mh " + viewHeight + ". mw " + viewWidth);
        Log.d("JsonAsyncpath", "ah " + ah + ". aw " + aw);
        Log.d("JsonAsyncpath", "ih " + scaledHeight + ". iw " + scaledWidth);

    }

    /**
     * Scales the current paint size in proportion to the measured text width, so that the text
     * would span the given width. For example, size 40 measuring 200px against a target of 300px
     * gives 40*300/200 = 60. The paint is only read here; the new size goes to the sticker view
     * through setTextSize.
     */
    private static void fitTextSize(Paint pntText, float width, String descriptionText,TextStickerView floatingLabelTextView)
    {

        float textfontsize = pntText.getTextSize();
        pntText.setTextSize(textfontsize);

        /*The bounds of the text. The bounds is the smallest rectangle that encloses all of the characters,
         with an implied origin at (0,0).*/
        Rect bounds = new Rect();
        // getTextBounds returns the tight box around the drawn glyphs, so the width used for
        // scaling is the ink width rather than the advance width.
        pntText.getTextBounds(descriptionText, 0, descriptionText.length(), bounds);
        // Now set the font size

        float newtextsize=0;
        // Blank text measures zero wide and keeps its size.
        if (bounds.width() > 0) {
            newtextsize = textfontsize * width / bounds.width();
            floatingLabelTextView.setTextSize(newtextsize);
        }
    }


    /**
     * Uses an AsyncTask only to sequence the work. onPreExecute runs on the calling (UI) thread
     * before the task starts, and doInBackground immediately posts everything back to the UI
     * thread, because views may only be changed there. The stickerArray and shapeArray parameters
     * are not read by this method.
     */
    public void renderLayers(final JSONArray backgroundArray, final JSONArray stickerArray, final JSONArray shapeArray, final JSONArray textArray) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

             // An empty backgroundArray, or a non-object first entry, is caught here and leaves
             // backgroundObject null. decodeBackground then returns null, and the card size and
             // fitting are skipped.
             JSONObject backgroundObject = null;
                try {
                    backgroundObject = backgroundArray.getJSONObject(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                background = decodeBackground(backgroundObject);
                if (background != null) {
                    // The card size is recorded in the bitmap's own pixel dimensions, not in the
                    // scaled on-screen size.
                    activity.cardHeight=background.getHeight();
                    activity.cardWidth=background.getWidth();
                }

            }

            @Override
            protected Void doInBackground(Void... params) {

                // This runnable runs after onPreExecute has finished, so background is already set
                // when fitBackground needs it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (background != null) fitBackground(background);
                        // One try wraps the whole loop, so the first layer that throws stops every
                        // later layer. Layers added before it stay on screen.
                        try {
                            if (textArray.length()>0) {
                                for (int i = 0; i <textArray.length() ; i++) {
                                    JSONObject object = textArray.getJSONObject(i);
                                    addTextLayer(object);
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                return null;
            }
        }.execute();
    }

    /**
     * Reads the "bkg" base64 string, decodes it to bytes and then to a bitmap, and shows that
     * bitmap in the main image as a side effect. A null object, a missing key or a malformed
     * string is caught and returns null. Bytes that are not an image make BitmapFactory return
     * null, which is then shown and returned.
     */
    public Bitmap decodeBackground(JSONObject backgroundObject) {

        try {
            String bgBase64 = backgroundObject.getString("bkg");
            byte[] bytes = Base64.decode(bgBase64, Base64.NO_PADDING);
            Bitmap backgroundbitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            activity.mainImage.setImageBitmap(backgroundbitmap);

            return backgroundbitmap;
        } catch (Exception e) {
            return null;
        }

    }


    /**
     * Builds one text sticker from a layer object. Styling values are set on the sticker before
     * its text and fitted size. A missing key or an unparsable number throws JSONException or a
     * runtime exception to the caller, and in that case textCount is not advanced.
     */
    public void addTextLayer(final JSONObject textlayerObject) throws JSONException {
        // getLong drops any fractional part of the angle; for example, 12.7 becomes 12.0.
        float text_rotate_angle = (float) textlayerObject.getLong("rotate_angle");
        // Keeps only the low 24 bits as six hex digits, so alpha is discarded and the parsed
        // colour is opaque. For example, 0xFF336699 becomes "336699".
        String outlineColor = String.format("%06X", (0xFFFFFF & textlayerObject.getInt("text_outline_color")));
        float shadowradius = (float) textlayerObject.getLong("shadow_radius");

        float x = 0;
        float y = 0;
        String t_type = null, t_back = null;


        Typeface tf = null;
        Rect rect;
        Paint.Align temp_alignment = Paint.Align.LEFT;

        String text=textlayerObject.getString("text");
        String font="";
        font=textlayerObject.getString("font");
        t_type=textlayerObject.getString("text_fill_type");
        t_back=textlayerObject.getString("text_fill");
        // The '#' is stripped because the value is later either prefixed again for parseColor or
        // used as a drawable resource name.
        t_back=t_back.replace("#","");


        // Positions are percentages of the fitted background, offset by its origin. For example,
        // with originX 0, scaledWidth 1000 and left "25.5", x = 0 + round(255.0) = 255. With
        // originY 150, scaledHeight 500 and top "10", y = 150 + 50 = 200.
        x=originX + Math.round(scaledWidth * Float.parseFloat(textlayerObject.getString("left")) / 100);
        y=originY + Math.round(scaledHeight * Float.parseFloat(textlayerObject.getString("top")) / 100);


        Log.d(logTag, "value of text : " + text);
        Log.d(logTag, "value of font : " + font);
        Log.d(logTag, "value of fill type : " + t_type);
        Log.d(logTag, "value of fill : " + t_back);
        Log.d(logTag, "value of rotate_angle : " + (float) textlayerObject.getLong("rotate_angle"));

        int t_font = textlayerObject.getInt("style");
        int t_alignment = textlayerObject.getInt("align");
        int txtundrline = 0;


        // the style code holds a typeface style and an underline flag
        switch (t_font) {
            // Codes 0 to 7 are mapped to Typeface constants (NORMAL 0, BOLD 1, ITALIC 2,
            // BOLD_ITALIC 3). Codes 3, 5, 6 and 7 also set underline. Any other code leaves t_font
            // holding the raw value, with no underline.
            case 0:
                t_font = Typeface.NORMAL;
                txtundrline = 0;
                break;
            case 1:
                t_font = Typeface.BOLD;
                txtundrline = 0;


                break;
            case 2:
                t_font = Typeface.ITALIC;
                txtundrline = 0;
                break;
            case 3:
                t_font = Typeface.NORMAL;
                txtundrline = 1;
                break;
            case 4:
                t_font = Typeface.BOLD_ITALIC;
                txtundrline = 0;
                break;

            case 5:
                t_font = Typeface.BOLD;
                txtundrline = 1;

                break;
            case 6:
                t_font = Typeface.ITALIC;
                txtundrline = 1;
                break;

            case 7:
                t_font = Typeface.BOLD_ITALIC;
                txtundrline = 1;
                break;
        }


        // Codes 1, 2 and 3 map to LEFT, CENTER and RIGHT. Any other code keeps the LEFT default
        // set when the variable was declared.
        switch (t_alignment) {
            case 1:
                temp_alignment = Paint.Align.LEFT;
                break;
            case 2:
                temp_alignment = Paint.Align.CENTER;
                break;
            case 3:
                temp_alignment = Paint.Align.RIGHT;
                break;
        }
        // The new sticker goes into the next free slot, textCount. That counter is only advanced
        // at the end of this method, after every step has succeeded.
        activity.textStickers[activity.textCount] = new TextStickerView(activity);

        // The sticker fills the whole text layout, and its text is placed inside it later by
        // moveTo.
        activity.textStickers[activity.textCount].setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        activity.textLayout.addView(activity.textStickers[activity.textCount]);   //dynamically creating text layout
        activity.textStickers[activity.textCount].setIdentifier(activity.textCount);

        if (!textlayerObject.getString("font").equals("")) {
            activity.textStickers[activity.textCount].setFontpath(textlayerObject.getString("font"));
        } else {
            activity.textStickers[activity.textCount].setFontpath("");
        }


        // Inserts a placeholder so that textList index i matches textStickers index i. The trimmed
        // text replaces it further down. The index must not exceed the list size, or add throws.
        activity.textList.add(activity.textCount, "");
        // From here on, selectedIndex and textCount are equal, so both names refer to the same new
        // sticker.
        activity.selectedIndex = activity.textCount;
        // The editor's EditText is used to derive the styled typeface: setTypeface(tf, style)
        // applies the style, and the result is read back for the sticker. This also changes the
        // typeface shown in that EditText.
        EditText editText = activity.findViewById(R.id.et_txt);

        // An empty font name uses the default typeface. Any other name is loaded as an asset path,
        // and a missing asset throws, which ends the layer loop in renderLayers.
        tf = font.equals("") ? Typeface.DEFAULT : Typeface.createFromAsset(activity.getAssets(), font);
        editText.setTypeface(tf, t_font);
        activity.textStickers[activity.textCount].setfontstyle(editText.getTypeface());
        // The stored size must be set before fitTextSize runs, because fitTextSize scales from the
        // paint's current size.
        activity.textStickers[activity.selectedIndex].getpaint().setTextSize(Math.round(textlayerObject.getInt("size")));
        activity.textStickers[activity.selectedIndex].rotateAngle = text_rotate_angle;


        // The outline uses the opaque colour built from text_outline_color and is applied only
        // when outlinechk is true.
        if (textlayerObject.getBoolean("outlinechk")) {
            activity.textStickers[activity.selectedIndex].setStroke(Color.parseColor("#" + outlineColor), true);

        }

        // Fill type "c" treats text_fill as a hex colour. Fill type "i" treats it as the name of a
        // drawable resource, looked up at run time. Any other type sets no fill.
        if (t_type.equals("c")) {
            activity.textStickers[activity.selectedIndex].setText_fill_type("c");
            activity.textStickers[activity.selectedIndex].setText_fill("" + t_back);
            activity.textStickers[activity.textCount].setTextColor(Color.parseColor("#" + t_back));
        } else if (t_type.equals("i")) {
            int resid = activity.getResources().getIdentifier(t_back, "drawable", activity.getPackageName());
            Bitmap mybitmpa = BitmapFactory.decodeResource(activity.getResources(), resid);
            // CLAMP repeats the bitmap's edge pixels wherever the text extends beyond the image.
            BitmapShader shader = new BitmapShader(mybitmpa, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            activity.textStickers[activity.selectedIndex].setTextTexture(shader);
            activity.textStickers[activity.selectedIndex].setText_fill_type("i");
            activity.textStickers[activity.selectedIndex].setText_fill(t_back);
        }

        // The shadow is applied only for a positive radius. Its offsets come from the shadow_hr
        // and shadow_vr strings, and its colour is fixed to black.
        if (shadowradius > 0) {

            activity.textStickers[activity.selectedIndex].setShadow(shadowradius, Float.parseFloat(textlayerObject.getString("shadow_hr")), Float.parseFloat(textlayerObject.getString("shadow_vr")),
                    Color.BLACK, true);

        }


        activity.textStickers[activity.textCount].setalignment(temp_alignment);
        if (txtundrline == 1) {
            activity.textStickers[activity.textCount].addUnderline();
            activity.textStickers[activity.textCount].setunderlineCheck(true);
        }
        // t_font now holds a Typeface constant from the switch above, so 1, 2 and 3 mean bold,
        // italic and bold-italic.
        if (t_font == 1) {
            activity.textStickers[activity.textCount].setbold(true);
        } else if (t_font == 2) {
            activity.textStickers[activity.textCount].setitelic(true);
        } else if (t_font == 3) {
            activity.textStickers[activity.textCount].setbold(true);
            activity.textStickers[activity.textCount].setitelic(true);
        }


        // The background box is drawn only when bg_chk is true. bg_contenttype "c" selects a solid
        // colour and "i" selects an image. Any other value adds no box.
        if (textlayerObject.getBoolean("bg_chk")) {

            if (textlayerObject.getString("bg_contenttype").equals("c")) {

                activity.textStickers[activity.selectedIndex].setBg_img(false);
                activity.textStickers[activity.selectedIndex].setBgColorChk(true);
                activity.textStickers[activity.selectedIndex].setsolidcolorenable(true);

                // bg_fill is masked to 24 bits like the outline colour, so its alpha comes only
                // from bg_alpha below.
                activity.textStickers[activity.selectedIndex].defaultColor = Color.parseColor("#" + String.format("%06X", (0xFFFFFF & textlayerObject.getInt("bg_fill"))));

                activity.textStickers[activity.selectedIndex].setTxtbgRadiusProgress(textlayerObject.getInt("bg_radius"));
                // bg_alpha is a 0–100 transparency percentage turned into a 0–255 opacity using
                // integer arithmetic. For example, 40 gives 255 - 40*255/100 = 255 - 102 = 153.
                activity.textStickers[activity.selectedIndex].alpha = 255 - Math.round(textlayerObject.getInt("bg_alpha")) * 255 / 100;
                activity.textStickers[activity.selectedIndex].setTxtbgAlphaProgress(textlayerObject.getInt("bg_alpha"));
                // Vertical padding is half the offset, and horizontal padding is half plus 20. For
                // example, an offset of 30 gives 15 vertically and 35 horizontally.
                activity.textStickers[activity.selectedIndex].setVrPadding(Math.round(textlayerObject.getInt("bg_offset_vr")) * 50 / 100);
                activity.textStickers[activity.selectedIndex].setTxtbgVrProgress(textlayerObject.getInt("bg_offset_vr"));
                activity.textStickers[activity.selectedIndex].setHrPadding(Math.round(textlayerObject.getInt("bg_offset_hr")) * 50 / 100 + 20);
                activity.textStickers[activity.selectedIndex].setTxtbgHrProgress(textlayerObject.getInt("bg_offset_hr"));

                // Runs after the radius and alpha fields are set, because it reads them back from
                // the sticker.
                activity.textStickers[activity.selectedIndex].setTxtbgColor(activity.textStickers[activity.selectedIndex].defaultColor, activity.textStickers[activity.selectedIndex].getTxtbgRadiusProgress(), activity.textStickers[activity.selectedIndex].alpha);

            } else if (textlayerObject.getString("bg_contenttype").equals("i")) {
                activity.textStickers[activity.selectedIndex].setBgColorChk(false);
                activity.textStickers[activity.selectedIndex].setBg_img(true);

                activity.textStickers[activity.selectedIndex].setTxtbgRadiusProgress(textlayerObject.getInt("bg_radius"));
                activity.textStickers[activity.selectedIndex].bgRadiusX = activity.textStickers[activity.selectedIndex].getTxtbgRadiusProgress();
                activity.textStickers[activity.selectedIndex].bgRadiusY = activity.textStickers[activity.selectedIndex].getTxtbgRadiusProgress();
                activity.textStickers[activity.selectedIndex].alpha = 255 - Math.round(textlayerObject.getInt("bg_alpha")) * 255 / 100;
                activity.textStickers[activity.selectedIndex].setTxtbgAlphaProgress(textlayerObject.getInt("bg_alpha"));
                activity.textStickers[activity.selectedIndex].setVrPadding(Math.round(textlayerObject.getInt("bg_offset_vr")) * 50 / 100);
                activity.textStickers[activity.selectedIndex].setTxtbgVrProgress(textlayerObject.getInt("bg_offset_vr"));
                activity.textStickers[activity.selectedIndex].setHrPadding(Math.round(textlayerObject.getInt("bg_offset_hr")) * 50 / 100 + 20);
                activity.textStickers[activity.selectedIndex].setTxtbgHrProgress(textlayerObject.getInt("bg_offset_hr"));
                // For image backgrounds, bg_fill is used as a resource id. It is stored in
                // closeIconRes and passed to setTxtbgImage with the computed alpha.
                activity.textStickers[activity.selectedIndex].closeIconRes = textlayerObject.getInt("bg_fill");

                activity.textStickers[activity.selectedIndex].setTxtbgImage(activity.textStickers[activity.selectedIndex].closeIconRes, activity.textStickers[activity.selectedIndex].alpha);
                activity.textStickers[activity.selectedIndex].setbgimgenable(true);


            }

        }

     // Leading and trailing whitespace is removed before the text is shown and stored in textList.
     String newText = text.toString().trim();

        activity.textStickers[activity.selectedIndex].setText(newText);

        activity.textList.set(activity.selectedIndex, newText);

        // The fit box is given as percentages of the fitted background, and only its width is
        // used. For example, with scaledWidth 1000, rectleft 10 and rectright 70, the box runs
        // from 100 to 700 and is 600 wide.
        rect = new Rect(
                Math.round(scaledWidth * textlayerObject.getInt("rectleft") / 100.0F),
                Math.round(scaledHeight * textlayerObject.getInt("recttop") / 100.0F),
                Math.round(scaledWidth * textlayerObject.getInt("rectright") / 100.0F),
                Math.round(scaledHeight * textlayerObject.getInt("rectbottom") / 100.0F));

        Log.d("vals", scaledWidth + ",,,," + rect.width());

        // Sizes the text so its longest line fills the box width. For example, if paint size 40
        // measures 300px for that line against a 600px box, the size becomes 80.
        fitTextSize(activity.textStickers[activity.selectedIndex].textPaint, rect.width(), longestLine(activity.textStickers[activity.selectedIndex].text),activity.textStickers[activity.selectedIndex]);

        // Coordinates are truncated to whole pixels when the sticker is moved.
        activity.textStickers[activity.textCount].moveTo((int) x, (int) y, true);
        activity.textStickers[activity.selectedIndex].invalidate();

        // The counter is advanced only after the layer is fully built, so the next layer takes the
        // next slot.
        activity.textCount++;



    }


    /**
     * Splits on newlines and returns the first line with the most characters; because the test is
     * strict, ties keep the earlier line. For example, "ab\ncde\nfgh" returns "cde". An empty
     * string splits into one empty token and returns "". A string made only of newlines splits
     * into no tokens, so get(0) throws.
     */
    public String longestLine(String S1) {
        List<String> number = new ArrayList<>();
        number.clear();
        String delim = "\n";
        String text = S1;
        String[] tokens = text.split(delim);
        for (String token : tokens)
            number.add(token);
        int maxi = 0, s = number.get(0).length();
        for (int i = 0; i < number.size(); i++) {
            if (number.get(i).length() > s) {
                maxi = i;
                s = number.get(i).length();
            }
        }
        return number.get(maxi);
    }


}
