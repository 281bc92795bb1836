/*
 * Drives the sticker editing panel inside MainActivity. Its controls tint or fade MainActivity's
 * selectedSticker and hand it back to MainActivity's stickerView, and the OK button closes the
 * panel and restores the editor. Two tabs swap which control group is visible: color or
 * transparency. The host must be MainActivity, since every handler casts getActivity(), and
 * selectedSticker must be set before a color or alpha handler fires.
 */
package app.cards.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.naz013.colorslider.ColorSlider;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lordenor.frames.greetingcards.R;
import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.Sticker;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

@SuppressLint("ValidFragment")
public class StickerEditFragment extends Fragment {


    private  final String logTag="myfilters";

    ColorSlider textColorSlider,outlineColorSlider;
    StickerView stickerView;
    SeekBar transparencySeekBar;
    RangeSeekBar sizeSeekBar;
    Button textColorTabButton,bgImageButton,outlineButton,colorButton,textureButton,textColorButton,okButton,doneButton;
    LinearLayout textColorLayout,outlineColorLayout,transparencyLayout,buttonLayout;

    @SuppressLint("ValidFragment")
    public StickerEditFragment(MainActivity mainActivity) {

    }

    /**
     * No-argument constructor that the framework uses when it recreates the fragment.
     */
    @SuppressLint("ValidFragment")
    public StickerEditFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.custom_sticker_fragment,container,false);

        // This view belongs to MainActivity, so every change made here is drawn in the activity's
        // editor, not in this fragment's layout.
        stickerView = ((MainActivity) getActivity()).stickerView;
        bgImageButton = view.findViewById(R.id.__edit_Dialog__bgimage);
        outlineButton = view.findViewById(R.id.__custom_sticker_outline);
        colorButton = view.findViewById(R.id.__custom_sticker_color);
        okButton = view.findViewById(R.id.__edit_Dialog_okbtn);
        sizeSeekBar= view.findViewById(R.id.__new_seek_bar_edge);
        buttonLayout = view.findViewById(R.id.__btnoklayout);
        textColorButton = view.findViewById(R.id.__text_color);
        transparencySeekBar = view.findViewById(R.id.__trancparency_outline_colorslider_txt);
        textureButton = view.findViewById(R.id.__custom_sticker_texture);
        doneButton = view.findViewById(R.id.__custom_sticker_btndone);
        textureButton = view.findViewById(R.id.__custom_sticker_texture);
        textColorLayout = view.findViewById(R.id.__textcolorlayout);
        outlineColorLayout = view.findViewById(R.id.__outline_color_Linearlayout);
        transparencyLayout = view.findViewById(R.id.__trancparency);
        textColorSlider = view.findViewById(R.id.__colorslider_txt);
        outlineColorSlider = view.findViewById(R.id.__outline_colorslider_txt);
        textColorTabButton = view.findViewById(R.id.__text_color);

        // With a maximum of 255, the handler's 255 - progress spans the full alpha range: progress
        // 0 gives 255 (fully opaque) and progress 255 gives 0 (fully transparent).
        transparencySeekBar.setMax(255);
        // The pattern "0" shows the indicator value with no decimals.
        sizeSeekBar.setIndicatorTextDecimalFormat("0");
        // The starting state matches the color tab: color controls are visible, the rest are
        // INVISIBLE (hidden but still taking their space), and the color button is highlighted.
        textColorLayout.setVisibility(View.VISIBLE);
        outlineColorLayout.setVisibility(View.INVISIBLE);
        transparencyLayout.setVisibility(View.INVISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);
        colorButton.setBackgroundResource(R.drawable.background_style_buttons);
        textureButton.setBackground(null);

        // Color tab: shows the color slider, hides the outline and transparency groups, and moves
        // the highlight from texture to color.
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                textColorLayout.setVisibility(View.VISIBLE);
                outlineColorLayout.setVisibility(View.INVISIBLE);
                transparencyLayout.setVisibility(View.INVISIBLE);
                colorButton.setBackgroundResource(R.drawable.background_style_buttons);
                textureButton.setBackground(null);
            }
        });
        // Each slider change applies a MULTIPLY filter, so white areas of the sticker take the
        // chosen color fully and black areas stay black.
        textColorSlider.setListener(new ColorSlider.OnColorSelectedListener() {
            @Override
            public void onColorChanged(int position, int color) {

                  transparencyLayout.setVisibility(View.INVISIBLE);
                  // The sticker returned by setColorFilter is what gets passed to replace.
                  Sticker filteredSticker1 = ((MainActivity) getActivity()).selectedSticker.setColorFilter(color,PorterDuff.Mode.MULTIPLY);

                  stickerView.replace(filteredSticker1);
            }
        });

        // Alpha is 255 minus the left thumb value, truncated by the int cast; for example, min
        // 100.6 gives 154.4 and so alpha 154.
        sizeSeekBar.setOnRangeChangedListener (new OnRangeChangedListener(){
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

                try {
                    int i =(int) (255.0f-min);
                    ((MainActivity) getActivity()).selectedSticker.setAlpha(i);
                    stickerView.replace(((MainActivity) getActivity()).selectedSticker);
                    stickerView.invalidate();
                }
                catch (Exception ex){
                    // Any exception, such as one from a null selectedSticker, is shown as a toast
                    // with the exception text instead of propagating.
                    Toast.makeText(getActivity(),ex+" Your device is not Compatible... ",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });


        // This is a second alpha control, shown on the texture tab. Both controls write the same
        // alpha, so whichever was moved last wins.
        transparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                     ((MainActivity) getActivity()).selectedSticker.setAlpha(255-progress);
                     stickerView.replace(((MainActivity) getActivity()).selectedSticker);
                     stickerView.invalidate();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Opens a color-wheel dialog. Only the OK button applies the color, because the live
        // selection listener is empty.
        textColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                transparencyLayout.setVisibility(View.INVISIBLE);
                ColorPickerDialogBuilder.with(getActivity())

                        .setTitle("Choose color")
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {

                            }
                        })
                        .setPositiveButton("OK", new ColorPickerClickListener() {
                            // Unlike the slider, this sets the filter on the sticker's drawable
                            // directly, also with MULTIPLY, before the sticker is passed to
                            // replace.
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {


                                ((MainActivity) getActivity()).selectedSticker.getDrawable().setColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY);
                                stickerView.replace(((MainActivity) getActivity()).selectedSticker);
                                stickerView.invalidate();

                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .build()
                        .show();
            }
        });

        // Texture tab: shows the transparency group in place of the color groups and moves the
        // highlight to texture.
        textureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                transparencyLayout.setVisibility(View.VISIBLE);
                textColorLayout.setVisibility(View.INVISIBLE);
                outlineColorLayout.setVisibility(View.INVISIBLE);
                textureButton.setBackgroundResource(R.drawable.background_style_buttons);
                colorButton.setBackground(null);
            }
        });

        // Closes the panel: hides customizeStickerFrame, clears quotesButton's background, enables
        // the frames, stickers, quotes, add-image and text buttons, and unlocks stickerView.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity)getActivity()).customizeStickerFrame.setVisibility(View.INVISIBLE);
                ((MainActivity)getActivity()).quotesButton.setBackground(null);
                ((MainActivity)getActivity()).framesButton.setEnabled(true);
                ((MainActivity)getActivity()).stickersButton.setEnabled(true);
                ((MainActivity)getActivity()).quotesButton.setEnabled(true);
                ((MainActivity)getActivity()).addImageButton.setEnabled(true);
                ((MainActivity)getActivity()).textButton.setEnabled(true);
                ((MainActivity)getActivity()).stickerView.setLocked(false);
                Log.d("myfilters","button ok of custom sticker is clicked");
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }
}
