// Stand-in for the SVGA player's SVGAParser: reads a movie's view box, frame rate and frame count
// from an SVGA 2 file (zlib-deflated protobuf) or an SVGA 1 file (zip holding movie.spec JSON).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored here, whereas the real SVGAParser keeps it to read assets and to find
     * its file cache.
     */
    public SVGAParser(Context context) {
    }

    /**
     * The result is handed to the callback on the main thread, as the player does.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, final ParseCompletion callback, boolean closeInputStream) {
        // This stub parses on the calling thread and ignores cacheKey, whereas the real parser
        // decodes on a background thread pool and uses the key for its cache.
        SVGAVideoEntity entity = null;
        try {
            byte[] bytes = readAll(inputStream);
            entity = bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K' ? parseZip(bytes) : parseProto(readAll(new InflaterInputStream(new ByteArrayInputStream(bytes))));
            if (closeInputStream) {
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final SVGAVideoEntity result = entity;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    callback.onError();
                } else {
                    callback.onComplete(result);
                }
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static SVGAVideoEntity parseZip(byte[] bytes) throws Exception {
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes));
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            if (e.getName().equals("movie.spec")) {
                JSONObject movie = new JSONObject(new String(readAll(zip), "UTF-8")).getJSONObject("movie");
                JSONObject box = movie.getJSONObject("viewBox");
                return new SVGAVideoEntity((float) box.getDouble("width"), (float) box.getDouble("height"), movie.getInt("fps"), movie.getInt("frames"));
            }
        }
        return null;
    }

    /**
     * MovieEntity field 2 is MovieParams: 1 viewBoxWidth, 2 viewBoxHeight (floats), 3 fps, 4 frames.
     */
    private static SVGAVideoEntity parseProto(byte[] bytes) {
        ByteBuffer in = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        while (in.hasRemaining()) {
            long key = varint(in);
            if (key == (2 << 3 | 2)) {
                int len = (int) varint(in);
                return parseParams(in, in.position() + len);
            }
            skip(in, (int) (key & 7));
        }
        return null;
    }

    private static SVGAVideoEntity parseParams(ByteBuffer in, int end) {
        float w = 0, h = 0;
        int fps = 20, frames = 0;
        while (in.position() < end) {
            long key = varint(in);
            int field = (int) (key >>> 3);
            if (field == 1 && (key & 7) == 5) {
                w = in.getFloat();
            } else if (field == 2 && (key & 7) == 5) {
                h = in.getFloat();
            } else if (field == 3 && (key & 7) == 0) {
                fps = (int) varint(in);
            } else if (field == 4 && (key & 7) == 0) {
                frames = (int) varint(in);
            } else {
                skip(in, (int) (key & 7));
            }
        }
        return frames > 0 ? new SVGAVideoEntity(w, h, fps, frames) : null;
    }

    private static long varint(ByteBuffer in) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = in.get();
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
    }

    private static void skip(ByteBuffer in, int wireType) {
        if (wireType == 0) {
            varint(in);
        } else if (wireType == 1) {
            in.position(in.position() + 8);
        } else if (wireType == 2) {
            int len = (int) varint(in);
            in.position(in.position() + len);
        } else if (wireType == 5) {
            in.position(in.position() + 4);
        } else {
            throw new IllegalArgumentException("wire type " + wireType);
        }
    }
}
