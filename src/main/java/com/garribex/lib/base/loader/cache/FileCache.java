package com.garribex.lib.base.loader.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers kept as files named by their key in one folder. Saves wait in memory until flushCache.
 */
class FileCache {
    private static final FileCache INSTANCE = new FileCache();
    private final Map<String, String> pending = new HashMap<>();
    private File dir;
    private long maxSize;

    static FileCache getInstance() {
        return INSTANCE;
    }

    synchronized void init(String cacheDir, long maxSize) {
        this.dir = new File(cacheDir);
        this.maxSize = maxSize;
        dir.mkdirs();
    }

    /** Stale when missing or older than timeOut seconds. */
    synchronized boolean isTimeOut(String key, int timeOut) {
        if (pending.containsKey(key)) {
            return false;
        }
        File f = file(key);
        return f == null || !f.exists() || System.currentTimeMillis() - f.lastModified() > timeOut * 1000L;
    }

    synchronized String getCacheData(String key) {
        String data = pending.get(key);
        File f = file(key);
        if (data != null || f == null || !f.exists()) {
            return data;
        }
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    synchronized void saveCacheFileData(String key, String data) {
        pending.put(key, data);
    }

    /** Writes the pending saves; one larger than the cache's size is left out. */
    synchronized void flushCache() {
        if (dir != null) {
            for (Map.Entry<String, String> e : pending.entrySet()) {
                byte[] bytes = e.getValue().getBytes(StandardCharsets.UTF_8);
                if (bytes.length > maxSize) {
                    continue;
                }
                try (FileOutputStream out = new FileOutputStream(file(e.getKey()))) {
                    out.write(bytes);
                } catch (Exception ignored) {
                    // the answer is fetched again next time
                }
            }
        }
        pending.clear();
    }

    private File file(String key) {
        return dir == null ? null : new File(dir, key);
    }
}
