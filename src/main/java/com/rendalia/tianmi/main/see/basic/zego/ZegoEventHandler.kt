/*
 * Open, empty subclass of the Zego event handler that subclasses extend to override only the
 * callbacks they need.
 */
package com.rendalia.tianmi.main.see.basic.zego

import im.zego.zegoexpress.callback.IZegoEventHandler

open class ZegoEventHandler : IZegoEventHandler() {

}
