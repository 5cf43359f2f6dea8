/*
 * Checks that LSOBoxSegmentImpl forwards every call to the LSOVideoSegmentNativeAPI it was built
 * with and returns the native result unchanged. The fake returns a distinct value for each method
 * so each forward can be told apart.
 */
package com.lansosdk.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lansosdk.box.LSOVideoSegmentNativeAPI;

import org.junit.Test;

public class LSOBoxSegmentImplTest {

    @Test
    public void forwardsEachCallToTheNativeApi() {
        byte[] mask = new byte[4];
        LSOVideoSegmentNativeAPI nativeApi = new LSOVideoSegmentNativeAPI() {
            @Override
            public int init(int quality) {
                // Returning ten times the input shows the quality argument itself is passed
                // through: init(2) must give 20.
                return quality * 10;
            }

            @Override
            public boolean isSupportNPU() {
                return true;
            }

            @Override
            public int getWidth() {
                return 256;
            }

            @Override
            public byte[] segmentRgba(byte[] rgba) {
                // The mask is returned only for a 16-byte input, and assertSame then shows the
                // very same array comes back.
                return rgba.length == 16 ? mask : null;
            }

            @Override
            public int release() {
                return 7;
            }
        };
        LSOBoxSegmentImpl segment = new LSOBoxSegmentImpl(nativeApi);
        assertEquals(20, segment.init(2));
        assertTrue(segment.isSupportNPU());
        assertEquals(256, segment.getWidth());
        assertSame(mask, segment.segmentRgba(new byte[16]));
        assertEquals(7, segment.release());
    }
}
