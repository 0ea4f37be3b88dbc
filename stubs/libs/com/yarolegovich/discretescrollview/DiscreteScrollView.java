/* Stand-in for the discretescrollview library (not served here): a RecyclerView whose items are scaled by their distance from its centre. */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

public class DiscreteScrollView extends RecyclerView {

    private ScaleTransformer transformer;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain linear layout that neither snaps to one item nor centres the first, both of
        // which the library's view does.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setOrientation(DSVOrientation orientation) {
        ((LinearLayoutManager) getLayoutManager()).setOrientation(orientation.value);
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        this.transformer = transformer;
        transformItems();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformItems();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformItems();
    }

    /** Gives each child its offset from the centre, in item widths. */
    private void transformItems() {
        if (transformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float offset = (child.getLeft() + child.getRight()) / 2f - centre;
            transformer.transformItem(child, offset / Math.max(child.getWidth(), 1));
        }
    }
}
