// Stand-in for the FaceUnity beauty demo module (com.faceunity, not served): its file helpers.
package com.faceunity.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /** The folder for saved images. */
    public static File getSavePathFile(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "faceunity");
        dir.mkdirs();
        return dir;
    }

    /** Writes the bitmap as a JPEG into the folder and returns its path, or null when it can't. */
    public static String saveTempBitmap(Bitmap bitmap, File dir) {
        if (bitmap == null) return null;
        File file = new File(dir, "temp_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static void copyFile(File from, File to) throws IOException {
        to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }
}
