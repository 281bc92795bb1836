// Stand-in for LocalizationActivity under its shrunk name.
package com.akexorcist.localizationactivity.ui;

public class a_2 extends LocalizationActivity {
}
