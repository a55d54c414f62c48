/*
 * Holds a permission name as a string constant that code can refer to.
 */
package com.vellevan.square.qihoo;

public final class Manifest {
    public static final class permission {
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
    }
}
