/*
 * Asks for runtime permissions through RxPermissions from either an activity or a fragment and
 * hands the outcome to a callback. Each overload wraps the callback in an observer that forwards
 * the emitted Boolean unchanged. It binds that observer to the host's lifecycle, then subscribes
 * it to the permission request.
 */
package com.rendalia.tianmi.tools.permission.rx;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rendalia.tianmi.basic.api.ObserverAdapter;
import com.rendalia.tianmi.basic.api.RxExtensionsKt;
import com.tbruyelle.rxpermissions2.RxPermissions;

@Deprecated
class PermissionUtils {

    /**
     * Receives the single combined result that RxPermissions emits for the whole array: true only
     * if every permission was granted.
     */
    interface Callback {
        void onResult(boolean isGrant);
    }

    public static void requirePermission(FragmentActivity activity, String[] permissions, Callback callback) {
        ObserverAdapter<Boolean> observerAdapter = new ObserverAdapter<Boolean>() {
            @Override
            public void onNext(Boolean isGranted) {
                callback.onResult(isGranted);
            }
        };
        // The lifecycle binding is set up before subscribe, so it is already in place when the
        // request starts emitting.
        RxExtensionsKt.bindLifecycle(observerAdapter, activity);
        new RxPermissions(activity)
                .request(permissions)
                .subscribe(observerAdapter);
    }

    public static void requirePermission(Fragment fragment, String[] permissions, Callback callback) {
        ObserverAdapter<Boolean> observerAdapter = new ObserverAdapter<Boolean>() {
            @Override
            public void onNext(Boolean isGranted) {
                callback.onResult(isGranted);
            }
        };
        // Mirrors the activity overload, with both the lifecycle binding and the RxPermissions
        // instance tied to the fragment.
        RxExtensionsKt.bindLifecycle(observerAdapter, fragment);
        new RxPermissions(fragment)
                .request(permissions)
                .subscribe(observerAdapter);
    }

}
