/*
 * Only stores the settings; toString lists them on one line, the form logged at init.
 */
package com.freshchat.consumer.sdk;

/**
 * Stand-in for the support-chat SDK's configuration.
 */
public class FreshchatConfig {
    private final String appId;
    private final String appKey;
    private String domain = null;
    private boolean cameraCaptureEnabled = true;
    private boolean gallerySelectionEnabled = true;
    private boolean responseExpectationEnabled = false;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setCameraCaptureEnabled(boolean enabled) {
        this.cameraCaptureEnabled = enabled;
    }

    public void setGallerySelectionEnabled(boolean enabled) {
        this.gallerySelectionEnabled = enabled;
    }

    public void setResponseExpectationEnabled(boolean enabled) {
        this.responseExpectationEnabled = enabled;
    }

    @Override
    public String toString() {
        return appId + " " + appKey + " " + domain + " camera " + cameraCaptureEnabled + " gallery "
                + gallerySelectionEnabled + " response expectation " + responseExpectationEnabled;
    }
}
