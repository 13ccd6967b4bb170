/*
 * Sets the spacing around each RecyclerView item. The four values given to the constructor are
 * written into the item's offset Rect in getItemOffsets: right and bottom go on every item, while
 * left and top go only on the item at position 0.
 */
package com.evvato.sla.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Values are stored as floats and truncated by the int casts below, not rounded, so 8.9
     * becomes an offset of 8.
     */
    private float mLeftSpace;
    private float mTopSpace;
    private float mRightSpace;
    private float mBottomSpace;
    public SpacingItemDecoration(float leftSpace, float topSpace, float rightSpace, float bottomSpace) {
        this.mLeftSpace = leftSpace;
        this.mTopSpace = topSpace;
        this.mRightSpace = rightSpace;
        this.mBottomSpace = bottomSpace;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        // A value of -1 leaves that side's offset unchanged
        if(mLeftSpace != -1 && parent.getChildAdapterPosition(view) == 0 ) {
            // Only the item at adapter position 0 gets a left offset, so a horizontal list has a
            // single leading gap rather than one before every item.
            outRect.left = (int) mLeftSpace;
        }
        if(mRightSpace != -1 ) {
            outRect.right = (int) mRightSpace;
        }
        if(mBottomSpace != -1) {
            outRect.bottom = (int) mBottomSpace;
        }
        // Add top margin only for the first item
        if (parent.getChildPosition(view) == 0
                ) {
            if(mTopSpace != -1) {
                outRect.top = (int) mTopSpace;
            }
        }
    }

}
