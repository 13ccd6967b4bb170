// Stand-in for ViewPagerIndicator's CirclePageIndicator: the published library is built for the
// old support-library ViewPager, so this is a small replacement for the androidx ViewPager. It
// draws one circle per page, fills the one of the page shown and follows page changes.
// Members: setViewPager(ViewPager).
package com.viewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** A row of page dots under a ViewPager. */
public class CirclePageIndicator extends View {
    private static final float RADIUS_DP = 4f;
    private static final float STROKE_DP = 1f;

    private final float radius;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    private int currentPage;

    private final ViewPager.OnPageChangeListener pageListener =
            new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                    invalidate();
                }
            };

    private final ViewPager.OnAdapterChangeListener adapterListener =
            new ViewPager.OnAdapterChangeListener() {
                @Override
                public void onAdapterChanged(@NonNull ViewPager pager,
                        @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
                    observeAdapter(newAdapter);
                    pageCountChanged();
                }
            };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            pageCountChanged();
        }
    };

    public CirclePageIndicator(@NonNull Context context) {
        this(context, null);
    }

    public CirclePageIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        // The attrs and defStyleAttr go only to View and no indicator attributes are read, so the
        // radius (4dp), the 1dp gray outline and the dark gray fill are fixed, unlike the
        // library's CirclePageIndicator, which takes its radius and colours from styled
        // attributes.
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = RADIUS_DP * density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(STROKE_DP * density);
        strokePaint.setColor(Color.GRAY);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.DKGRAY);
    }

    /** Shows the pages of this pager and follows the page it shows. */
    public void setViewPager(@Nullable ViewPager pager) {
        if (viewPager == pager) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            pager.addOnAdapterChangeListener(adapterListener);
            // A pager with no adapter is accepted here and simply shows no dots, whereas the
            // library's setViewPager throws IllegalStateException for such a pager.
            observeAdapter(pager.getAdapter());
        } else {
            observeAdapter(null);
        }
        pageCountChanged();
    }

    private void observeAdapter(@Nullable PagerAdapter adapter) {
        if (observedAdapter == adapter) {
            return;
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
    }

    private void pageCountChanged() {
        currentPage = viewPager != null ? viewPager.getCurrentItem() : 0;
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    /** Centre-to-centre distance of two dots: one diameter plus one radius of gap. */
    private float spacing() {
        return radius * 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        float stroke = strokePaint.getStrokeWidth();
        int wanted = getPaddingLeft() + getPaddingRight()
                + (count == 0 ? 0 : (int) Math.ceil(2 * radius + (count - 1) * spacing() + stroke));
        int wantedHeight = getPaddingTop() + getPaddingBottom()
                + (int) Math.ceil(2 * radius + stroke);
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    /**
     * Only drawing is done; there is no touch handling, so tapping beside the dots does not move
     * the pager as it does with the library's indicator.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float rowWidth = 2 * radius + (count - 1) * spacing();
        float left = getPaddingLeft()
                + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float cy = getPaddingTop()
                + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + radius + i * spacing();
            canvas.drawCircle(cx, cy, radius, strokePaint);
        }
        int current = Math.max(0, Math.min(currentPage, count - 1));
        canvas.drawCircle(left + radius + current * spacing(), cy, radius, fillPaint);
    }
}
