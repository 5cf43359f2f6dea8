/*
 * Assembles FFmpeg argument arrays; its one method builds a command that extracts a single frame.
 */
package cn.valmevik.sayingwrod.ffmpeg;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds FFmpeg command lines (as the argument arrays RxFFmpegInvoke.runCommand takes).
 */
public class FFmpegUtil {

    /**
     * Saves the video frame at second into outPath as one image, replacing outPath. With accurate
     * the seek decodes up to the exact time; without, it jumps to the nearest key frame first
     * (faster).
     */
    public static String[] getImageForFrame(String videoPath, float second, String outPath, boolean accurate) {
        // Locale.US keeps a dot as the decimal separator on any device, so 1.5f becomes "1.500".
        String time = String.format(Locale.US, "%.3f", second);
        List<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg");
        cmd.add("-y");
        // With accurate false and 1.5f, the array reads ffmpeg -y -ss 1.500 -i video -frames:v 1
        // out. With accurate true, -ss moves to after the input path.
        if (!accurate) {
            cmd.add("-ss");
            cmd.add(time);
        }
        cmd.add("-i");
        cmd.add(videoPath);
        if (accurate) {
            cmd.add("-ss");
            cmd.add(time);
        }
        cmd.add("-frames:v");
        cmd.add("1");
        cmd.add(outPath);
        return cmd.toArray(new String[0]);
    }
}
