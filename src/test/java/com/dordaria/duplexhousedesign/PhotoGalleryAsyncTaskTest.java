/*
 * Runs PhotoGalleryAsyncTask against HTTP servers started in the test JVM: fetch routes the app's
 * plain-HTTP requests to the local port through the JVM proxy properties, waits for the task's
 * result, then stops the server and drains the main looper so the result reaches the category
 * grid; clearProxy undoes the routing after each test.
 */
package com.dordaria.duplexhousedesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.widget.ListAdapter;

import com.dordaria.duplexhousedesign.modelobjects.PhotoCategoryListObject;
import com.dordaria.duplexhousedesign.otherobjects.URLList;
import com.dordaria.duplexhousedesign.otherobjects.asynctasks.PhotoGalleryAsyncTask;
import com.dordaria.duplexhousedesign.view.activities.PhotoGalleryActivity;
import com.sun.net.httpserver.HttpServer;

import backend.AlbumListServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryAsyncTaskTest {
    /**
     * JUnit builds a new instance per test, so each test starts from a fresh activity showing one
     * category.
     */
    private final PhotoGalleryActivity activity = PhotoGalleryActivityTest.start();

    @After
    public void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Points the app's backend URLs at the server on this machine, runs the task, stops the server
     * and shows the task's list.
     */
    private boolean fetch(HttpServer server) throws Exception {
        // Through a proxy, HttpURLConnection sends the full URL, so the path the server reads is
        // the one URLList builds, which AlbumListServer matches.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.category_list_fragment);
        PhotoGalleryAsyncTask task = new PhotoGalleryAsyncTask(fragment, 0);
        task.execute();
        try {
            // get waits for the background result and throws after 20 s; onPostExecute is posted
            // to the main looper, so the grid only changes at the idle below.
            return task.get(20, TimeUnit.SECONDS);
        } finally {
            // stop(0) closes at once without waiting for open exchanges.
            server.stop(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private int categoryCount() {
        return PhotoGalleryActivityTest.categoryGrid(activity).getAdapter().getCount();
    }

    private PhotoCategoryListObject category(int position) {
        ListAdapter adapter = PhotoGalleryActivityTest.categoryGrid(activity).getAdapter();
        // The grid adapter's items are the category objects.
        return (PhotoCategoryListObject) adapter.getItem(position);
    }

    @Test
    public void fetchedCategoriesJoinTheGrid() throws Exception {
        // Port 0 lets the system choose a free port, which fetch reads back; the fetched
        // categories come after the one shown at start.
        assertTrue(fetch(AlbumListServer.start(0, Paths.get("stubs/albums.tsv"))));
        assertEquals(3, categoryCount());
        assertEquals("Gallery1", category(0).getName());
        assertEquals("Two-storey duplex", category(1).getName());
        assertEquals("gallery1_img2", category(1).getPhotoGalleryObjectList().get(1).getPhoto());
        assertEquals(2, category(1).getPhotoGalleryObjectList().size());
        assertEquals("Corner duplex", category(2).getName());
        // A category with no photo fields gets an empty list, not null.
        assertEquals(0, category(2).getPhotoGalleryObjectList().size());
    }

    @Test
    public void failedFetchOrMissingKeyReturnsFalseAndKeepsTheList() throws Exception {
        HttpServer stopped = AlbumListServer.start(0, Paths.get("stubs/albums.tsv"));
        // The stopped server's port refuses the connection, so the task fails and returns false.
        stopped.stop(0);
        assertFalse(fetch(stopped));
        assertEquals(1, categoryCount());

        HttpServer lacksGallery = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        lacksGallery.createContext("/", exchange -> {
            // The answer's one category has only an id and no Gallery list; the task returns false
            // and the grid keeps just its first category.
            byte[] body = "{\"gallery_category_lists\":[{\"GalleryCategory\":{\"id\":4}}]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        lacksGallery.start();
        assertFalse(fetch(lacksGallery));
        assertEquals(1, categoryCount());
        assertEquals("Gallery1", category(0).getName());
    }

    @Test
    public void urlsNameTheEndpointsAndImageFolders() {
        String base = "http://apps-backend.example/androidappsadmin/";
        // Each URL is the same base followed by its own path.
        assertEquals(base + "android_mobile_apps/album_lists", URLList.getUrlPhotoGalleryList());
        assertEquals(base + "android_mobile_apps/all_hotels", URLList.getUrlHotelList());
        assertEquals(base + "img/gallery_category_images/", URLList.getUrlPhotoCategory());
        assertEquals(base + "img/gallery_images/", URLList.getPhotoGalleryImg());
        assertEquals(base + "img/hotels_image/", URLList.getUrlHotelPhoto());
    }
}
