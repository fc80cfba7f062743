// Stand-in for the ZEGO Express SDK's IZegoDestroyCompletionCallback (im.zego.zegoexpress, not served by Maven Central): told when the engine is destroyed.
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
