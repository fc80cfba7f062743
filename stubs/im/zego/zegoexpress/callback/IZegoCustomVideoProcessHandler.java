// Stand-in for the ZEGO Express SDK's IZegoCustomVideoProcessHandler (im.zego.zegoexpress, not served by Maven Central): the app's handlers extend it; no frames come through here.
package im.zego.zegoexpress.callback;

public abstract class IZegoCustomVideoProcessHandler {
}
