/*
 * Plain stand-in for android.support.multidex.MultiDex (served by no registry), written for this
 * project: on the JVM every class is already on one class path, so there is nothing to install.
 */
package android.support.multidex;

import android.content.Context;

public class MultiDex {

    /**
     * Empty, unlike the library's, which installs secondary dex files below API 21.
     */
    public static void install(Context context) {
    }
}
