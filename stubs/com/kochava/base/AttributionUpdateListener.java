package com.kochava.base;

/**
 * Stand-in for the attribution SDK's listener, called with the attribution JSON when it arrives.
 */
public interface AttributionUpdateListener {
    void onAttributionUpdated(String attributionJSON);
}
