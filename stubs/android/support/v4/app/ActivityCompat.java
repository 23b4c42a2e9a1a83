/*
 * Stand-in for the support library's android.support.v4.app.ActivityCompat, whose
 * checkSelfPermission is newer than the served support-v4 r7; written for this project. It takes
 * the r7 class's place, so it keeps the member that r7's FragmentActivity calls.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public class ActivityCompat {

    public static boolean invalidateOptionsMenu(Activity activity) {
        activity.invalidateOptionsMenu();
        return true;
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
