/*
 * getItemOffsets reserves gaps around each cell, and onDraw then fills every gap with the paint's
 * colour. Both rely on the span count; any manager other than GridLayoutManager, or none at all,
 * is treated as one column.
 */
package com.peltelix.yly.common.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines of width pixels in a colour resource between the cells of a grid; with the outer
 * border, also around the grid.
 */
public class MainGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int width;
    private final Paint paint = new Paint();
    private boolean drawOuterBorder;

    public MainGridItemDecoration(Context context, int width, int color) {
        this.width = width;
        // color is a resource id and is resolved once here.
        paint.setColor(context.getResources().getColor(color));
    }

    public void setDrawOuterBorder(boolean drawOuterBorder) {
        this.drawOuterBorder = drawOuterBorder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int column = position % spanCount;
        // With 3 columns and 7 items, the last row is (7-1)/3 = 2, so position 6 counts as last
        // while position 4, in row 1, does not.
        boolean lastRow = position / spanCount == (state.getItemCount() - 1) / spanCount;
        if (drawOuterBorder) {
            // Every cell gets a right and a bottom line. Only the first column adds a left line
            // and only the first row a top line, so no line is doubled.
            outRect.set(column == 0 ? width : 0, position < spanCount ? width : 0, width, width);
        } else {
            // Inner lines only: a right line except in the last column, and a bottom line except
            // in the last row.
            outRect.set(0, 0, column < spanCount - 1 ? width : 0, lastRow ? 0 : width);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The four rects fill the gap between the decorated bounds and the child: above it,
            // below it, then left and right.
            c.drawRect(bounds.left, bounds.top, bounds.right, child.getTop(), paint);
            c.drawRect(bounds.left, child.getBottom(), bounds.right, bounds.bottom, paint);
            c.drawRect(bounds.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), bounds.right, child.getBottom(), paint);
        }
    }
}
