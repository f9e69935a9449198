/*
 * Shows one photo category: its name in a header and its photos in a grid built by
 * PhotoAlbumDetailsAdapter from the album_photos layout. The category arrives in the fragment's
 * arguments under ITEM_Object, which is where PhotoGalleryActivity puts it.
 */
package com.dordaria.duplexhousedesign.view.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dordaria.duplexhousedesign.R;
import com.dordaria.duplexhousedesign.modelobjects.PhotoCategoryListObject;
import com.dordaria.duplexhousedesign.otherobjects.adapters.PhotoAlbumDetailsAdapter;

public class PhotoAlbumDetailsFragment extends Fragment {

    /**
     * Key under which callers store the category in this fragment's arguments Bundle.
     */
    public static String ITEM_Object = "Nite_Picture_Object";

    GridView photoGalleryGridView;
    PhotoCategoryListObject listItemObject;
    /**
     * Public and empty because the framework recreates fragments through it, and the arguments
     * Bundle is restored with them.
     */
    public PhotoAlbumDetailsFragment()
    {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_photo_album_details, container, false);

        photoGalleryGridView = view.findViewById(R.id.photogalleryGridView);

        getArguments();

        // Both the Bundle and the stored value are used with no null check, so this fragment must
        // be created with a PhotoCategoryListObject under ITEM_Object.
        listItemObject = (PhotoCategoryListObject) getArguments().getSerializable(ITEM_Object);

        TextView txtAlbumCategoryName= view.findViewById(R.id.txtAlbumCategoryName);
        txtAlbumCategoryName.setText(listItemObject.getName());

        PhotoAlbumDetailsAdapter adapter = new PhotoAlbumDetailsAdapter (this, R.layout.album_photos, listItemObject.getPhotoGalleryObjectList());
        photoGalleryGridView.setAdapter(adapter);

        return view;
    }
}
