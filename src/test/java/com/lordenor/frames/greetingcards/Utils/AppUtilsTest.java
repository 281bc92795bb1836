/*
 * Checks AppUtils' two index lookups. For the URL lookup, categories 0, 1 and 2 give face,
 * photo-frame and festival base URLs with "/?all=yes" appended, and any other index gives null.
 * For the image lookup, the lists are android.resource URIs under the app package's drawable
 * folder, and an unknown index gives an empty list.
 */
package com.lordenor.frames.greetingcards.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void urlByCategoryPicksFaceFramesFestivalAndNullForOthers() {
        assertEquals(AppUtils.faceUrl + "/?all=yes", AppUtils.getUrlByCategory(0));
        assertEquals(AppUtils.photoFramesUrl + "/?all=yes", AppUtils.getUrlByCategory(1));
        assertEquals(AppUtils.festivalUrl + "/?all=yes", AppUtils.getUrlByCategory(2));
        assertNull(AppUtils.getUrlByCategory(3));
    }

    @Test
    public void imagesByCategoryPicksValentineNewYearBirthdayAndEmptyForOthers() {
        List<String> valentine = AppUtils.getImagesByCategory(0);
        // Each category holds five images, numbered from 1 in the resource names.
        assertEquals(5, valentine.size());
        assertEquals("android.resource://com.lordenor.frames.greetingcards/drawable/valentines_day_1", valentine.get(0));
        assertTrue(AppUtils.getImagesByCategory(1).get(4).endsWith("/newyear_5"));
        assertTrue(AppUtils.getImagesByCategory(2).get(2).endsWith("/birthday_3"));
        // An unknown index yields an empty list, not null as the URL lookup does.
        assertTrue(AppUtils.getImagesByCategory(7).isEmpty());
    }
}
