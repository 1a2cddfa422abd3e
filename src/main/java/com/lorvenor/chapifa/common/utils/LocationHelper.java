/*
 * Keeps the device's latest location in a process-wide singleton and mirrors it into
 * PreferenceUtils as latitude and longitude strings. Creating the instance picks the network
 * provider, else GPS, and checks for fine or coarse permission. It then records the last known fix
 * and registers a listener for updates every 5 s or 3 m. Both the last known fix and later updates
 * are written through updateLocation. stopLocation unregisters the listener and drops the
 * singleton, so the next getInstance starts again.
 */
package com.lorvenor.chapifa.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import java.util.List;

/**
 * 功能: 定位帮助类
 */
public class LocationHelper {

  /**
   * The context from the first getInstance call is kept for the helper's whole life; contexts
   * passed to later calls are ignored.
   */
  private Context context;
  private LocationManager locationManager;
  private String provider;
  private Location lastLocation;
  private static volatile LocationHelper instance = null;


  private LocationHelper(Context context) {
    this.context = context;
    initLocation();
  }

  /**
   * Double-checked locking on the volatile field creates the helper once. Setup runs only in the
   * constructor, so if permission is missing on the first call, this instance never registers for
   * updates.
   */
  public static LocationHelper getInstance(Context context) {
    if (instance == null) {
      synchronized (LocationHelper.class) {
        if (instance == null) {
          instance = new LocationHelper(context);
        }
      }
    }
    return instance;
  }

  /**
   * 开启定位
   */
  private void initLocation() {
    // 1.获取位置管理器
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    // 2.获取位置提供者(GPS,NETWORK)，true表示只返回当前可用的
    List<String> providers = locationManager.getProviders(true);
    if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
      // 如果是网络定位
      provider = LocationManager.NETWORK_PROVIDER;
    } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
      // 如果是GPS定位
      provider = LocationManager.GPS_PROVIDER;
    } else {
      // With neither provider enabled, provider stays null and nothing is registered.
      return;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        && android.support.v4.content.ContextCompat.checkSelfPermission(context,
        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        && android.support.v4.content.ContextCompat.checkSelfPermission(context,
        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      return;
    }
    if (android.support.v4.content.ContextCompat.checkSelfPermission(context,
        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        && android.support.v4.content.ContextCompat.checkSelfPermission(context,
        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      return;
    }

    // 3.获取上次的位置
    Location location = locationManager.getLastKnownLocation(provider);
    // A stored fix seeds lastLocation and the preferences at once instead of waiting for the first
    // callback. The listener registered next is an instance field set before the constructor body
    // runs, so it is non-null here.
    if (location != null) {
      updateLocation(location);
    }

    // 4.监听位置变化
    //   提供者,间隔5秒,距离3米,监听位置变化
    locationManager.requestLocationUpdates(provider,
        5000L,
        3.0F,
        locationListener);

  }

  /**
   * 监听位置变化
   */
  LocationListener locationListener = new LocationListener() {

    // 位置变化
    @Override
    public void onLocationChanged(Location location) {

      location.getAccuracy();
      updateLocation(location);
    }

    // 状态改变
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    // 可用
    @Override
    public void onProviderEnabled(String provider) {

    }

    // 不可用
    @Override
    public void onProviderDisabled(String provider) {

    }

  };


  /**
   * 更新新位置
   *
   * @param location
   */
  private void updateLocation(Location location) {
    // Coordinates are stored as decimal strings built by concatenation, for example 31.2304
    // becomes "31.2304".
    this.lastLocation = location;
    PreferenceUtils.setLatitude("" + location.getLatitude());
    PreferenceUtils.setLongitude("" + location.getLongitude());
  }

  /**
   * 停止定位
   */
  public void stopLocation() {
    // 没有定位权限时直接返回
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        && android.support.v4.content.ContextCompat.checkSelfPermission(context,
        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        && android.support.v4.content.ContextCompat.checkSelfPermission(context,
        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      return;
    }
    // Clearing instance lets a later getInstance build a new helper and register again. If
    // locationManager is null, the old instance is kept.
    if (locationManager != null) {
      instance = null;
      locationManager.removeUpdates(locationListener);
    }
  }

}
