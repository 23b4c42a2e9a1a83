/*
 * Stand-in for the support library's android.support.v4.content.ContextCompat, newer than the
 * served support-v4 r7; written for this project, only the members the app calls, on the
 * framework's Context.
 */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    /**
     * Calls Context.getColor on every API level; the library uses Resources.getColor below 23.
     */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
