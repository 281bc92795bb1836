// Stand-in for the colour-picker dialog's shrunk listener `d.e.a.e_2`: a colour was tapped in the wheel.
package d.e.a;

public interface e_2 {
    void a(int color);
}
