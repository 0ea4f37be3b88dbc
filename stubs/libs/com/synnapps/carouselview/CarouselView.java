/* Stand-in for the carouselview library (not served here): a ViewPager of pages made by a ViewListener. */
package com.synnapps.carouselview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A bare pager that ignores the library's layout attributes, with no indicator dots and no
 * automatic sliding, both of which the library's view has by default.
 */
public class CarouselView extends FrameLayout {

    private final ViewPager pager;
    private ViewListener viewListener;
    private ImageClickListener imageClickListener;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager);
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    /** Builds one page per position through the view listener. */
    public void setPageCount(int count) {
        final View[] pages = new View[count];
        for (int i = 0; i < count; i++) {
            final int position = i;
            pages[i] = viewListener.setViewForPosition(i);
            pages[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageClickListener.onClick(position);
                }
            });
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }
}
