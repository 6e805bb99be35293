/*
 * Asks a fragment's user for location permission. It then takes the most accurate last-known fix
 * and subscribes to updates from the enabled providers. Each fix is saved through
 * Tools.saveLocationTude and reported through OnGPSLocationListener. The constructor does all the
 * setup: it gets the LocationManager, registers a lifecycle observer that removes updates on
 * destroy, and starts the RxPermissions request. isListener makes checkLocation register providers
 * once per instance, so calling it again is harmless.
 */
package cn.cyteza.mycoupon.ui.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.cyteza.mycoupon.ui.bean.LocationTudeBean;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class GPSLocationUtil implements LocationListener {

    /**
     * getGpsLocationStatus(true) follows each saved fix. It receives false when permission is
     * denied or no GPS or network provider is enabled. firstGetPermissionSuccess fires only when
     * permission was missing at request time and then granted.
     */
    public interface OnGPSLocationListener {
        void getGpsLocationStatus(boolean isSuccess);
        void firstGetPermissionSuccess();
    }

    private Fragment fragment;
    private LocationManager service;
    private OnGPSLocationListener listener;
    /**
     * Set to true once a GPS or network provider is found, so checkLocation does not register
     * updates a second time.
     */
    private boolean isListener;

    /**
     * The fragment must already be attached, because init calls getContext right away.
     */
    public GPSLocationUtil(Fragment fragment, OnGPSLocationListener listener) {
        this.fragment = fragment;
        this.listener = listener;
        init();
    }

    private void init() {
        service = (LocationManager) fragment.getContext().getSystemService(Context.LOCATION_SERVICE);
        // Removing updates on destroy stops the LocationManager from calling this object after the
        // fragment is gone.
        fragment.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                service.removeUpdates(GPSLocationUtil.this);
            }
        });
        RxPermissions rxPermissions = new RxPermissions(fragment);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Observer<Boolean>() {
            // Records whether permission was missing at subscribe time, before any prompt. This
            // separates a fresh grant from a permission that was already held.
            boolean isFirstNoPermission;

            @Override
            public void onSubscribe(Disposable d) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (fragment.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || fragment.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        isFirstNoPermission = true;
                    }
                }
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // RxPermissions emits true only when every requested permission is granted. A
                // denial reports failure without touching the location service.
                if (aBoolean) {
                    checkLocation();
                    if (isFirstNoPermission && listener != null) {
                        listener.firstGetPermissionSuccess();
                    }
                } else {
                    if (listener != null) {
                        listener.getGpsLocationStatus(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Does nothing below API 23, or when either location permission is missing; in those cases no
     * updates are registered and no callback runs.
     */
    public void checkLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fragment.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && fragment.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (!isListener) {
                    List<String> providers = service.getProviders(true);
                    // Either GPS or network being enabled is enough to continue. A list without
                    // them, such as passive only, reports failure and returns.
                    if (providers.contains(LocationManager.GPS_PROVIDER)) {
                        isListener = true;
                    } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                        isListener = true;
                    } else {
                        if (listener != null) {
                            listener.getGpsLocationStatus(false);
                        }
                        return;
                    }

                    Location lastLocation = null;
                    for (String provider : providers) {
                        Location location = service.getLastKnownLocation(provider);
                        // A provider registers only when its fix is more accurate (smaller radius)
                        // than the best so far. Updates come every 1000 ms with no minimum
                        // distance, and several providers may register. With no fix anywhere
                        // every enabled provider registers below.
                        if (location != null && (lastLocation == null || location.getAccuracy() < lastLocation.getAccuracy())) {
                            service.requestLocationUpdates(provider, 1000, 0, this);
                            lastLocation = location;
                        }
                    }
                    if (lastLocation == null) {
                        for (String provider : providers) {
                            service.requestLocationUpdates(provider, 1000, 0, this);
                        }
                    }
                    // When no provider had a last-known fix, setLocation ignores the null, and the
                    // listener hears nothing until the first update arrives.
                    setLocation(lastLocation);
                    Log.e("location=", "" + lastLocation);
                }
            }
        }
    }

    /**
     * Every update overwrites the stored coordinates and reports success again.
     */
    @Override
    public void onLocationChanged(Location location) {
        setLocation(location);
    }

    /**
     * A null location is ignored. Otherwise latitude and longitude are saved first, and only then
     * is the listener told it succeeded.
     */
    private void setLocation(Location location) {
        if (location != null) {
            LocationTudeBean locationTudeBean = new LocationTudeBean(location.getLatitude(), location.getLongitude());
            Tools.saveLocationTude(locationTudeBean);
            if (listener != null) {
                listener.getGpsLocationStatus(true);
            }
        }
    }

    /**
     * Status and provider on/off changes are ignored, so a provider turning off after registration
     * is never reported.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
