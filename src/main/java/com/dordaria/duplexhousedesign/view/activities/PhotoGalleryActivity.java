/*
 * Builds the shared gallery data, then shows the first category's photo album and a banner ad.
 * lazyLoadPhotoCategoryList fills GlobalVariables with one category, "Gallery1", holding 26 photo
 * names. onCreate then looks that name up and hands the result to a PhotoAlbumDetailsFragment
 * through its arguments. Each category picked in PhotoCategoryListFragment adds another album
 * fragment on top, in the same container and back stack, and back presses pop them one at a time.
 */
package com.dordaria.duplexhousedesign.view.activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.dordaria.duplexhousedesign.R;
import com.dordaria.duplexhousedesign.modelobjects.PhotoCategoryListObject;
import com.dordaria.duplexhousedesign.modelobjects.PhotoGalleryObject;
import com.dordaria.duplexhousedesign.otherobjects.GlobalVariables;
import com.dordaria.duplexhousedesign.view.fragments.PhotoAlbumDetailsFragment;
import com.dordaria.duplexhousedesign.view.fragments.PhotoCategoryListFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PhotoGalleryActivity extends AppCompatActivity implements PhotoCategoryListFragment.onPhotoCategoryFragmentListener{

    RelativeLayout headerRelativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_category_list_activity);

        // Runs before the lookup below, so the shared list has just been rebuilt with the category
        // named "Gallery1" that the lookup asks for.
        lazyLoadPhotoCategoryList();

        PhotoCategoryListObject listItemObject=GlobalVariables.getInstance().getGalleryWiseList("Gallery1");
        PhotoAlbumDetailsFragment photoAlbumDetailsFragment = new PhotoAlbumDetailsFragment();

        Bundle args1 = new Bundle();
        args1.putSerializable(PhotoAlbumDetailsFragment.ITEM_Object, listItemObject);
        photoAlbumDetailsFragment.setArguments(args1);

        FragmentManager fm1 = getFragmentManager();
        FragmentTransaction ft1 = fm1.beginTransaction();
        // The first album is itself a back stack entry. After a rotation the restored album and
        // entry stay, so it is added on a fresh start only.
        if (savedInstanceState == null) {
            ft1.add(R.id.category_list_container,photoAlbumDetailsFragment ).addToBackStack("PhotoAlbumDetailsFragment");
        }
        ft1.commit();

        //Load Banner Ads.
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

    }

    @Override
    public void onPhotoCategoryItemSelected(PhotoCategoryListObject listItemObject) {

        // Uses add, not replace, so earlier albums stay in the container underneath and each
        // selection is one more back stack entry for onBackPressed to pop.
        PhotoAlbumDetailsFragment photoAlbumDetailsFragment = new PhotoAlbumDetailsFragment();

        Bundle args1 = new Bundle();
        args1.putSerializable(PhotoAlbumDetailsFragment.ITEM_Object, listItemObject);
        photoAlbumDetailsFragment.setArguments(args1);

        FragmentManager fm1 = getFragmentManager();
        FragmentTransaction ft1 = fm1.beginTransaction();
        ft1.add(R.id.category_list_container,photoAlbumDetailsFragment ).addToBackStack("PhotoAlbumDetailsFragment");
        ft1.commit();
    }

    public void lazyLoadPhotoCategoryList() {

        // Reset before adding, once per onCreate; PhotoCategoryListFragment calls the same reset
        // and rebuilds these shared lists under the same category name, with "_img" photo names
        // instead of "_big".
        GlobalVariables.getInstance().reInitializePhotoCategoryListObjectList();

        // Runs once, for i = 1 only, so there is a single category: name "Gallery1", photo
        // "gallery1".
        for (int i = 1; i <= 1; i++)
        {
            String cat_name = "Gallery" + i;
            String cat_photo = "gallery" + i;

            PhotoCategoryListObject photoCategoryListObject = new PhotoCategoryListObject();

            photoCategoryListObject.setId(i);
            photoCategoryListObject.setName(cat_name);
            photoCategoryListObject.setPhoto(cat_photo);

            // The photo list is reset before each category's photos are added, and the list read
            // back after the inner loop is given to that category.
            GlobalVariables.getInstance().reInitializePhotoGalleryObject();

            for (int count = 1; count <= 26; count++)
            {
                // For count 3 this gives "gallery1_big3"; ids run from 1 to 26 in step with the
                // names.
                String photoname = cat_photo+"_big" + count;
                PhotoGalleryObject photoGalleryObject = new PhotoGalleryObject();

                photoGalleryObject.setId(count);
                photoGalleryObject.setPhoto(photoname);

                GlobalVariables.getInstance().addPhotoGalleryObject(photoGalleryObject);
            }

            photoCategoryListObject.setPhotoGalleryObjectList(GlobalVariables.getInstance().getPhotoGalleryObjectList());
            GlobalVariables.getInstance().addPhotoCategoryListObjectList(photoCategoryListObject);
        }
    }

    @Override
    public void onBackPressed() {


        // Pops the album on top. On the initial album the base handling pops that too, which
        // shows the category list beneath it.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            // Pops synchronously, so the top album is gone before this call returns.
            getFragmentManager().popBackStackImmediate();
        }else {
            super.onBackPressed();
        }
    }

    public void goBackToList(View v)
    {
        // Gives the same result as the back key: it pops an album, or falls to the base handling
        // when only one entry is left.
        onBackPressed();
    }
}
