/*
 * Supplies a fresh NewDynamicPhotoAdapter on each invocation, for any place that expects a
 * no-argument adapter factory.
 */
package com.rendalia.tianmi.main.dynamic.publish

object NewDynamicPhotoAdapterFactory : () -> NewDynamicPhotoAdapter {
    override fun invoke(): NewDynamicPhotoAdapter {
        return NewDynamicPhotoAdapter()
    }
}
