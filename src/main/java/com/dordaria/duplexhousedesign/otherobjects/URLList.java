/*
 * Builds backend addresses by joining one of the fixed base strings with a path segment, and logs
 * each result at debug level before returning it. List endpoints are built on the controller base
 * and image folders on the admin base. The folder results end in a slash, so a file name can be
 * appended directly.
 */
package com.dordaria.duplexhousedesign.otherobjects;

import android.util.Log;

public class URLList {
    private static String BASE_URL_SHORT = "http://apps-backend.example/";
    private static String BASE_URL = "http://apps-backend.example/androidappsadmin/";
    private static String BASE_URL_CONTROLLER = "http://apps-backend.example/androidappsadmin/android_mobile_apps/";

    private static String TAG_PHOTO_LISTS = "album_lists";
    private static String TAG_PHOTO_CATEGORY_IMAGE = "img/gallery_category_images/";
    private static String TAG_PHOTO_GALLERY_IMAGE = "img/gallery_images/";

    private static String TAG_HOTEL_LISTS = "all_hotels";
    private static String TAG_HOTEL_IMAGE = "img/hotels_image/";

    public static String getUrlHotelList() {
        // Controller base plus the hotel list segment, giving the hotel list endpoint.
        String url = BASE_URL_CONTROLLER + TAG_HOTEL_LISTS;
        Log.d("** URL : ", "getUrlHotelList : " + url);
        return url;
    }

    public static String getUrlHotelPhoto() {
        // Admin base plus the hotel image folder; the trailing slash lets callers append a file
        // name.
        String url = BASE_URL + TAG_HOTEL_IMAGE;
        Log.d("** URL : ", "getUrlHotelPhoto : " + url);
        return url;
    }

    public static String getUrlPhotoGalleryList() {
        // The endpoint PhotoGalleryAsyncTask reads the category and gallery JSON from.
        String url = BASE_URL_CONTROLLER + TAG_PHOTO_LISTS;
        Log.d("** URL : ", "getUrlPhotoGalleryList : " + url);
        return url;
    }

    public static String getUrlPhotoCategory() {
        String url = BASE_URL + TAG_PHOTO_CATEGORY_IMAGE;
        Log.d("** URL : ", "getUrlPhotoCategory : " + url);
        return url;
    }

    public static String getPhotoGalleryImg() {
        // Admin base plus the gallery image folder, again ending in a slash.
        String url = BASE_URL + TAG_PHOTO_GALLERY_IMAGE;
        Log.d("** URL : ", "getPhotoGalleryImg : " + url);
        return url;
    }
}
