/*
 * Provides an empty, open subclass of IZegoEventHandler that overrides no callbacks, so subclasses
 * override only the events they need.
 */
package com.rendalia.tianmi.sdk.zego

import im.zego.zegoexpress.callback.IZegoEventHandler

open class ZegoEventHandler : IZegoEventHandler() {



}
