/*
 * get points an instance at an ACache subfolder of the cache directory. put writes the value's
 * UTF-8 bytes to the key's file, and getAsString reads that whole file back with the same charset.
 * Both derive the file name from the key through file(), so they always agree on where a key
 * lives.
 */
package cn.valmevik.sayingwrod.util.cache;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A cache of texts on disk (one file per key in the app's cache folder), kept across restarts
 * until the system clears the cache.
 */
public class ACache {

    /**
     * Created only on the first put; until then every read finds no file and returns null.
     */
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        // Called before every write, because the system may delete the cache folder between calls.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Removes a partly written file so a later read returns null rather than truncated
            // text.
            file(key).delete();
        }
    }

    /**
     * The text stored under key, or null when there is none.
     */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            // Decodes only after the loop, so a multi-byte character split across two 8192-byte
            // reads still decodes whole.
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private File file(String key) {
        // Keys with equal hash codes share one file, so a later put overwrites the other key's
        // value; a null key throws here.
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
