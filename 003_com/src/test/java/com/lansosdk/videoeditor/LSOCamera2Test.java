/*
 * Robolectric test of LSOCamera2's background video handling. The Camera2 subclass reads the
 * background layer through the inherited render field. Making the SurfaceTexture available starts
 * the camera. A text file is then refused and a real clip is accepted with a default volume of 0.7
 * that setBgVolume later changes.
 */
package com.lansosdk.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.SurfaceTexture;

import com.lansosdk.box.BackGroundVideoLayer;
import com.lansosdk.box.LSOCamLayer;
import com.lansosdk.box.TestMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LSOCamera2Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static class Camera2 extends LSOCamera2 {
        Camera2(Context context) {
            super(context);
        }

        /**
         * Exposes render's background layer so the test can inspect it.
         */
        LSOCamLayer background() {
            return render.getBackGroundLayer();
        }
    }

    @Test
    public void backgroundVideoTakesTheBackgroundVolume() throws Exception {
        File clip = TestMedia.mp4(tmp.newFile("back.mp4"), 1080, 1920, 5, 5);
        File text = tmp.newFile("back.txt");
        Camera2 camera = new Camera2(RuntimeEnvironment.getApplication());
        // Running depends on this surface callback, as the isRunning check right after it shows.
        camera.onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        try {
            assertTrue(camera.isRunning());
            camera.setBackGroundVideoPath(text.getPath());
            // A .txt path gives no background layer.
            assertNull(camera.background());

            camera.setBackGroundVideoPath(clip.getPath());
            LSOCamLayer background = camera.background();
            assertTrue(background instanceof BackGroundVideoLayer);
            assertEquals(0.7f, background.getAudioVolume(), 0f);
            camera.setBgVolume(0.25f);
            // setBgVolume changes the volume of the background layer that already exists.
            assertEquals(0.25f, background.getAudioVolume(), 0f);
        } finally {
            // Destroying the surface is done in finally so the camera is shut down even when an
            // assertion fails.
            camera.onSurfaceTextureDestroyed(null);
        }
        // Gives the shutdown started in finally 100 ms before the test ends.
        Thread.sleep(100);
    }
}
