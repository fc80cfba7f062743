// Stand-in for Tiny (com.zxy.tiny, JitPack only): compresses an image file to a JPEG under a size target, off the main thread.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.core.FileKit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private Application application;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public FileSource source(String path) {
        return new FileSource(path);
    }

    /**
     * Only size is read in this stub; Tiny's own options also carry fields such as quality and
     * outfile, so here the quality is chosen by the loop in compressNow and output always goes to
     * a new timestamped file.
     */
    public static class FileCompressOptions {
        /** Target size in KB. */
        public float size;
    }

    public interface FileCallback {
        void callback(boolean isSuccess, String outfile, Throwable t);
    }

    public static class FileSource {
        private final String path;
        private FileCompressOptions options = new FileCompressOptions();

        FileSource(String path) {
            this.path = path;
        }

        public FileSource asFile() {
            return this;
        }

        public FileSource withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void compress(FileCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            EXECUTOR.execute(() -> {
                String out = null;
                Throwable error = null;
                try {
                    out = compressNow();
                } catch (Throwable t) {
                    error = t;
                }
                String outfile = out;
                Throwable t = error;
                main.post(() -> callback.callback(outfile != null, outfile, t));
            });
        }

        private String compressNow() throws Exception {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options decode = new BitmapFactory.Options();
            // Halve the decoded size until the longer side is at most 1920 px.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (decode.inSampleSize == 0 ? 1 : decode.inSampleSize) > 1920) {
                decode.inSampleSize = decode.inSampleSize == 0 ? 2 : decode.inSampleSize * 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
            if (bitmap == null) throw new IllegalArgumentException("not an image: " + path);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int quality = 95;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            while (options.size > 0 && bytes.size() > options.size * 1024 && quality > 10) {
                quality -= 10;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            bitmap.recycle();
            File out = new File(FileKit.getDefaultFileCompressDirectory(), "tiny-" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bytes.writeTo(stream);
            }
            return out.getAbsolutePath();
        }
    }
}
