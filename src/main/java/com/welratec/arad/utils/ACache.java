/*
 * Stores each string in its own file in the ACache folder under the app's cache directory, named
 * by the MD5 hex of its key. The file's first line holds the absolute expiry time in milliseconds
 * and the rest is the value. A read checks that time and deletes stale entries.
 */
package com.welratec.arad.utils;

import android.content.Context;

import com.ixviria.MD5;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 带有效期的字符串文件缓存, 存于应用cache目录下的ACache文件夹
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * @param saveTime 有效时间, 秒
     */
    public void put(String key, String value, int saveTime) {
        // Multiplying by a long keeps large times from overflowing int: 3,000,000 seconds is
        // 3,000,000,000 ms. At now = 1,000,000 ms with saveTime 60, the file starts "1060000\n".
        String content = (System.currentTimeMillis() + saveTime * 1000L) + "\n" + value;
        File tmp = null;
        try {
            // 先写同目录的临时文件再改名, 读到的条目总是完整的
            tmp = File.createTempFile("put", ".tmp", dir);
            Files.write(tmp.toPath(), content.getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), file(key).toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            // On a write error, the old entry, if there is one, is left as it was.
            if (tmp != null) {
                tmp.delete();
            }
        }
    }

    /**
     * @return 缓存的值, 不存在或已过期时为null
     */
    public String getAsString(String key) {
        File file = file(key);
        try {
            String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // The text is split only at the first newline, so a value may itself contain newlines.
            // A missing file throws IOException and returns null.
            int i = content.indexOf('\n');
            if (System.currentTimeMillis() < Long.parseLong(content.substring(0, i))) {
                return content.substring(i + 1);
            }
            file.delete();
        } catch (IOException e) {
        }
        return null;
    }

    private File file(String key) {
        return new File(dir, MD5.GetMD5Code(key));
    }
}
