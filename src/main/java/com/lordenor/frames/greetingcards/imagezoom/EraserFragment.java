/*
 * Lets the user erase parts of a photo with a finger and hands the result to MainActivity as PNG
 * bytes. onCreateView loads the image from the URI, and resetCanvas fits it to the view and sets
 * up three bitmaps: baseBitmap is the untouched start, maskBitmap is the displayed image that
 * strokes are painted on through displayCanvas, and the undo/redo lists hold the strokes.
 * DrawTouchListener turns one-finger drags into stroke paths in bitmap coordinates, drawn offsetY
 * pixels above the finger, and hands multi-finger gestures to TouchImageView for pinch zoom.
 * redrawPaths rebuilds maskBitmap from baseBitmap plus every undoable stroke, and undo, redo and
 * the history cap rely on that. The done button runs finishErasing, which carries maskBitmap's
 * alpha back to the full-size source image and closes the fragment.
 */
package com.lordenor.frames.greetingcards.imagezoom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

@SuppressLint("ValidFragment")
public class EraserFragment extends Fragment {

    MainActivity activity;
    Uri imageUri ;
    Button backButton;
    View rootView;
    ProgressBar progressBar;
    ImageView doneButton;

    /**
     * Stores the activity and URI directly; when the system recreates the fragment through the
     * no-argument constructor, activity stays null and only the URI comes back, via onCreate.
     */
    @SuppressLint("ValidFragment")
    public EraserFragment(Uri imageUri,MainActivity activity){
        this.activity=activity;
        this.imageUri=imageUri;
        // Kept in the arguments, which the system hands back when it recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putParcelable("imageUri", imageUri);
        setArguments(arguments);
    }

    /**
     * Used on recreation; imageUri is then filled only from the arguments in onCreate.
     */
    @SuppressLint("ValidFragment")
    public EraserFragment() {
    }

    private final String logTag="myfilters";

    //Fragment arguments
    private String argument1;
    private String argument2;
    private EraserListener listener;

    private TouchImageView drawingView;
    private BrushImageView brushView;
    public Bitmap sourceBitmap;
    private LinearLayout topBar;
    private RelativeLayout imageContainer;
    private ImageView undoButton;
    private ImageView redoButton;
    private SeekBar widthSeekBar;
    private SeekBar offsetSeekBar;

    private boolean scaled;
    /**
     * Cleared when the image fails to load, so onDestroyView skips redrawPaths, which needs
     * displayCanvas and baseBitmap, and those were never created.
     */
    boolean recycleOnDestroy=true;
    private Point screenSize;
    /**
     * Mutable copy of the fitted image; applyFirstPathToBase bakes evicted strokes into it, and
     * every redrawPaths rebuild starts from it.
     */
    private Bitmap baseBitmap;
    /**
     * Either a new downscaled bitmap or the very same object as sourceBitmap when no downscaling
     * was needed.
     */
    private Bitmap scaledBitmap;
    private Bitmap resultBitmap;
    /**
     * Bitmap shown in drawingView and drawn on through displayCanvas; its alpha is what
     * prepareResultBitmap transfers to the output.
     */
    private Bitmap maskBitmap;
    private Canvas displayCanvas;
    private Path currentPath;
    private boolean pathReady;
    private int pointCount;
    /**
     * After this many move events pathReady is set, and a second finger no longer cancels the
     * stroke for a pinch zoom.
     */
    private int minPointCount=20;
    private int viewWidth;
    private int viewHeight;
    /**
     * Screen pixels by which the stroke sits above the touch point; the offset seek bar sets it
     * within 0..350.
     */
    private int offsetY=250;
    private int maxHistory=30;
    private float touchX;
    private float touchY;
    private int strokeColor;
    private int strokeWidth;
    /**
     * Brush diameter in screen pixels, 20..170 from the width seek bar.
     */
    private float brushSize=70;
    /**
     * Set once any point of the current stroke lands inside the bitmap; strokes that never do are
     * dropped on release.
     */
    private boolean strokeInBounds;

    /**
     * The undo pair and the redo pair are parallel lists: index i pairs a path in bitmap
     * coordinates with the width it was drawn with, so every push or pop must touch both.
     */
    private ArrayList<Path> undoPaths = new ArrayList<>();
    private ArrayList<Path> redoPaths = new ArrayList<>();
    private Vector<Integer> undoWidths = new Vector<>();
    private Vector<Integer> redoWidths = new Vector<>();
    /**
     * 0 idle, 1 drawing, 2 pinch zoom.
     */
    private int touchMode = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host implements EraserListener; otherwise it stays
        // null.
        if (context instanceof EraserListener) {
            listener = (EraserListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument1 = getArguments().getString("param1");
            argument2 = getArguments().getString("param2");
            imageUri = getArguments().getParcelable("imageUri");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_background_remover2,container,false);
        backButton=rootView.findViewById(R.id.back);
        progressBar=rootView.findViewById(R.id.progress_bar_bgremover);



        // Same colour resource that drawCurrentStroke uses, so committed strokes redraw exactly as
        // they were drawn live.
        strokeColor = getResources().getColor(R.color.transparent);
        currentPath = new Path();
        // Screen size feeds bindViews, which sizes the image container and the fit bounds.
        Display display = ((MainActivity) getActivity()).getWindowManager().getDefaultDisplay();
        screenSize=new Point();

        display.getSize(screenSize);
        // Must run before resetCanvas, because fitBitmapToView reads viewWidth/viewHeight and
        // resetCanvas uses drawingView and brushView.
        bindViews();
        try {
            sourceBitmap = MediaStore.Images.Media.getBitmap(((MainActivity) getActivity()).getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An image that cannot be opened or decoded closes the eraser again, with nothing to add
        // or recycle.
        if (sourceBitmap == null) {
            recycleOnDestroy = false;
            ((MainActivity) getActivity()).eraserShown = false;
            ((MainActivity) getActivity()).eraserLayout.setVisibility(View.INVISIBLE);
            getActivity().getSupportFragmentManager().popBackStack();
            return rootView;
        }

        resetCanvas();
        // The brush preview starts at the centre of the screen.
        setBrushPosition(screenSize.x/2,screenSize.y/2);
        // History is empty at start, so both buttons show dimmed and disabled.
        undoButton.setEnabled(false);
        undoButton.setAlpha((float)0.5);
        redoButton.setEnabled(false);
        redoButton.setAlpha((float)0.5);



        return rootView;
    }



    public void bindViews() {
        drawingView=rootView.findViewById(R.id.drawingImageView);
        brushView=rootView.findViewById(R.id.brushContainingView);
        topBar=rootView.findViewById(R.id.ll_top_bar);
        imageContainer=rootView.findViewById(R.id.rl_image_view_container);
        undoButton=rootView.findViewById(R.id.iv_undo);
        redoButton=rootView.findViewById(R.id.iv_redo);
        doneButton=rootView.findViewById(R.id.iv_done);
        offsetSeekBar=rootView.findViewById(R.id.sb_offset);
        widthSeekBar=rootView.findViewById(R.id.sb_width);

        // Container height is the screen height minus the top bar; for example, 2000 minus 120
        // gives 1880, which becomes viewHeight for fitBitmapToView.
        imageContainer.getLayoutParams().height=screenSize.y-topBar.getLayoutParams().height;
        viewWidth=screenSize.x;
        viewHeight=imageContainer.getLayoutParams().height;





        undoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                undo();
            }
        });
        redoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                redo();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((MainActivity)getContext()).onBackPressed();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Any exception while building or exporting the result is only printed; if it
                // happens before popBackStack, the fragment stays open.
                try {
                    finishErasing();
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        drawingView.setOnTouchListener(new DrawTouchListener());
        widthSeekBar.setMax(150);
        // Progress is stored minus 20 because WidthSeekListener adds 20 back: a brush of 70 gives
        // progress 50, and the max of 150 caps the brush at 170.
        widthSeekBar.setProgress((int)(brushSize-20));
        widthSeekBar.setOnSeekBarChangeListener(new WidthSeekListener());
        offsetSeekBar.setMax(350);
        offsetSeekBar.setProgress(offsetY);
        offsetSeekBar.setOnSeekBarChangeListener(new OffsetSeekListener());


    }

    /**
     * Routes touches on the image either to stroke drawing or to the TouchImageView zoom handling,
     * keeping touchMode and the stroke counters in step.
     */
    private class DrawTouchListener implements View.OnTouchListener {
        public boolean onTouch(View v, MotionEvent event) {

            int action = event.getAction();
            int eventCount=event.getPointerCount();

            // A second finger before the stroke is ready turns the gesture into a pinch: after 5
            // moves, pointCount is 5, so the partial stroke is wiped by redrawPaths and reset.
            // After 20 moves pathReady is true, so this branch is skipped and drawing continues.
            if (eventCount != 1 && !pathReady) {
                if (pointCount > 0) {
                    redrawPaths();
                    currentPath.reset();
                    pointCount=0;
                }
                drawingView.onTouchEvent(event);
                touchMode = 2;   // pinch zoom

            } else if (action == MotionEvent.ACTION_DOWN) {
                strokeInBounds = false;
                // The down event also goes to drawingView so it sees the start of a possible
                // pinch.
                drawingView.onTouchEvent(event);
                touchMode = 1;
                pointCount=0;
                pathReady=false;
                startStroke(event.getX(),event.getY());
                setBrushPosition(event.getX(),event.getY());


            } else if (action == MotionEvent.ACTION_MOVE) {
                // After a pinch, touchMode is 2, so a finger left on the screen moves nothing
                // until the next down.
                if (touchMode == 1) {
                    touchX = event.getX();
                    touchY = event.getY();
                    setBrushPosition(touchX,touchY);
                    extendStroke(maskBitmap, touchX, touchY);
                    drawCurrentStroke();
                }

            } else if (action == MotionEvent.ACTION_UP || action==MotionEvent.ACTION_POINTER_UP) {

                // Only a stroke that touched the bitmap becomes undoable.
                if (touchMode == 1 && strokeInBounds) {
                    commitStroke();
                } else if (touchMode == 1) {
                    // A stroke wholly outside the bitmap is dropped, as an abandoned one is.
                    redrawPaths();
                    currentPath.reset();
                }
                pathReady=false;
                pointCount=0;
                touchMode = 0;
            }
                if (action==MotionEvent.ACTION_UP || action==MotionEvent.ACTION_POINTER_UP) touchMode = 0;
            return true;
        }
    }

    /**
     * The brush view gets the raw touch point plus offsetY and a radius of half the brush size,
     * matching the stroke width computed in startStroke.
     */
    public void setBrushPosition(float x, float y){
        brushView.offset = offsetY;
        brushView.centerX=x;
        brushView.centerY=y;
        brushView.radius = brushSize/2;
        brushView.invalidate();
    }

    /**
     * Shifts centerY by the change in offset so centerY minus offset stays constant: offset 250 to
     * 300 moves centerY from 800 to 850.
     */
    public void updateOffset(){
        float offsetYChange=offsetY-brushView.offset;
        brushView.centerY+=offsetYChange;
        brushView.offset=offsetY;
        brushView.invalidate();
    }

    public void updateBrushSize(){

        brushView.radius = brushSize/2;
        brushView.invalidate();

    }

    private class WidthSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Maps seek progress 0..150 to a brush diameter of 20..170.
            brushSize=progress + 20;
            updateBrushSize();

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    private class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            offsetY=progress;
            updateOffset();

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Used by resetCanvas, since a fresh canvas has no strokes to undo or redo.
     */
    public void clearHistory() {
        undoButton.setEnabled(false);
        undoButton.setAlpha((float)0.5);
        redoButton.setEnabled(false);
        redoButton.setAlpha((float)0.5);
        undoPaths.clear();
        undoWidths.clear();
        redoPaths.clear();
        redoWidths.clear();
    }

    /**
     * Called when a new stroke starts, because redoing over a new stroke would replay it out of
     * order.
     */
    public void clearRedoStack() {
        redoButton.setEnabled(false);
        redoButton.setAlpha((float)0.5);
        redoPaths.clear();
        redoWidths.clear();
    }

    /**
     * Moves the newest stroke and its width to the redo lists, then rebuilds the image without it.
     * For example, with 3 strokes, one undo leaves 2 drawn and 1 redoable.
     */
    public void undo() {
        int undoCount=undoPaths.size();
        if(undoCount == 0){
            return;
        }
        // The last stroke is about to leave, so the button is disabled before the list becomes
        // empty.
        if (undoCount==1) {
            undoButton.setEnabled(false);
            undoButton.setAlpha((float)0.5);
        }

        Path undonePath = undoPaths.remove(undoCount-1);
        redoPaths.add(undonePath);
        redoWidths.add(undoWidths.remove(undoCount-1));
        if (!redoButton.isEnabled()){
            redoButton.setEnabled(true);
            redoButton.setAlpha((float)1);
        }

        redrawPaths();

    }

    /**
     * Mirror of undo: the newest redo entry returns to the undo lists and is painted again by
     * redrawPaths.
     */
    public void redo() {
        int redoCount=redoPaths.size();
        if(redoCount == 0){
            return;
        }
        if (redoCount==1) {
            redoButton.setEnabled(false);
            redoButton.setAlpha((float)0.5);
        }

        Path redonePath = redoPaths.remove(redoCount-1);
        undoPaths.add(redonePath);
        undoWidths.add(redoWidths.remove(redoCount-1));
        if (!undoButton.isEnabled()){
            undoButton.setEnabled(true);
            undoButton.setAlpha((float)1);
        }

        redrawPaths();

    }

    /**
     * Fits the longer edge to the view: 4000x3000 with viewWidth 1080 gives 1080x810 at scale
     * 0.27, and 3000x4000 with viewHeight 1600 gives 1200x1600. An 800x600 image on a 1080-wide
     * view would need upscaling, so sourceBitmap itself is returned and scaled stays false.
     */
    public Bitmap fitBitmapToView(){
        float sourceBitmapWidth = sourceBitmap.getWidth();
        float sourceBitmapHeight = sourceBitmap.getHeight();
        float newBitmapWidth = 0;
        float newBitmapHeight = 0;

        //Scale the bitmap to match the longer edge of the source bitmap to the view
        if (sourceBitmapWidth > sourceBitmapHeight){
            newBitmapWidth=viewWidth;
            newBitmapHeight=(newBitmapWidth*sourceBitmapHeight)/sourceBitmapWidth;
        } else {
            newBitmapHeight=viewHeight;
            newBitmapWidth=(newBitmapHeight*sourceBitmapWidth)/sourceBitmapHeight;
        }

        //Never upscale: if the view is larger than the source bitmap, return the source bitmap.
        if (newBitmapWidth > sourceBitmapWidth || newBitmapHeight > sourceBitmapHeight) {
            return sourceBitmap;
        }

        Bitmap newBitmap = Bitmap.createBitmap((int) newBitmapWidth, (int) newBitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas newBitmapCanvas = new Canvas(newBitmap);
        float scale=(newBitmapWidth/sourceBitmapWidth);

        Matrix transformationMatrix = new Matrix();
        float yTranslation=(newBitmapHeight-(sourceBitmapHeight*scale))/2;
        transformationMatrix.postTranslate(0,yTranslation);
        // preScale after postTranslate still scales first and translates second when points are
        // mapped.
        transformationMatrix.preScale(scale, scale);

        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        newBitmapCanvas.drawBitmap(sourceBitmap, transformationMatrix, paint);
        // Tells prepareResultBitmap that maskBitmap is smaller than the source and must be
        // stretched back.
        scaled = true;
        return newBitmap;
    }

    /**
     * Rebuilds all drawing state from sourceBitmap and clears the history.
     */
    public void resetCanvas() {

        scaled = false;
        if (scaledBitmap != null) {
            scaledBitmap.recycle();
            scaledBitmap = null;
        }
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
        displayCanvas = null;

        scaledBitmap = fitBitmapToView();
        // A separate mutable copy, so baking strokes into baseBitmap never alters scaledBitmap,
        // which may be sourceBitmap.
        baseBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Same size as base, so stroke coordinates and redraws match base pixel for pixel.
        maskBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        displayCanvas = new Canvas(maskBitmap);
        displayCanvas.drawBitmap(baseBitmap, 0, 0, null);
        drawingView.setImageBitmap(maskBitmap);
        clearHistory();
        drawingView.setPan(false);

        brushView.invalidate();
    }

    /**
     * Maps a screen point to bitmap coordinates as (screen minus transform) divided by zoom. With
     * zoom 2, transform (100, 50), touch (300, 550) and offsetY 250, y becomes 300 and the point
     * is (100, 125).
     */
    private void extendStroke(Bitmap bitmap, float _x, float _y) {

        if (pointCount < minPointCount) {
            pointCount++;
            if (pointCount == minPointCount) pathReady = true;
        }

        float imageZoom = getZoom();
        float y_adjusted = _y - offsetY; // Offset stroke for visibility.
        PointF trnsform = getTransformPoint();

        int x = (int) (float) ((_x - trnsform.x)/(double) imageZoom);
        int y = (int) (float) ((y_adjusted - trnsform.y)/(double) imageZoom);
        // Bounds are strict, so points on column or row 0 do not count as inside.
        if (!strokeInBounds && x > 0 && x < bitmap.getWidth() && y > 0 && y < bitmap.getHeight()) {
            strokeInBounds = true;

        }

        // Coordinates are truncated to whole bitmap pixels.
        currentPath.lineTo(x, y);


    }

    /**
     * Starts the path with the same mapping as extendStroke and fixes the width for the whole
     * stroke.
     */
    private void startStroke(float x1, float y1) {
        float imageZoom = getZoom();
        float y1_adjusted = y1 - offsetY;    // Offset stroke for visibility.
        // A new stroke discards the redo stack.

        if (redoPaths.size() > 0) {
            clearRedoStack();
        }

        PointF trnsForm = getTransformPoint();
        currentPath.moveTo((int) (float) ((x1- trnsForm.x)/(double) imageZoom), (int) (float) ((y1_adjusted-trnsForm.y)/(double) imageZoom));
        // Dividing by zoom keeps the on-screen width equal to the brush diameter: brush 70 at zoom
        // 2 gives 35 bitmap pixels. A zoom change during the stroke is not reflected.
        strokeWidth = (int)(brushSize/imageZoom);
    }

    /**
     * SRC mode writes the paint colour, alpha included, over the pixels under the path instead of
     * blending. The whole current path is redrawn on each move event.
     */
    private void drawCurrentStroke() {

        Paint paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(getResources().getColor(R.color.transparent));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        displayCanvas.drawPath(currentPath, paint);
        drawingView.invalidate();
    }

    /**
     * At 30 strokes, the oldest is painted into baseBitmap before removal, so it stays visible
     * after later redraws but can no longer be undone.
     */
    private void commitStroke() {
        if (undoPaths.size() >= maxHistory) {
            applyFirstPathToBase();
            undoPaths.remove(0);
            undoWidths.remove(0);
        }

        // The first undoable stroke enables undo; redo was already emptied when this stroke
        // started.
        if (undoPaths.size() == 0) {
            undoButton.setEnabled(true);
            undoButton.setAlpha((float)1);
            redoButton.setEnabled(false);
            redoButton.setAlpha((float)0.5);
        }
        undoWidths.add(strokeWidth);
        // The list keeps this Path object, so a fresh one is needed for the next stroke instead of
        // reusing it.
        undoPaths.add(currentPath);
        currentPath = new Path();
    }

    public void redrawPaths(){
        // Clearing first makes undone strokes disappear; the base is redrawn and then each
        // remaining stroke in order.
        displayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        displayCanvas.drawBitmap(baseBitmap, 0, 0, null);
        for (int i=0; i<undoPaths.size(); i++) {
            int strkWidth = undoWidths.get(i);
            Paint paint = new Paint();
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            paint.setStrokeWidth(strkWidth);
            displayCanvas.drawPath(undoPaths.get(i), paint);
        }
        drawingView.invalidate();
    }

    /**
     * Bitmap origin on screen, as reported by TouchImageView; extendStroke and startStroke
     * subtract it from touch points.
     */
    public PointF getTransformPoint() {
        PointF trnsForm = drawingView.getTransForm();
        return trnsForm;
    }

    public float getZoom() {
        float maskZoom = drawingView.getCurrentZoom();
        return maskZoom;
    }

    /**
     * Must run before index 0 is removed in commitStroke; it uses the same paint setup as
     * redrawPaths, so the baked stroke looks identical.
     */
    public void applyFirstPathToBase() {
        //Draw first path onto base bitmap

        Canvas baseCanvas=new Canvas(baseBitmap);
        for (int i=0; i<1; i++) {
            int strkWidth = undoWidths.get(i);
            Paint paint = new Paint();
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            paint.setStrokeWidth(strkWidth);
            baseCanvas.drawPath(undoPaths.get(i), paint);
        }
    }

    /**
     * The PNG bytes are made before popBackStack, because leaving the view ends in onDestroyView,
     * which recycles resultBitmap and the other bitmaps.
     */
    private void finishErasing() {
        Log.d("myfilters","Image is erased and fragment will be pop");
        prepareResultBitmap();
        resultBitmap.setHasAlpha(true);
        progressBar.setVisibility(View.VISIBLE);
        ((MainActivity)getActivity()).eraserShown=false;
        ((MainActivity)getActivity()).addPhotoSticker(bitmapToPng((MainActivity)getActivity(),resultBitmap));
        ((MainActivity)getActivity()).eraserLayout.setVisibility(View.INVISIBLE);
         getActivity().getSupportFragmentManager().popBackStack();
        Log.d("myfilters","After pop of fragment fragment will be pop");
    }

    /**
     * When scaled, a full-size white layer is cut by the stretched mask with DST_OUT, leaving
     * alpha 1-a where the mask has alpha a. Cutting the source with that layer leaves alpha
     * sourceAlpha times a: an untouched pixel (a=1) is kept, a fully cleared one (a=0) is removed,
     * and a=0.5 keeps half.
     */
    private void prepareResultBitmap(){
        if (scaled) {
            // The image was scaled down, so apply the erased mask to the full-size source image.
            Bitmap resizedImageBitmap= Bitmap.createBitmap(sourceBitmap.getWidth(),
                    sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Canvas resizedImageCanvas=new Canvas(resizedImageBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.argb(255, 255, 255, 255));
            Rect maskRect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            Rect imageRect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            resizedImageCanvas.drawRect(imageRect, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            resizedImageCanvas.drawBitmap(maskBitmap, maskRect, imageRect, paint);
           resultBitmap=null;
            resultBitmap= Bitmap.createBitmap(sourceBitmap.getWidth(),
                    sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Canvas resultCanvas=new Canvas(resultBitmap);
            resultCanvas.drawBitmap(sourceBitmap,0,0,null);
            Paint resultPaint = new Paint();
            resultPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            resultCanvas.drawBitmap(resizedImageBitmap, 0, 0, resultPaint);
            if (resizedImageBitmap != null && !resizedImageBitmap.isRecycled()) {
                resizedImageBitmap.recycle();
                resizedImageBitmap = null;
            }

        } else {
            // No scaling, so return a copy of the erased image.
            resultBitmap=null;
            // Without scaling, maskBitmap already has the source's size, so a mutable copy is the
            // result.
            resultBitmap = maskBitmap.copy(maskBitmap.getConfig(), true);

        }
    }

    private byte[] bitmapToPng(Context context, Bitmap bitmap1){

        ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect; alpha is preserved in the
        // bytes.
        bitmap1.compress(Bitmap.CompressFormat.PNG,100,byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // redrawPaths runs before the bitmaps it draws with are recycled.
        if (recycleOnDestroy) {
            redrawPaths();
            if (baseBitmap != null) {
                baseBitmap.recycle();
                baseBitmap = null;
            }
            if (sourceBitmap != null) {
                sourceBitmap.recycle();
                sourceBitmap = null;
            }
            if (scaledBitmap != null) {
                scaledBitmap.recycle();
                scaledBitmap = null;
            }
            if (maskBitmap != null) {
                maskBitmap.recycle();
                maskBitmap = null;
            }
            if (resultBitmap != null) {
                resultBitmap.recycle();
                resultBitmap = null;
            }
        }

    }

    public interface EraserListener {
    }
}
