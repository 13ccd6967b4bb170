package com.evvato.sla.civilIdUpdate.upload;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager for the captured civil ID images in the retake dialog, one page per bitmap, each shown
 * whole (scaled to fit, aspect kept) in an ImageView that fills the page; a null bitmap gives an
 * empty page. The list is kept by reference and not copied.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final List<Bitmap> mBitmaps;

    public ImagePagerAdapter(List<Bitmap> bitmaps) {
        mBitmaps = bitmaps;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return mBitmaps != null ? mBitmaps.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(mBitmaps.get(position));
        // The page is added to the container here and removed in destroyItem. The view itself is
        // the page key.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view as its key, so identity decides the match.
        return view == object;
    }
}
