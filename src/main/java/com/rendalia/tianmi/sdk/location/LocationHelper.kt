/*
 * Keeps one cached position, read from the system's last known fixes. init fills it and
 * getLocation reads it, and no fresh fix is ever requested.
 */
package com.rendalia.tianmi.sdk.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat

/**
 * The device's last known position, for the nearby lists. [init] reads it when the location
 * permission is granted; without one, getLocation() stays null and nearby requests are not sent.
 */
object LocationHelper {

    class Location(val lat: Double, val lng: Double)

    private var location: Location? = null

    /**
     * [refresh]: read the position again even when one is already known.
     */
    @SuppressLint("MissingPermission")
    fun init(context: Context, refresh: Boolean) {
        // Without refresh, a repeated init returns at once when a position already exists.
        if (location != null && !refresh) return
        // Only the coarse permission is checked.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The newest of the enabled providers' last fixes wins, judged by time. With no fix at
        // all, location keeps its old value.
        manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let {
            location = Location(it.latitude, it.longitude)
        }
    }

    fun getLocation() = location
}
