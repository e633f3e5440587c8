// Stand-in for the Tiny image compressor (not served): decodes with Android's BitmapFactory and
// re-encodes as JPEG at the options' quality.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zxy.tiny.common.BitmapResult;
import com.zxy.tiny.common.FileResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike Tiny, which scales images down, this decodes at full size: asBitmap gives the decoded
 * bitmap as is, and asFile only re-encodes it as JPEG at the options' quality, to outfile or a new
 * file in java.io.tmpdir.
 */
public class Tiny {
    private static final Tiny instance = new Tiny();

    public static Tiny getInstance() {
        return instance;
    }

    public Source source(File file) {
        return new Source(file, null);
    }

    public Source source(InputStream in) {
        return new Source(null, in);
    }

    public static class BitmapCompressOptions {
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }

    public static class FileCompressOptions extends BitmapCompressOptions {
        public int quality = 76;
        public String outfile;
    }

    public static class Source {
        private final File file;
        private final InputStream in;

        Source(File file, InputStream in) {
            this.file = file;
            this.in = in;
        }

        Bitmap decode() {
            try (InputStream stream = in != null ? in : new FileInputStream(file)) {
                return BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                return null;
            }
        }

        public BitmapEngine asBitmap() {
            return new BitmapEngine(this);
        }

        public FileEngine asFile() {
            return new FileEngine(this);
        }
    }

    public static class BitmapEngine {
        private final Source source;

        BitmapEngine(Source source) {
            this.source = source;
        }

        public BitmapEngine withOptions(BitmapCompressOptions options) {
            // The options are dropped, so the bitmap keeps BitmapFactory's default config, not the
            // one set.
            return this;
        }

        public BitmapResult compressSync() {
            BitmapResult result = new BitmapResult();
            result.bitmap = source.decode();
            result.success = result.bitmap != null;
            return result;
        }
    }

    public static class FileEngine {
        private final Source source;
        private FileCompressOptions options = new FileCompressOptions();

        FileEngine(Source source) {
            this.source = source;
        }

        public FileEngine withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public FileResult compressSync() {
            FileResult result = new FileResult();
            Bitmap bitmap = source.decode();
            if (bitmap == null) return result;
            File out = options.outfile != null ? new File(options.outfile)
                    : new File(System.getProperty("java.io.tmpdir"), "tiny-" + System.nanoTime() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                result.success = bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, os);
                result.outfile = out.getAbsolutePath();
            } catch (IOException e) {
                return result;
            }
            return result;
        }
    }
}
