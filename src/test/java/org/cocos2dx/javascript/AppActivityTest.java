/*
 * Launches the activity under Robolectric and checks startup, the location permission request and
 * the chat user by reading messages logged under each helper's tag. The logged, scripts and launch
 * helpers are imported by the other test classes in this package.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** Messages logged under the tag, in order. */
    static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    static List<String> scripts() {
        // Scripts sent to the script layer are read back from the log kept under the bridge's tag.
        return logged("Cocos2dxJavascriptJavaBridge");
    }

    static AppActivity launch() {
        // setup() drives the activity through create, start and resume, so onCreate has run before
        // any check.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void start() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AdjustApp);
        AppActivity activity = launch();
        assertEquals(activity, AppActivity.instance);
        // The line comes from FreshchatConfig.toString: app id, app key, domain, then the three
        // switches.
        assertEquals("init YOUR_FRESHCHAT_APP_ID YOUR_FRESHCHAT_APP_KEY msdk.in.freshchat.com camera false"
                + " gallery true response expectation true", logged("Freshchat").get(0));
        assertEquals("获取未读消息0", logged("JEETO2 : ").get(0));
        assertEquals("configure YOUR_KOCHAVA_APP_GUID log level 3", logged("Tracker").get(0));
        // No location permission is granted at launch, so it is requested with LOCATION_CODE.
        assertEquals(GPSActivity.LOCATION_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The player allows location: the lookup goes on from the permission result.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.onRequestPermissionsResult(GPSActivity.LOCATION_CODE, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(logged("JEETO2 : ").contains("重新设置权限 301"));
    }

    @Test
    public void chatUser() {
        launch();
        FreshchatActivity.showConversations("Ann", "O'Neil", "ann@example.com", "98765");
        // Index 0 is the init line; the phone number is logged with the +91 country code before
        // it.
        assertEquals(List.of("user Ann O'Neil ann@example.com +91 98765",
                "FAQ screen for Ann O'Neil ann@example.com +91 98765"), logged("Freshchat").subList(1, 3));
    }
}
