// Stand-in for the sticker library's shrunk sticker type `h_2`: the same sticker as Sticker.
package com.xiaopo.flying.sticker;

public abstract class h_2 extends Sticker {
}
