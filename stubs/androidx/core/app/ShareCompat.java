// Stands in for androidx.core.app.ShareCompat: its IntentBuilder builds an ACTION_SEND intent.
package androidx.core.app;

import android.content.Context;
import android.content.Intent;

public class ShareCompat {
    public static class IntentBuilder {
        private final Intent intent = new Intent(Intent.ACTION_SEND);

        private IntentBuilder(Context context) {
            // The calling activity's component is never recorded here, unlike the library's
            // builder, which also adds it when the context is an Activity.
            intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        }

        public static IntentBuilder from(Context context) {
            return new IntentBuilder(context);
        }

        public IntentBuilder setType(String mimeType) {
            intent.setType(mimeType);
            return this;
        }

        public IntentBuilder setText(CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        public Intent getIntent() {
            return intent;
        }
    }
}
