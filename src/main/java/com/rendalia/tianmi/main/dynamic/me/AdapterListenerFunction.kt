/*
 * Implements the (String, Any?) callback type by forwarding every call to the fragment's
 * handleAdapterListener.
 */
package com.rendalia.tianmi.main.dynamic.me

internal class AdapterListenerFunction(private val fragment: MineDynamicFragment) : (String, Any?) -> Unit by fragment::handleAdapterListener
