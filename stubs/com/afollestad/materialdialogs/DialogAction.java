// Stand-in for com.afollestad.materialdialogs.DialogAction: which dialog button was pressed.
package com.afollestad.materialdialogs;

/**
 * The real enum also has NEUTRAL.
 */
public enum DialogAction { POSITIVE, NEGATIVE }
