// Stand-in for com.xiaopo.flying.sticker.TextSticker: the text sticker, written once as `k`.
package com.xiaopo.flying.sticker;

import android.content.Context;

public class TextSticker extends k {
    public TextSticker(Context context) {
        super(context);
    }
}
