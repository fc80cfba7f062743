// Stand-in for the FaceUnity beauty demo module (com.faceunity, not served): what the beauty panel drives; the renderer is one.
package com.faceunity;

/**
 * No methods here; the demo's interface declares the beauty setters the panel calls.
 */
public interface OnFUControlListener {
}
