// Stand-in for Tiny's FileKit (com.zxy.tiny, JitPack only): where compressed files go.
package com.zxy.tiny.core;

import com.zxy.tiny.Tiny;

import java.io.File;

public final class FileKit {
    public static File getDefaultFileCompressDirectory() {
        File dir = new File(Tiny.getInstance().getApplication().getExternalFilesDir(null), "tiny");
        dir.mkdirs();
        return dir;
    }
}
