// Stands in for androidx.core.app.ShareCompat.IntentBuilder (shrunk p): b = from, e = setType,
// d = setText, c = getIntent, building an ACTION_SEND intent.
package androidx.core.app;

import android.content.Context;
import android.content.Intent;

public class p {
    private final Intent intent = new Intent(Intent.ACTION_SEND);

    private p(Context context) {
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
    }

    public static p b(Context context) {
        return new p(context);
    }

    public p e(String mimeType) {
        intent.setType(mimeType);
        return this;
    }

    public p d(CharSequence text) {
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return this;
    }

    public Intent c() {
        return intent;
    }
}
