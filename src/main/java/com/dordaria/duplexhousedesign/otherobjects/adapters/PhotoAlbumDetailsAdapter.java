/*
 * Supplies one row view per gallery photo for a list shown in a fragment. Each image is loaded
 * from a drawable resource whose name is the photo's name. Tapping an image opens a slide dialog
 * at that position. The list passed to the constructor backs the adapter and is also handed to the
 * dialog, so the dialog pages through the same photos.
 */
package com.dordaria.duplexhousedesign.otherobjects.adapters;

import android.app.Activity;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.dordaria.duplexhousedesign.R;
import com.dordaria.duplexhousedesign.modelobjects.PhotoGalleryObject;
import com.dordaria.duplexhousedesign.view.dialoges.PhotoGallerySlideDialog;

import java.util.List;

public class PhotoAlbumDetailsAdapter  extends ArrayAdapter<PhotoGalleryObject> {

    /**
     * Activity of the fragment, used both to inflate rows and as the dialog's context.
     */
    private final Activity context;
    /**
     * Holds only the photo of the most recent getView call.
     */
    private PhotoGalleryObject photoGalleryObject;
    List<PhotoGalleryObject> photoGalleryObjectsList;

    /**
     * The layout is always album_photos whatever textViewResourceId is; the fragment must be
     * attached, since getActivity supplies the context.
     */
    public PhotoAlbumDetailsAdapter(Fragment fragment, int textViewResourceId, List<PhotoGalleryObject> photoObjList) {
        super(fragment.getActivity(), R.layout.album_photos, photoObjList);
        context = fragment.getActivity();
        this.photoGalleryObjectsList = photoObjList;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A fresh row is inflated on each call, with the recycled view argument left aside.
        View rowView = inflater.inflate(R.layout.album_photos, null, true);

        photoGalleryObject = photoGalleryObjectsList.get(position);
        final String picture_name = photoGalleryObject.getPhoto();

        ImageView imgPhoto = rowView.findViewById(R.id.nite_party_picture);

        try {
            try {
                // Looks the drawable up by name in this package; Errors such as OutOfMemoryError
                // and Exceptions are caught, so one bad image leaves the row without a picture
                // instead of ending the app.
                imgPhoto.setImageResource(getContext().getResources().getIdentifier(picture_name, "drawable", getContext().getPackageName()));
            } catch (java.lang.Error e) {
                //to catch OutOfMemoryError
                System.out.println("Exception.  This line does not execute.");
            } catch (Exception e) {
                //to catch Exception
                System.out.println("Exception.  This line does not execute.");
            }
        } finally {
            // The finally block prints these diagnostics on every call, whether or not loading
            // succeeded.
            System.out.println("finally.  This line does execute");
            System.out.println("Thread name: " + Thread.currentThread().getName());
        }
        imgPhoto.setTag(position);
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final position parameter is captured, so the dialog opens on this row's
                // photo within the full list.
                PhotoGallerySlideDialog gallerySlideDialog = new PhotoGallerySlideDialog(context, photoGalleryObjectsList, position);
                gallerySlideDialog.show();
            }
        });
        return rowView;
    }
}
