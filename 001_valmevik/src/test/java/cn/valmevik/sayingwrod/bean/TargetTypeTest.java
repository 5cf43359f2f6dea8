/*
 * Checks how TargetType.getTargetType maps numbers to constants. 22 gives the image rule constant.
 * Numbers with no matching case fall back to TARGET_SUBEDIT. Every constant's own value maps
 * either to itself or to that fallback.
 */
package cn.valmevik.sayingwrod.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.valmevik.sayingwrod.bean.enu.TargetType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TargetTypeTest {

    @Test
    public void value22IsImageRule() {
        assertEquals(TargetType.TARGET_IMG_RULE, TargetType.getTargetType(22));
        assertEquals(22, TargetType.getTargetType(22).getFunctionType());
    }

    @Test
    public void valuesWithoutCaseFallBackToSubEdit() {
        // 48 (old picture) has no case, like 999 and 0.
        assertEquals(TargetType.TARGET_SUBEDIT, TargetType.getTargetType(48));
        assertEquals(TargetType.TARGET_SUBEDIT, TargetType.getTargetType(999));
        assertEquals(TargetType.TARGET_SUBEDIT, TargetType.getTargetType(0));
    }

    @Test
    public void everyValueMapsToItsOwnConstantOrTheFallback() {
        for (TargetType type : TargetType.values()) {
            TargetType found = TargetType.getTargetType(type.getValue());
            // The fallback is allowed here because some constants' values have no case of their
            // own, as 48 shows.
            assertTrue(type + " -> " + found, found == type || found == TargetType.TARGET_SUBEDIT);
        }
        assertEquals(TargetType.TARGET_TEMPLATE, TargetType.getTargetType(21));
        assertEquals(TargetType.TARGET_TELEPROMPTER, TargetType.getTargetType(23));
    }
}
