/*
 * Runs MyNativeRender against its real native library under Robolectric. The custom runner keeps
 * MyNativeRender out of Robolectric's instrumentation, so its library load and native methods
 * reach the library instead of becoming no-ops. The test checks that native_OnDrawFrame is
 * declared native. It then calls init, surface created, surface changed, image and audio data,
 * draw, uninit and release in that order, and passes if none of them throws.
 */
package cn.valmevik.sayingwrod.shaper;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

@RunWith(MyNativeRenderTest.NativeLibraryRunner.class)
public class MyNativeRenderTest {

    /**
     * Robolectric turns System.loadLibrary and native methods of the classes it instruments into no-ops; left
     * uninstrumented, MyNativeRender loads libnative-render from java.library.path and calls into it.
     */
    public static class NativeLibraryRunner extends RobolectricTestRunner {
        public NativeLibraryRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Starts from the default configuration for this method and adds only the one
            // exclusion, so every other class stays instrumented.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotInstrumentClass(MyNativeRender.class.getName())
                    .build();
        }
    }

    @Test
    public void drawsAFrameFromImageAndAudioData() throws Exception {
        assertTrue(Modifier.isNative(
                MyNativeRender.class.getMethod("native_OnDrawFrame", long.class, int.class).getModifiers()));

        MyNativeRender render = new MyNativeRender();
        render.native_Init();
        render.native_OnSurfaceCreated();
        render.native_OnSurfaceChanged(720, 1280);
        // A 4x4 image with 4 bytes per pixel, so the buffer is 4 * 4 * 4 = 64 bytes.
        render.native_SetImageData(1, 4, 4, new byte[4 * 4 * 4]);
        // 1024 samples, all zero.
        render.native_SetAudioData(new short[1024]);
        render.native_OnDrawFrame(0, 0);
        render.native_UnInit();
        render.native_Release();
    }
}
