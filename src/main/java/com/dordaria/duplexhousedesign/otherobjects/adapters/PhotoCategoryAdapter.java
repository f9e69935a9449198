/*
 * Supplies one row per photo category, showing its name and a drawable image looked up by the
 * category's photo name. A tapped row is reported back to the owning fragment through a callback
 * interface. The fragment must implement that interface or the constructor throws, so the callback
 * is in place from construction on. Each row's clickable layout carries its position as a tag, and
 * the click handler reads that tag back to find the category in the backing list.
 */
package com.dordaria.duplexhousedesign.otherobjects.adapters;

import android.app.Activity;
import android.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.duplexhousedesign.R;
import com.dordaria.duplexhousedesign.modelobjects.PhotoCategoryListObject;

import java.util.List;

public class PhotoCategoryAdapter extends ArrayAdapter<PhotoCategoryListObject> {
    /**
     * Activity of the fragment, used to inflate each row.
     */
    private final Activity context;
    List<PhotoCategoryListObject> photoCategoryListObjectList;
    /**
     * Set in the constructor from the fragment.
     */
    private onPhotoCategoryDetailsListener listener;
    /**
     * Implemented by the fragment to receive the category the user selected.
     */
    public interface onPhotoCategoryDetailsListener {
        public void onPhotoCategoryDetailItemSelected(PhotoCategoryListObject listItemObject);
    }
    /**
     * Forwards the selected category to the listener, or logs an error when no listener is
     * present.
     */
    public void updateDetail(PhotoCategoryListObject listItemObject) {
        if (listener == null) {
            Log.e("***Listener Error", " Check implementation of OnNitePictureDetailsFragmentListener");
        } else {
            listener.onPhotoCategoryDetailItemSelected(listItemObject);
        }
    }
    /**
     * textViewResourceId goes to the superclass, but getView always inflates
     * photo_category_list_row; the fragment must be attached, since getActivity supplies the
     * context.
     */
    public PhotoCategoryAdapter(Fragment fragment, int textViewResourceId, List<PhotoCategoryListObject> objectList) {
        super(fragment.getActivity(), textViewResourceId, objectList);
        context = fragment.getActivity();
        this.photoCategoryListObjectList = objectList;

        // Checking here fails at construction time, not at the first tap.
        if (fragment instanceof onPhotoCategoryDetailsListener) {
            listener = (onPhotoCategoryDetailsListener) fragment;
        } else {
            throw new ClassCastException(fragment.toString() + " must implement PhotoCategoryAdapter.onPhotoCategoryDetailsListener");
        }

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.photo_category_list_row, null, true);

        // Reads from the constructor's list, so changes made to that list show on the next redraw.
        PhotoCategoryListObject categoryListObject = photoCategoryListObjectList.get(position);
        final String category_name = categoryListObject.getName();
        final  String category_img = categoryListObject.getPhoto();

        TextView txtCategoryName = rowView.findViewById(R.id.category_name);
        txtCategoryName.setText(category_name);
        txtCategoryName.setTag(position);

        ImageView imgCategory = rowView.findViewById(R.id.categoryImg);


        // getIdentifier returns 0 when no drawable has that name; unlike the album adapter,
        // nothing here catches a failure while setting the image.
        imgCategory.setImageResource(getContext().getResources().getIdentifier(category_img, "drawable", getContext().getPackageName()));

        RelativeLayout rl_category_name_list = rowView.findViewById(R.id.rl_category_name_list);
        // position is autoboxed to an Integer tag, and the click handler casts it back to int to
        // index the list.
        rl_category_name_list.setTag(position);
        rl_category_name_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the selected category's toString before passing it on.
                Log.d("call album", ":" + String.valueOf(photoCategoryListObjectList.get((int)v.getTag())));
                updateDetail(photoCategoryListObjectList.get((int)v.getTag()));
            }
        });

        return rowView;
    }
}
