// Stand-in for the host app's SosoInterface: the device's location from Android's LocationManager and its city from
// Android's Geocoder, answered to the listener on the main thread.
package com.tencent.mobileqq.app.soso;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mobileqq.app.ThreadManager;
import com.tencent.qphone.base.util.BaseApplication;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SosoInterface {

    // errCode: 0 = located, 1 = no location, 2 = no city for the location
    public static void startLocation(final OnLocationListener listener) {
        ThreadManager.a(new Runnable() {
            @Override
            public void run() {
                final SosoLbsInfo info = new SosoLbsInfo();
                final int errCode = locate(info.location);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLocationFinish(errCode, info);
                    }
                });
            }
        }, null, false);
    }

    // the newest last known fix of the GPS and network providers, or else one new fix; then the city of it
    private static int locate(SosoLocation result) {
        Context context = BaseApplication.getContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        if (location == null) {
            location = currentLocation(manager);
        }
        if (location == null) {
            return 1;
        }
        result.latitude = location.getLatitude();
        result.longitude = location.getLongitude();
        try {
            // city names as the host's location service gives them: in Chinese
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(result.latitude, result.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                result.city = addresses.get(0).getLocality();
            }
        } catch (IOException e) {
        }
        return result.city == null ? 2 : 0;
    }

    // one new fix of an enabled provider, waited for at most 15 s; null when there is none
    private static Location currentLocation(LocationManager manager) {
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            return null;
        }
        CompletableFuture<Location> fix = new CompletableFuture<Location>();
        manager.getCurrentLocation(provider, null, Runnable::run, fix::complete);
        try {
            return fix.get(15, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            return null;
        }
    }

    public static abstract class OnLocationListener {

        // the request's options; this stand-in always answers with one location and its city
        public OnLocationListener(int level, boolean reqRawData, boolean reqLocation, long maxCacheInterval, boolean askGPS, boolean requesting, String tag) {
        }

        public abstract void onLocationFinish(int errCode, SosoLbsInfo info);
    }

    public static class SosoLbsInfo {
        public SosoLocation location = new SosoLocation();
    }

    public static class SosoLocation {
        // degrees
        public double latitude;
        public double longitude;
        public String city;
    }
}
