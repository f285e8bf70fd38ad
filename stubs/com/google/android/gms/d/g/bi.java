package com.google.android.gms.d.g;

import com.google.android.gms.common.d_2;

/**
 * Stand-in for the sign-in service's features.
 */
public final class bi {
    public static final d_2 a = new d_2();
}
