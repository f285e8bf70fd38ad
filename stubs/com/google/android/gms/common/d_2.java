package com.google.android.gms.common;

/**
 * Stand-in for the sign-in service's feature, which a call may ask the service to support.
 */
public class d_2 {
}
