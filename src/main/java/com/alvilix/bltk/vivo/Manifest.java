/*
 * Declares, as a constant, the full name of one custom permission.
 */
package com.alvilix.bltk.vivo;

public final class Manifest
{
    public static final class permission
    {
        public static final String TT_PANGOLIN = "com.alvilix.bltk.vivo.openadsdk.permission.TT_PANGOLIN";
    }
}
