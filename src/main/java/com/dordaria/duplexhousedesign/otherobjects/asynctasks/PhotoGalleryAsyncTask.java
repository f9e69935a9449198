/*
 * Fetches the category list JSON from the gallery endpoint on a background thread. Each entry
 * becomes a category object holding its own list of photos, appended to the shared GlobalVariables
 * category list. When the task ends, the fragment that started it receives the shared list through
 * the callback interface it must implement. This class appends to the shared category list but
 * never resets it, so the caller must set or reinitialize that list before execute, or running
 * twice adds each category twice.
 */
package com.dordaria.duplexhousedesign.otherobjects.asynctasks;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dordaria.duplexhousedesign.modelobjects.PhotoCategoryListObject;
import com.dordaria.duplexhousedesign.modelobjects.PhotoGalleryObject;
import com.dordaria.duplexhousedesign.otherobjects.GlobalVariables;
import com.dordaria.duplexhousedesign.otherobjects.URLList;
import com.dordaria.duplexhousedesign.otherobjects.parser.JSONParser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoGalleryAsyncTask extends AsyncTask<String, Void, Boolean> {

    private ProgressDialog pDialog;
    JSONArray jsonArrayList = null;
    int type_id = 1;
    /**
     * Holds the page number given to the constructor.
     */
    int page = 0;
    Context context;

    /**
     * Set in the constructor from the fragment and used on the main thread in onPostExecute.
     */
    private OnPhotoCategoryGetListener listener;

    public interface OnPhotoCategoryGetListener {
        void onPhotoCattegoryGet(List<PhotoCategoryListObject> photoCategoryListObjects);
    }

    /**
     * Throws ClassCastException unless the fragment implements the callback; the fragment must be
     * attached, because getActivity supplies the context.
     */
    public PhotoGalleryAsyncTask(Fragment fragment, int pageno) {
        page = pageno;
        this.context = fragment.getActivity();
        if (fragment instanceof OnPhotoCategoryGetListener) {
            this.listener = (OnPhotoCategoryGetListener) fragment;
        } else {
            throw new ClassCastException(context.toString() + " must implement PhotoGalleryAsyncTask.OnPhotoCategoryGetListener");
        }
    }

    public void sendDataToCaller(List<PhotoCategoryListObject> photoCategoryListObjects) {
        listener.onPhotoCattegoryGet(photoCategoryListObjects);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            JSONParser jParser = new JSONParser();
            // Any failure here or below, such as a network error, a null result or a missing key,
            // falls to the catch at the end and returns false.
            JSONObject json = jParser.getJSONFromUrl(URLList.getUrlPhotoGalleryList());

            // The response must hold the array gallery_category_lists; each element has a
            // GalleryCategory object and a Gallery array.
            jsonArrayList = json.getJSONArray("gallery_category_lists");
            Log.d("***CategoryList:", " json: " + jsonArrayList);

            if (jsonArrayList.length() == 0) {
                // the progress dialog is never created, so it may be null
                if (pDialog != null) {
                    pDialog.dismiss();
                }
            }

            // looping through all jsonArrayList
            for (int i = 0; i < jsonArrayList.length(); i++) {
                JSONObject jsonMainObject = jsonArrayList.getJSONObject(i);
                JSONObject galleryCategoryObj = jsonMainObject.getJSONObject("GalleryCategory");

                Log.d("***Category:", " json: " + galleryCategoryObj);

                JSONArray galleryJsonArray = jsonMainObject.getJSONArray("Gallery");
                Log.d("***galleryJsonArray:", " json: " + galleryJsonArray);

                PhotoCategoryListObject photoCategoryListObject = new PhotoCategoryListObject();
                // getInt and getString throw JSONException when a key is missing, which stops the
                // whole loop; categories appended before that stay in the shared list.
                photoCategoryListObject.setId(galleryCategoryObj.getInt("id"));
                photoCategoryListObject.setName(galleryCategoryObj.getString("name"));
                photoCategoryListObject.setDescription(galleryCategoryObj.getString("description"));
                photoCategoryListObject.setPhoto(galleryCategoryObj.getString("thumb"));
                photoCategoryListObject.setLatitude(galleryCategoryObj.getString("latitude"));
                photoCategoryListObject.setLongitude(galleryCategoryObj.getString("longitude"));

                //save category specific images in arraylist
                GlobalVariables.getInstance().reInitializePhotoGalleryObject();
                for (int j = 0; j < galleryJsonArray.length(); j++) {
                    JSONObject galleryJsonObj = galleryJsonArray.getJSONObject(j);
                    PhotoGalleryObject photoGalleryObject = new PhotoGalleryObject();
                    photoGalleryObject.setId(galleryJsonObj.getInt("id"));
                    photoGalleryObject.setPhoto(galleryJsonObj.getString("images"));

                    GlobalVariables.getInstance().addPhotoGalleryObject(photoGalleryObject);
                }
                // Stores the shared list reference itself, which stays this category's own because
                // the next iteration swaps in a new list.
                photoCategoryListObject.setPhotoGalleryObjectList(GlobalVariables.getInstance().getPhotoGalleryObjectList());
                // Throws NullPointerException, caught below, if the shared category list was never
                // set or reinitialized.
                GlobalVariables.getInstance().addPhotoCategoryListObjectList(photoCategoryListObject);
            }

        } catch (Exception e) {
            if (pDialog != null) {
                pDialog.dismiss();
            }
            e.printStackTrace();
            // The false result reaches onPostExecute, which still sends the shared list.
            return false;
        }

        return true;
    }

    @Override
    protected void onPostExecute(final Boolean success) {
        // Runs on the main thread and passes the shared list whatever the outcome, so the fragment
        // may receive a partial list, or null if it was never set.
        sendDataToCaller(GlobalVariables.getInstance().getPhotoCategoryListObjectList());

        if (success) {
        }
    }
}
