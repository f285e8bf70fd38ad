/*
 * Exercises the location helper through the activity: where a location comes from (last known fix,
 * a live GPS update, or the permission result), what happens when permission was refused before,
 * opening location settings and cleanup on destroy. The geocoder is shadowed so each test picks
 * the country code, and a found country reaches the script layer as one setCountry call. The
 * controller is built but not set up, so permissions and location state are arranged before
 * onCreate runs.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.logged;
import static org.cocos2dx.javascript.AppActivityTest.scripts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GPSActivityTest.AnsweringGeocoder.class)
public class GPSActivityTest {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /** The geocoder's answer, set by each test. */
    @Implements(Geocoder.class)
    public static class AnsweringGeocoder {
        /**
         * Static, so it outlives a single test; tests that rely on it set it through answer first.
         */
        static List<Address> answer = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Coordinates and maxResults are ignored; whatever list the test set comes back.
            return answer;
        }
    }

    private final ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
    private final AppActivity activity = controller.get();
    private final ShadowLocationManager locations = shadowOf(
            (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));

    /**
     * A null code leaves the list empty, the no-address case.
     */
    private static void answer(String countryCode) {
        AnsweringGeocoder.answer = new ArrayList<>();
        if (countryCode != null) {
            Address address = new Address(Locale.ROOT);
            address.setCountryCode(countryCode);
            AnsweringGeocoder.answer.add(address);
        }
    }

    private static Location location(String provider) {
        Location location = new Location(provider);
        // Fixed coordinates; the shadowed geocoder never looks at them.
        location.setLatitude(-6.2);
        location.setLongitude(106.8);
        return location;
    }

    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
    }

    @Test
    public void lastKnownLocation() {
        grant();
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, location(LocationManager.GPS_PROVIDER));
        answer("ID");
        controller.setup();
        // Permission and a GPS fix exist before setup, so onCreate sends the country straight
        // away.
        assertEquals(List.of("window.atoCMethod.setCountry('ID')"), scripts());
        answer(null);
        // A new helper given an empty geocoder answer sends no script and only logs.
        GPSActivity.create().getAddress(location(LocationManager.GPS_PROVIDER));
        assertEquals(List.of("window.atoCMethod.setCountry('ID')"), scripts());
        assertTrue(logged("JEETO2 : ").contains("无地址  "));
    }

    @Test
    public void locationUpdate() {
        grant();
        answer("IN");
        controller.setup();
        // With no last known fix, one GPS update request is registered.
        assertEquals(1, locations.getLocationRequests(LocationManager.GPS_PROVIDER).size());
        locations.simulateLocation(location(LocationManager.GPS_PROVIDER));
        // Idling the main looper delivers the simulated fix; afterwards the request is gone, so
        // only the first fix is used.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("window.atoCMethod.setCountry('IN')"), scripts());
        assertTrue(locations.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void permissionResult() {
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location(LocationManager.NETWORK_PROVIDER));
        answer("SG");
        controller.setup();
        assertEquals(GPSActivity.LOCATION_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Nothing is sent while permission is still missing.
        assertTrue(scripts().isEmpty());
        grant();
        // After the grant, handling the result finds the network provider's last fix, which the
        // geocoder turns into SG.
        activity.onRequestPermissionsResult(GPSActivity.LOCATION_CODE, LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("window.atoCMethod.setCountry('SG')"), scripts());
    }

    @Test
    public void permissionDeniedBefore() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION, true);
        controller.setup();
        // With a rationale pending for fine location, onCreate asks the script layer to stop auto
        // login and shows a dialog rather than requesting permission.
        assertEquals(List.of("window.atoCMethod.stopAutoLogin()"), scripts());
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button, once the looper runs, makes the permission request.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GPSActivity.LOCATION_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void openSettingsAndDestroy() {
        grant();
        controller.setup();
        ComponentName settings = new ComponentName("com.android.settings", "LocationSettings");
        IntentFilter filter = new IntentFilter(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(settings);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(settings, filter);
        // checkActivities(true) makes startActivity fail when no activity resolves the intent, so
        // the settings activity and its default-category filter are registered first.
        shadowOf(activity.getApplication()).checkActivities(true);
        GPSActivity.create().goToOpenGps();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.getAction());
        controller.destroy();
        // Destroying the activity leaves no GPS update request registered.
        assertTrue(locations.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }
}
