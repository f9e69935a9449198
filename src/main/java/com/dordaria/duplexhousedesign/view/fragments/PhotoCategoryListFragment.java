/*
 * Lists photo categories in a grid and passes a chosen category to the host activity. onCreateView
 * first rebuilds the shared GlobalVariables category list, one category with 26 photo names, and
 * sets a PhotoCategoryAdapter on the grid. It then takes the host as its
 * onPhotoCategoryFragmentListener. The fragment implements the adapter's listener interface, whose
 * onPhotoCategoryDetailItemSelected passes the category through categoryDetail to the host.
 * onPhotoCattegoryGet swaps in a new adapter for a list handed back through
 * PhotoGalleryAsyncTask's listener.
 */
package com.dordaria.duplexhousedesign.view.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dordaria.duplexhousedesign.R;
import com.dordaria.duplexhousedesign.modelobjects.PhotoCategoryListObject;
import com.dordaria.duplexhousedesign.modelobjects.PhotoGalleryObject;
import com.dordaria.duplexhousedesign.otherobjects.GlobalVariables;
import com.dordaria.duplexhousedesign.otherobjects.adapters.PhotoCategoryAdapter;
import com.dordaria.duplexhousedesign.otherobjects.asynctasks.PhotoGalleryAsyncTask;

import java.util.List;

public class PhotoCategoryListFragment extends Fragment implements PhotoGalleryAsyncTask.OnPhotoCategoryGetListener,
        PhotoCategoryAdapter.onPhotoCategoryDetailsListener
{

    private onPhotoCategoryFragmentListener listener;
    GridView gridView;

    int page = 0;
    boolean loadingMore = false;

    public PhotoCategoryListFragment() {

    }

    public void categoryDetail(PhotoCategoryListObject listItemObject)
    {
        // listener is null only when onCreateView has not yet run, since that method either sets
        // it or throws; a call at that point is logged and dropped.
        if( listener == null)
        {
            Log.e("***Listener Error", " Check implementation of OnNitePictureDetailsFragmentListener");
        }
        else
        {
            listener.onPhotoCategoryItemSelected(listItemObject);
        }
    }

    @Override
    public void onPhotoCategoryDetailItemSelected(PhotoCategoryListObject listItemObject) {
        categoryDetail(listItemObject);
    }

    /**
     * Must be implemented by the host activity; PhotoGalleryActivity responds by stacking an album
     * fragment for the category.
     */
    public interface onPhotoCategoryFragmentListener
    {
        public void onPhotoCategoryItemSelected(PhotoCategoryListObject listItemObject);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
            View view = inflater.inflate(R.layout.fragment_photo_category_list, container, false);

            // gridView is looked up before the load, because the load sets the adapter on it.
            gridView = view.findViewById(R.id.gridPhotoCategory);
            lazyLoadPhotoCategoryList(page);

        // The host is checked after the grid is filled; a host that does not implement the
        // interface makes view creation fail with ClassCastException.
        if (getActivity() instanceof onPhotoCategoryFragmentListener)
        {
            listener = (onPhotoCategoryFragmentListener) getActivity();
        }
        else
        {
            throw new ClassCastException(getActivity().toString() + " must implement PhotoCategoryListFragment.onPhotoCategoryFragmentListener");
        }

        return view;
    }


  public void lazyLoadPhotoCategoryList(int page) {

      // Same build as PhotoGalleryActivity.lazyLoadPhotoCategoryList over the same shared lists
      // and category name, except that photos here are named with "_img" instead of "_big".
      GlobalVariables.getInstance().reInitializePhotoCategoryListObjectList();

      for (int i = 1; i <= 1; i++)
      {
          String cat_name = "Gallery" + i;
          String cat_photo = "gallery" + i;

          PhotoCategoryListObject photoCategoryListObject = new PhotoCategoryListObject();

          photoCategoryListObject.setId(i);
          photoCategoryListObject.setName(cat_name);
          photoCategoryListObject.setPhoto(cat_photo);

          GlobalVariables.getInstance().reInitializePhotoGalleryObject();

          for (int count = 1; count <= 26; count++)
          {
              // For count 5 this gives "gallery1_img5".
              String photoname = cat_photo+"_img" + count;
              PhotoGalleryObject photoGalleryObject = new PhotoGalleryObject();

              photoGalleryObject.setId(count);
              photoGalleryObject.setPhoto(photoname);

              GlobalVariables.getInstance().addPhotoGalleryObject(photoGalleryObject);
          }

          photoCategoryListObject.setPhotoGalleryObjectList(GlobalVariables.getInstance().getPhotoGalleryObjectList());
          GlobalVariables.getInstance().addPhotoCategoryListObjectList(photoCategoryListObject);
      }

        // Read after the rebuild, so the list holds the category just added.
        List<PhotoCategoryListObject> photoCategoryListObjects = GlobalVariables.getInstance().getPhotoCategoryListObjectList();

        PhotoCategoryAdapter adapter = new PhotoCategoryAdapter(this, R.layout.adapter_photo_category_row, photoCategoryListObjects);
        gridView.setAdapter(adapter);
    }


    // Event listener from asynctask to handle list view data after full parsing will get over in background thread
    // This method will get hit after parse method will get executed successfully
    @Override
    public void onPhotoCattegoryGet(List<PhotoCategoryListObject> photoCategoryListObjects)
    {

        // Replaces the whole adapter rather than updating the old one; gridView is set in
        // onCreateView, so this needs the view to exist.
        PhotoCategoryAdapter adapter = new PhotoCategoryAdapter(this, R.layout.adapter_photo_category_row, photoCategoryListObjects);
        gridView.setAdapter(adapter);
    }


}
