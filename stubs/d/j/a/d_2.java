// Stand-in for the help dialog's shrunk registry `d.j.a.d_2`: remembers which help dialogs (by id) its
// screen has already shown.
package d.j.a;

import java.util.HashSet;
import java.util.Set;

public class d_2 {
    final Set<Integer> shown = new HashSet<>();
}
