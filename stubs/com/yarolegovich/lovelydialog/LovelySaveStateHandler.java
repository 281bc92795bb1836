// Stand-in for the help dialog's LovelySaveStateHandler: here it remembers which help dialogs (by id)
// its screen has already shown.
package com.yarolegovich.lovelydialog;

import java.util.HashSet;
import java.util.Set;

public class LovelySaveStateHandler {
    /**
     * The stub keeps only the ids of dialogs already shown, while the library's handler saves and
     * restores dialogs across instance state.
     */
    final Set<Integer> shown = new HashSet<>();
}
