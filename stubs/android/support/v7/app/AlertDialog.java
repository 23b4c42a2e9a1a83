/*
 * Stand-in for android.support.v7.app.AlertDialog (the v7 appcompat library is served by no
 * registry), written for this project: only the builder members the app calls, building the
 * framework's android.app.AlertDialog.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {

    public static class Builder {

        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(text, listener);
            return this;
        }

        /**
         * Returns the framework dialog, not appcompat's own AlertDialog type.
         */
        public android.app.AlertDialog show() {
            return builder.show();
        }
    }
}
