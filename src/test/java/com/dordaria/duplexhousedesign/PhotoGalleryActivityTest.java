/*
 * Robolectric tests of the gallery screen: start builds the activity and drains the main looper,
 * and the static helpers find the category and album grids and compare an ImageView's drawable by
 * resource name; the other test classes reuse them.
 */
package com.dordaria.duplexhousedesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.duplexhousedesign.view.activities.PhotoGalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryActivityTest {

    static PhotoGalleryActivity start() {
        PhotoGalleryActivity activity = Robolectric.buildActivity(PhotoGalleryActivity.class).setup().get();
        // Runs work that setup posted to the main looper, such as committed fragment transactions,
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The grid of the album on top. */
    static GridView albumGrid(PhotoGalleryActivity activity) {
        // findFragmentById gives the fragment most recently added to that container, so after a
        // category click this is that category's album.
        return activity.getFragmentManager().findFragmentById(R.id.category_list_container).getView()
                .findViewById(R.id.photogalleryGridView);
    }

    /** The layout's fragment gives its own id to its root, the category grid. */
    static GridView categoryGrid(PhotoGalleryActivity activity) {
        return (GridView) activity.getFragmentManager().findFragmentById(R.id.category_list_fragment).getView();
    }

    static void assertImage(String drawable, View row, int imageId) {
        ImageView image = row.findViewById(imageId);
        // The shadow records which resource the drawable was loaded from; its entry name is
        // compared with the expected drawable name.
        assertEquals(drawable, row.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId()));
    }

    @Test
    public void startShowsGallery1AlbumAndAd() {
        PhotoGalleryActivity activity = start();

        TextView name = activity.findViewById(R.id.txtAlbumCategoryName);
        assertEquals("Gallery1", name.getText().toString());
        GridView grid = albumGrid(activity);
        assertEquals(26, grid.getAdapter().getCount());
        assertImage("gallery1_big1", grid.getChildAt(0), R.id.nite_party_picture);
        assertImage("gallery1_big3", grid.getChildAt(2), R.id.nite_party_picture);
        // The startup album was added with one back stack entry.
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
        assertNotNull(activity.findViewById(R.id.adView));

        // A rotation restores the album and its back stack entry, and adds no other.
        activity = Robolectric.buildActivity(PhotoGalleryActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored activity keeps that single entry, so restoring state must not add the
        // startup album again.
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
        assertEquals("Gallery1", ((TextView) activity.findViewById(R.id.txtAlbumCategoryName)).getText().toString());
    }

    @Test
    public void categoryOpensItsAlbumOverTheListAndBackPopsIt() {
        PhotoGalleryActivity activity = start();
        GridView categories = categoryGrid(activity);
        // Before any fetch the grid holds one category.
        assertEquals(1, categories.getAdapter().getCount());
        View row = categories.getChildAt(0);
        assertEquals("Gallery1", ((TextView) row.findViewById(R.id.category_name)).getText().toString());
        assertImage("gallery1", row, R.id.categoryImg);

        row.findViewById(R.id.rl_category_name_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click pushes the category's album as a second entry over the startup one.
        assertEquals(2, activity.getFragmentManager().getBackStackEntryCount());
        GridView album = albumGrid(activity);
        // This album shows the category's own photos, not the startup album's big ones.
        assertImage("gallery1_img1", album.getChildAt(0), R.id.nite_party_picture);

        // The back button is found by its text in the grid's parent layout; findViewsWithText
        // matches any view whose text contains the string, ignoring case.
        ArrayList<View> back = new ArrayList<>();
        ((View) album.getParent()).findViewsWithText(back, activity.getString(R.string.back), View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        // Checked without idling the looper, so the back click has to pop the entry at once.
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
        // The startup album is back on top.
        assertImage("gallery1_big1", albumGrid(activity).getChildAt(0), R.id.nite_party_picture);
    }
}
