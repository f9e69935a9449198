/*
 * ViewPager asks canScroll about the views under a horizontal drag before paging; a yes for a
 * photo that can still pan hands it the drag, so at 1x or at the photo's edge the pager pages as
 * usual.
 */
package com.dordaria.duplexhousedesign.thirdpartyfiles;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager that leaves a drag to a zoomed TouchImageView while that photo can still pan.
 */
public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof TouchImageView) {
            // A drag of dx moves the content the other way.
            return v.canScrollHorizontally(-dx);
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
