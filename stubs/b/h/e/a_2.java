// Shrunk twin of androidx.core.content.ContextCompat (the code calls b.h.e.a_2.d = getColor).
package b.h.e;

public class a_2 extends androidx.core.content.ContextCompat {
}
