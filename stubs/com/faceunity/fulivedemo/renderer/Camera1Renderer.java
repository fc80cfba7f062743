// Stand-in for the FaceUnity beauty demo module (com.faceunity, not served): the camera renderer; no camera is opened, so no frames come.
package com.faceunity.fulivedemo.renderer;

import android.app.Activity;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.faceunity.fulivedemo.utils.CameraUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Camera1Renderer implements GLSurfaceView.Renderer {
    private final OnRendererStatusListener listener;
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    public Camera1Renderer(Activity activity, GLSurfaceView surfaceView, OnRendererStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        listener.onSurfaceCreated();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        listener.onSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) { }

    public void onResume() { }

    /**
     * Empty, so onSurfaceDestroy never reaches the listener; the demo's renderer calls it when
     * pausing.
     */
    public void onPause() { }

    public void switchCamera() {
        cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        listener.onCameraChanged(cameraFacing, CameraUtils.getCameraOrientation(cameraFacing));
    }
}
