/*
 * Holds a single permission name string, reached as Manifest.permission.C2D_MESSAGE.
 */
package com.soltadex.omgcampaign;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.soltadex.omgcampaign.permission.C2D_MESSAGE";
    }
}
