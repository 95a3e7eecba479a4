/*
 * Declares the app's C2D_MESSAGE permission name as a constant for use in code.
 */
package com.dornetra;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dornetra.permission.C2D_MESSAGE";
    }
}
