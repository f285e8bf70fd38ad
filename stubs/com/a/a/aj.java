package com.a.a;

/**
 * Stand-in for the attribution SDK's listener, called when the attribution arrives.
 */
public interface aj {
    void a(f attribution);
}
