/*
 * requestLocation picks a provider and asks LocationManager for a single update delivered on the
 * main looper. It then hands the fix to resolveCity, which runs the Geocoder on a new thread and
 * posts the outcome back to the main thread through the callback. hasLocationPermission can be
 * checked first. requestLocation itself returns false when the system refuses the request with a
 * SecurityException.
 */
package com.lorvenor.chapifa.home.live.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * One-off location for the live room form: a single fix from the network (else GPS) provider and
 * the city it lies in.
 */
public class LocationHelper {

    public interface LocationCallback {
        /**
         * code 0 with the coordinates and the city name, -1 when no place was found.
         */
        void onLocation(int code, double lat, double lng, String addr);
    }

    /**
     * Either fine or coarse location being granted is enough for this to return true.
     */
    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns false when no provider is enabled or the request is refused; otherwise the callback
     * runs once on the main thread.
     */
    @SuppressLint("MissingPermission")
    public static boolean requestLocation(Context context, final LocationCallback callback) {
        // The application context is used because the listener and the geocoder thread outlive
        // this call, so a passed-in activity is not held by them.
        final Context appContext = context.getApplicationContext();
        LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        // Passing true lists only enabled providers, so a provider switched off in settings is
        // never tried. Network is preferred over GPS when both are on.
        List<String> providers = locationManager.getProviders(true);
        String provider;
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            return false;
        }
        try {
            // requestSingleUpdate delivers one fix and then drops the listener, so
            // onLocationChanged runs at most once per call. The main looper makes it run on the
            // main thread.
            locationManager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    resolveCity(appContext, location, callback);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // A SecurityException comes from a missing permission, and an IllegalArgumentException
            // from a provider the manager rejects. Both report false, and no callback follows.
            return false;
        }
        return true;
    }

    /**
     * The geocoder may go to the network, so it runs off the main thread.
     */
    private static void resolveCity(final Context context, final Location location, final LocationCallback callback) {
        // The Handler is bound to the main looper, so the callback runs on the main thread even
        // though the lookup runs on a worker thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String city = null;
                try {
                    // At most one address is asked for, with names in Locale.CHINA. getLocality
                    // can be null for a place without a city, and that is then reported as -1,
                    // just like a lookup failure.
                    List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        city = addresses.get(0).getLocality();
                    }
                } catch (Exception e) {
                    // Any exception, such as no geocoder backend or no network, leaves city null,
                    // so the caller gets code -1 rather than an error.
                    e.printStackTrace();
                }
                final String addr = city;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (addr == null) {
                            // On failure the coordinates are sent as 0, 0 even though a fix
                            // exists, so callers must check code before using lat and lng.
                            callback.onLocation(-1, 0, 0, null);
                        } else {
                            callback.onLocation(0, location.getLatitude(), location.getLongitude(), addr);
                        }
                    }
                });
            }
        }).start();
    }
}
