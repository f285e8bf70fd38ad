package com.google.android.gms.d.g;

import com.google.android.gms.common.Feature;

/**
 * Stand-in for the sign-in service's features.
 */
public final class bi {
    public static final Feature a = new Feature("sign_in_service", 1);
}
