/*
 * Checks that MediaInfo reads the video and audio track durations, the frame size and a lower-case
 * file suffix from a real MP4 container. It also checks that prepare() and isSupport() both give
 * false for a missing path or a text file. TestMedia.mp4 writes each input into a JUnit temporary
 * folder, so every test starts with fresh files.
 */
package com.lansosdk.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lansosdk.box.TestMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MediaInfoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsTrackDurationsSizeAndSuffixFromTheFile() throws Exception {
        // TestMedia.mp4 gets width 720, height 1280, 3.5 s of video and 3.0 s of audio. The name
        // ends in ".MOV" while the container is MP4, so the expected "mov" shows the suffix is
        // lower-cased and taken from the name.
        File movie = TestMedia.mp4(tmp.newFile("Clip.MOV"), 720, 1280, 3.5, 3.0);
        MediaInfo info = new MediaInfo(movie.getPath());
        assertTrue(info.prepare());
        assertTrue(info.isSupport());
        assertEquals(3.5f, info.vDuration, 0.001f);
        assertEquals(3.0f, info.aDuration, 0.001f);
        assertEquals(720, info.vWidth);
        assertEquals(1280, info.vHeight);
        assertEquals("mov", info.fileSuffix);

        // Zero width, height and video length give an audio-only file, for which vDuration must be
        // exactly 0, hence the zero tolerance.
        File song = TestMedia.mp4(tmp.newFile("song.m4a"), 0, 0, 0, 12.25);
        MediaInfo audio = new MediaInfo(song.getPath());
        assertTrue(audio.prepare());
        assertEquals(0f, audio.vDuration, 0f);
        assertEquals(12.25f, audio.aDuration, 0.001f);
    }

    @Test
    public void refusesMissingAndNonMediaFiles() throws Exception {
        // The path lies in the temp folder but was never created.
        assertFalse(new MediaInfo(new File(tmp.getRoot(), "none.mp4").getPath()).prepare());
        File text = tmp.newFile("notes.avi");
        Files.write(text.toPath(), "not a video at all".getBytes());
        MediaInfo info = new MediaInfo(text.getPath());
        assertFalse(info.prepare());
        assertFalse(info.isSupport());
        // The suffix is still filled from the name after prepare() has failed.
        assertEquals("avi", info.fileSuffix);
    }
}
