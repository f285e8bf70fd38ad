/*
 * Finds the device's country code from its location and passes it to AppActivity.setCountry.
 * onCreate stores the activity and calls getLocation, which picks a provider and asks for location
 * permission if needed. It then either geocodes the last known fix or requests updates, which
 * arrive through locationListener. The permission result comes back through requestLocation, which
 * repeats the fetch. getAddress stops the updates as soon as an address yields a country code.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxHelper;

public class GPSActivity {
    /**
     * Static and shared; getAddress and every permission call use it, so onCreate must run first.
     */
    static private AppActivity app = null;
    private static final String TAG = "JEETO2 : ";
    private LocationManager locationManager;
    private String locationProvider = null;
    /**
     * Request code that ties requestPermissions to the check in requestLocation.
     */
    public static final int LOCATION_CODE = 301;
    /**
     * Set to this in onCreate, so the getAddress calls made through it reach the same instance.
     */
    private GPSActivity gps = null;

    public static GPSActivity create(){
        return new GPSActivity();
    }

    /**
     * Geocodes each location that the requested updates deliver; the other callbacks are empty.
     */
    public LocationListener locationListener=new LocationListener(){
        // 当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
        @Override
        public void onLocationChanged(Location location){ getAddress(location); }
        // Provider的转态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) { }
        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String s) { }
        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String s) { }
    };

    public void getAddress(Location location) {
        // Geocoder is asked for at most one address near the fix.
        Geocoder geocoder=new Geocoder(app, Locale.getDefault());
        try {
            List<Address> addList=geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            Log.i(TAG, "结果size  " + addList.size());
            // With an address, its country code is forwarded; an empty list only logs, and any
            // exception from the geocoder is printed and swallowed.
            if(addList.size()>0){
                String CountryCode = addList.get(0).getCountryCode();
                // Updates are removed before forwarding, so later fixes do not geocode again once
                // a country is known.
                locationManager.removeUpdates(locationListener);
                Log.i(TAG, "国家代码  " + CountryCode);

                app.setCountry(CountryCode);
            }else{
                Log.i(TAG, "无地址  ");
            }
        }catch(Exception e){ e.printStackTrace(); }
    }

    public void getLocation() {
        //获取位置管理服务
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

        //查找到服务信息
        List<String> providers = locationManager.getProviders(true);

        // GPS is preferred to the network provider; if neither is enabled, locationProvider keeps
        // its previous value, null on first use, and nothing is fetched.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果GPS的方式可以用，采用GPS的方式获取经纬度
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //当没有GPS可用，采用网络的方式获取经纬度
            locationProvider = LocationManager.NETWORK_PROVIDER;
        }

        // The runtime check applies from API 23 onward; older versions go straight to the fetch in
        // the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 兼容安卓6.0以上版本
            // Only fine location is checked, although both fine and coarse are requested.
            if (ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // After an earlier denial, auto login is halted and the user is told why before
                // being asked again.
                if(ActivityCompat.shouldShowRequestPermissionRationale(app, "android.permission.ACCESS_FINE_LOCATION")){
                    app.stopAutoLogin();
                    // The positive button, labelled "Deny", only closes the dialog; the negative
                    // button asks again.
                    new AlertDialog.Builder(app).setMessage("\nAccess location info to open the features.\n")
                        .setPositiveButton("Deny", null)
                        .setNegativeButton("Sure, I want real Lucky Tiles", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Asks again; the result arrives in requestLocation with code 301.
                                ActivityCompat.requestPermissions(app, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
                        }}).show();
                }else{
                    // With no rationale to show, both permissions are requested at once and the
                    // answer arrives in requestLocation.
                    ActivityCompat.requestPermissions(app, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
                }
            }else {
                //获取Location对象用于获取经纬度：
                try{
                    if (locationProvider != null) {
                        // A cached fix is geocoded at once; otherwise updates are requested every
                        // 500 ms with a 0 m minimum distance.
                        Location location = locationManager.getLastKnownLocation( locationProvider );
                        if(location != null){
                            gps.getAddress(location);
                        }else{
                            //监视地理位置变化，第二、第三个参数为更新地理位置间隔
                            locationManager.requestLocationUpdates(locationProvider, 500, 0, locationListener);
                        }
                    }
                }catch(SecurityException e){ e.printStackTrace(); }
            }
        }else{
            // 兼容安卓6.0以下版本
            try{
                // Same fetch as above with no runtime permission step; a SecurityException is
                // printed and ignored.
                if (locationProvider != null) {
                    Location location = locationManager.getLastKnownLocation( locationProvider );
                    if(location != null){
                        gps.getAddress(location);
                    }else{
                        //监视地理位置变化，第二、第三个参数为更新地理位置间隔
                        locationManager.requestLocationUpdates(locationProvider, 500, 0, locationListener);
                    }
                }
            }catch(SecurityException e){ e.printStackTrace(); }
        }
    }

    public void goToOpenGps(){
        // Opens the system location source settings screen so the user can enable a provider.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        app.startActivity(intent);
    }

    public void onCreate(AppActivity app) {
        // app and gps must be set before getLocation, because the fetch and getAddress use both.
        this.app = app;
        this.gps = this;
        this.getLocation();
    }

    public void onDestroy() {
        // locationManager is assigned in getLocation, so this depends on onCreate having run.
        locationManager.removeUpdates(locationListener);
    }

    public void requestLocation(int requestCode, String[] permissions, int[] grantResults){
        Log.i(TAG, "重新设置权限 " + requestCode);
        // Acts only on request code 301 with a non-empty result array.
        if (requestCode == LOCATION_CODE && grantResults.length > 0) {
            int fineResult = grantResults[0];
            Cocos2dxHelper.getActivity().getPackageManager();
            // Both entries must be granted; they follow the fine, coarse order used in
            // requestPermissions.
            if(fineResult == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                try{
                    List<String> providers = locationManager.getProviders(true);
                    // Here the network provider is tried before GPS, the reverse of getLocation.
                    if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                        locationProvider = LocationManager.NETWORK_PROVIDER;
                    } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                        locationProvider = LocationManager.GPS_PROVIDER;
                    }
                    if (locationProvider != null) {
                        Location location = locationManager.getLastKnownLocation(locationProvider);
                        if(location != null){
                            gps.getAddress(location);
                        }else{
                            //监视地理位置变化，第二、第三个参数为更新地理位置间隔
                            locationManager.requestLocationUpdates(locationProvider, 500, 0, locationListener);
                        }
                    }
                }catch(SecurityException e){ e.printStackTrace(); }
            }
        }
    }

}
