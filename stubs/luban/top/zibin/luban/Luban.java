// Stand-in for top.zibin.luban (not served): compresses an image to a JPEG in the target folder,
// off the main thread, with the callbacks on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

public class Luban {
    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private String path;
        private int ignoreKb = 100;
        private String targetDir;
        private CompressionPredicate filter;
        private OnCompressListener listener;
        private final Handler main = new Handler(Looper.getMainLooper());

        public Builder load(String path) { this.path = path; return this; }

        public Builder ignoreBy(int kb) { this.ignoreKb = kb; return this; }

        public Builder setTargetDir(String dir) { this.targetDir = dir; return this; }

        public Builder filter(CompressionPredicate filter) { this.filter = filter; return this; }

        public Builder setCompressListener(OnCompressListener listener) { this.listener = listener; return this; }

        public void launch() {
            if (listener != null) listener.onStart();
            new Thread(() -> {
                try {
                    File result = compress();
                    main.post(() -> { if (listener != null) listener.onSuccess(result); });
                } catch (Throwable e) {
                    main.post(() -> { if (listener != null) listener.onError(e); });
                }
            }).start();
        }

        /** Files the filter refuses, and files no larger than ignoreBy KB, are returned as they are. */
        private File compress() throws Exception {
            File source = new File(path);
            if ((filter != null && !filter.apply(path)) || source.length() <= ignoreKb * 1024L) return source;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            // The bitmap is not turned to match its EXIF orientation, unlike Luban, which rotates
            // such images.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IllegalArgumentException("not an image: " + path);
            // With no target folder this resolves to a bare relative name, unlike Luban, which
            // falls back to a folder in the app's cache directory.
            File out = new File(targetDir, System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            }
            return out;
        }
    }
}
