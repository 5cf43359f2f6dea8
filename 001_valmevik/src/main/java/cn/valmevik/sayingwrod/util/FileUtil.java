/*
 * Static path helpers and file tasks that read the process-wide App.instance. Cache folders sit
 * under the app cache dir, and user-facing folders sit under root(), which prefers app-specific
 * external storage. Deletes treat a missing target as success, copies report failure as false, and
 * media and asset reads turn failures into 0 or null, so callers check return values instead of
 * catching exceptions.
 */
package cn.valmevik.sayingwrod.util;

import android.media.MediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import cn.valmevik.sayingwrod.App;

/**
 * The app's folders and small file operations. Folder getters create the folder and return its
 * path without a trailing separator.
 */
public class FileUtil {

    /**
     * Lower-case suffixes without the dot; hasSuffix lower-cases the path's suffix before looking
     * it up.
     */
    private static final Set<String> VIDEO_SUFFIXES = new HashSet<>(Arrays.asList(
            "mp4", "3gp", "mkv", "mov", "avi", "flv", "wmv", "mpg", "mpeg", "m4v", "webm", "ts"));
    private static final Set<String> AUDIO_SUFFIXES = new HashSet<>(Arrays.asList(
            "mp3", "m4a", "aac", "wav", "amr", "flac", "ogg"));

    /**
     * Cache folders live in the app's internal cache dir, which the system may clear when space
     * runs low.
     */
    public static String getHttpCachePath() {
        return dir(App.instance.getCacheDir(), "http");
    }

    public static String getPicCachePath() {
        return dir(App.instance.getCacheDir(), "pic");
    }

    public static String getGallaryPath() {
        return dir(root(), "gallary");
    }

    public static String getVideoTemplatePath() {
        return dir(root(), "videotemplate");
    }

    public static String getBookTemplatePath() {
        return dir(root(), "booktemplate");
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * Deletes the file at path; true when nothing is left there.
     */
    public static boolean deleteFile(String path) {
        // A null or empty path counts as already deleted and returns true.
        return TextUtils.isEmpty(path) || deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        // A directory that still has children fails to delete here; deleteAllInDir handles folder
        // contents.
        return file == null || !file.exists() || file.delete();
    }

    /**
     * Deletes everything inside dir, keeping dir itself.
     */
    public static void deleteAllInDir(File dir) {
        // listFiles gives null for a missing path or a plain file, so both cases return here
        // without change.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children go first because File.delete fails on a folder that still has entries.
                deleteAllInDir(child);
            }
            child.delete();
        }
    }

    /**
     * Copies src over dest (creating dest's folder); false when src is missing or the copy fails.
     */
    public static boolean copyFile(File src, File dest) {
        if (src == null || dest == null || !src.isFile()) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing dest, so dest is replaced, not appended to.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Duration of the audio or video file at path in milliseconds, or 0 when it cannot be read.
     */
    public static long getMediaDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The retriever reports duration as a string of milliseconds; for example, "12500"
            // gives 12500.
            return duration == null ? 0L : Long.parseLong(duration);
        } catch (Exception e) {
            return 0L;
        } finally {
            try {
                // release runs on every path, so the retriever's native resources are freed even
                // after a failed read.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static String getParentByPath(String path) {
        return new File(path).getParent();
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /**
     * True when path names a video file by its suffix.
     */
    public static boolean isVideoDocument(String path) {
        return hasSuffix(path, VIDEO_SUFFIXES);
    }

    /**
     * True when path names an audio file by its suffix.
     */
    public static boolean isAudioDocument(String path) {
        return hasSuffix(path, AUDIO_SUFFIXES);
    }

    private static boolean hasSuffix(String path, Set<String> suffixes) {
        if (TextUtils.isEmpty(path) || path.lastIndexOf('.') < 0) {
            return false;
        }
        // Takes the text after the last dot, so "Clip.MP4" matches as "mp4", while
        // "my.folder/clip" yields "folder/clip" and does not match.
        return suffixes.contains(path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
    }

    /**
     * The text of a file shipped in the app's assets, or null when it cannot be read.
     */
    public static String readAssets(String name) {
        try (InputStream in = App.instance.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Bytes are gathered first and decoded once as UTF-8, so multi-byte characters split
            // across buffer reads stay intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private static File root() {
        File external = App.instance.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // dir then takes its place.
        return external != null ? external : App.instance.getFilesDir();
    }

    private static String dir(File parent, String name) {
        File dir = new File(parent, name);
        dir.mkdirs();
        // The path is returned whether mkdirs created the folder or the folder already existed.
        return dir.getPath();
    }
}
