/*
 * Shows a list of photos full screen as swipeable pages, starting at a given page, with a close
 * icon, and can advance the pages by itself. Each page is a TouchImageView whose drawable is found
 * by the photo's name. startnewthread(true) posts a Runnable to handler that moves page_position
 * forward one page and reposts itself every 8 seconds. startnewthread(false), which dismiss also
 * calls, removes the pending posts.
 */
package com.dordaria.duplexhousedesign.view.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.dordaria.duplexhousedesign.R;
import com.dordaria.duplexhousedesign.modelobjects.PhotoGalleryObject;
import com.dordaria.duplexhousedesign.thirdpartyfiles.ExtendedViewPager;
import com.dordaria.duplexhousedesign.thirdpartyfiles.TouchImageView;

import java.util.List;

public class PhotoGallerySlideDialog extends Dialog {

     /**
      * Used only as a Runnable handed to handler; it is never started as a thread.
      */
     Thread thread;
    /**
     * Built with no Looper argument, so it posts to the Looper of the thread that constructs the
     * dialog.
     */
    final Handler handler = new Handler();
    ExtendedViewPager mViewPager=null;
    List<PhotoGalleryObject> photoGalleryObjectList;
    /**
     * Taken once from the list size in the constructor; the wrap in the slide pass depends on it.
     */
    int total_item=0;
    /**
     * The current page as this class tracks it: set by the constructor and changed only by the
     * slide passes, not by swipes.
     */
    int page_position;
    Context ctx;

    public PhotoGallerySlideDialog(Context context, List<PhotoGalleryObject> photoObjectLists, int position) {
        super(context, android.R.style.Theme_Light);
        ctx=context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.photo_gallery_slide_pager);

        ImageView cross_icon = findViewById(R.id.dialog_cross_icon);

        cross_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        photoGalleryObjectList=photoObjectLists;
        total_item=photoGalleryObjectList.size();
        page_position=position;
        mViewPager = findViewById(R.id.view_pager);

        mViewPager.setAdapter(new TouchImageAdapter(photoGalleryObjectList));
        mViewPager.setCurrentItem(page_position);
    }

    public void startnewthread(boolean value)
    {
        thread=new Thread(){
            @Override
            public void run(){

                // Moves one page per pass and returns to page 0 once page_position has reached
                // the last page.
                if(page_position>=total_item-1)
                    page_position=0;
                else
                {
                    // With 26 photos the last index is 25: page 24 becomes 25, and the next pass
                    // sends 25 back to 0.
                    page_position=page_position+1;
                }

                Log.e("Auto Slide", "start:" + page_position);

                mViewPager.setCurrentItem(page_position,true);

                // Reruns this same Runnable every 8 seconds on the thread that created the dialog,
                // where handler was built. The first pass runs there too, as views may only be
                // touched from that thread.
                handler.postDelayed(this,8000);
            }
        };
        // Each true call posts its own new Runnable and so starts its own chain. The false branch
        // passes a null token, which removes every pending post on handler, so chains from earlier
        // calls, whose Runnables differ from the one just built, stop as well.
        if(value)
        {
            handler.post(thread);
        }
        else
        {
            // The thread made above was never started: the passes already posted to handler are
            // what must be removed.
            handler.removeCallbacksAndMessages(null);
            thread.interrupt();
        }
    }

    /** Stops the auto-slide with the dialog, so no pass runs on, or holds, a dismissed dialog. */
    @Override
    public void dismiss() {
        startnewthread(false);
        super.dismiss();
    }

    /**
     * Static, so it keeps no reference to the dialog; it holds the list and a page count taken
     * once at construction.
     */
    static class TouchImageAdapter extends PagerAdapter {

        int NumberOfPages;
        private PhotoGalleryObject pictureObject;
        List<PhotoGalleryObject> photoGalleryObjectList;

        public TouchImageAdapter(List<PhotoGalleryObject> photoGalleryObjects) {

            photoGalleryObjectList=photoGalleryObjects;
            NumberOfPages = photoGalleryObjects.size();
        }

        @Override
        public int getCount() {
            return NumberOfPages;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {

            pictureObject=photoGalleryObjectList.get(position);

            pictureObject.getId();
            String picture_name=pictureObject.getPhoto();

            TouchImageView img = new TouchImageView(container.getContext());

            try
            {
                try {
                    // getIdentifier returns 0 when no drawable has this name. The Error catch also
                    // takes an OutOfMemoryError from loading a large image, so the page is still
                    // added to the container.
                    img.setImageResource(container.getContext().getResources().getIdentifier
                            (picture_name, "drawable", container.getContext().getPackageName()));
                } catch (Error e) {
                    System.out.println("Exception.  This line does not execute.");
                } catch (Exception e) {
                    System.out.println("Exception.  This line does not execute.");
                }
            } finally {
                System.out.println("finally.  This line does execute");
                System.out.println("Thread name: " + Thread.currentThread().getName());
            }

            img.setTag(position);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("Image pause",":::"+v.getTag().toString());
                }
            });
            // Both sizes fill the pager, and the view itself is returned as the page key.
            container.addView(img, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own views, so a page matches only the exact view that
            // instantiateItem returned.
            return view == object;
        }
    }

}
