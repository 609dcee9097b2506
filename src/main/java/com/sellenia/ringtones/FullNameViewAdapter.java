/*
 * Backs a ViewPager with one ImageView per ImagesList entry, built when the pager asks for a
 * position and removed when it drops it. The view itself is the object the pager tracks, so
 * isViewFromObject can compare by identity.
 */
package com.sellenia.ringtones;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.sellenia.Model.ImagesList;

import java.util.ArrayList;

/**
 * The Quran reader's pages: one page per item, showing its image.
 */
public class FullNameViewAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<ImagesList> imagesLists;

    public FullNameViewAdapter(Context context, ArrayList<ImagesList> imagesLists) {
        this.context = context;
        this.imagesLists = imagesLists;
    }

    @Override
    public int getCount() {
        return imagesLists.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is made on each call and nothing is recycled, so only the pages the pager
        // currently holds exist at once.
        ImageView page = new ImageView(context);
        page.setImageResource(imagesLists.get(position).getImage());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
