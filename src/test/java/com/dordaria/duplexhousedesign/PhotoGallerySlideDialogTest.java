/*
 * Opens the slide dialog by tapping the third photo, then drives its pager with hand-built
 * MotionEvents and the paused main-looper clock to check paging, the handoff of drags to a zoomed
 * photo and the timed auto-slide.
 */
package com.dordaria.duplexhousedesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import com.dordaria.duplexhousedesign.thirdpartyfiles.ExtendedViewPager;
import com.dordaria.duplexhousedesign.view.dialoges.PhotoGallerySlideDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhotoGallerySlideDialogTest {
    /**
     * Event time in milliseconds, 10 more for each event sent, so times always increase.
     */
    private long time;

    /** Taps the third photo of the first album. */
    private static PhotoGallerySlideDialog openThirdPhoto() {
        // Child 2 is the third photo, so the viewer opens at page 2.
        PhotoGalleryActivityTest.albumGrid(PhotoGalleryActivityTest.start()).getChildAt(2)
                .findViewById(R.id.nite_party_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (PhotoGallerySlideDialog) ShadowDialog.getLatestDialog();
    }

    private static ExtendedViewPager pager(PhotoGallerySlideDialog dialog) {
        return dialog.findViewById(R.id.view_pager);
    }

    /** Sends one event with a pointer at each (x, y) pair. */
    private void touch(View view, int action, float... xy) {
        // An odd count of values drops the last one: five values make two pointers.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal the indexes, so a finger keeps its id across the events of one
            // gesture.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        time += 10;
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    private void drag(View view, float fromX, float toX) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, 200);
        for (int step = 1; step <= 4; step++) {
            // Four equal steps, so 250 to 50 passes 200, 150, 100 and 50.
            touch(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 4, 200);
        }
        touch(view, MotionEvent.ACTION_UP, toX, 200);
        // A second of looper time lets the pager settle its scroll before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void tapOpensViewerOnThatPhotoWhichPagesAndCloses() {
        PhotoGallerySlideDialog dialog = openThirdPhoto();
        assertTrue(dialog.isShowing());
        ExtendedViewPager pager = pager(dialog);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(26, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        assertEquals(3, pager.getCurrentItem());

        dialog.findViewById(R.id.dialog_cross_icon).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pinchZoomsAndZoomedPhotoPansInsteadOfPaging() {
        ExtendedViewPager pager = pager(openThirdPhoto());
        // A 200 px drag to the left at 1x moves from page 2 to 3.
        drag(pager, 250, 50);
        assertEquals("at 1x a drag pages", 3, pager.getCurrentItem());

        // Each page's photo is tagged with its position.
        View photo = pager.findViewWithTag(3);
        assertFalse(photo.canScrollHorizontally(1));
        touch(pager, MotionEvent.ACTION_DOWN, 160, 200);
        // A second finger at (160, 260) starts a pinch.
        touch(pager, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 160, 200, 160, 260);
        for (int step = 1; step <= 5; step++) {
            // The fingers move from 60 px to 260 px apart around the same focus (160, 230), so the
            // photo zooms in about that point.
            touch(pager, MotionEvent.ACTION_MOVE, 160, 200 - 20 * step, 160, 260 + 20 * step);
        }
        touch(pager, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 160, 100, 160, 360);
        touch(pager, MotionEvent.ACTION_UP, 160, 100);
        // Zoomed about x = 160 inside the view, the translation sits strictly between its bounds,
        // so the photo can pan both ways.
        assertTrue(photo.canScrollHorizontally(1));
        assertTrue(photo.canScrollHorizontally(-1));

        // The same drag now pans the photo, because canScroll reports it can still move, so the
        // page stays.
        drag(pager, 250, 50);
        assertEquals("the zoomed photo pans", 3, pager.getCurrentItem());
        // The pan shifted the content left, so more of it still lies to the left.
        assertTrue(photo.canScrollHorizontally(-1));
    }

    @Test
    public void autoSlideMovesOnePagePerPassAndWrapsAfterTheLast() {
        PhotoGallerySlideDialog dialog = openThirdPhoto();
        ExtendedViewPager pager = pager(dialog);
        // Starting the slide steps once on the next idle, from page 2 to 3.
        dialog.startnewthread(true);
        for (int page = 3; page < 26; page++) {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        }
        // After the last page, 25, the slide wraps to 0.
        assertEquals(0, pager.getCurrentItem());

        // false stops it: two more intervals pass without a step.
        dialog.startnewthread(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals("stopped", 0, pager.getCurrentItem());

        dialog.startnewthread(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The restart stepped to 1; dismissing the dialog ends the slide, so the page stays at 1.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals("dismissed", 1, pager.getCurrentItem());
    }
}
