// Stand-in for the ZEGO Express SDK's ZegoVideoConfigPreset (im.zego.zegoexpress, not served by Maven Central): resolution, fps and bitrate presets.
package im.zego.zegoexpress.constants;

public enum ZegoVideoConfigPreset {
    PRESET_180P(320, 180, 15, 300);

    public final int width, height, fps, bitrate;

    ZegoVideoConfigPreset(int width, int height, int fps, int bitrate) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bitrate = bitrate;
    }

    public int value() {
        return ordinal();
    }
}
