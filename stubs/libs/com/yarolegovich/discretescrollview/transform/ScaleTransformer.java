/* Stand-in for the discretescrollview library (not served here): scales items from max at the centre to min one item away. */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer {

    /**
     * Fields left unset stay 0 or null here, whereas the library's builder supplies defaults.
     */
    private float maxScale;
    private float minScale;
    private Pivot.X pivotX;
    private Pivot.Y pivotY;

    /** Scales the item; position is its distance from the centre in item widths. */
    public void transformItem(View item, float position) {
        float scale = maxScale - (maxScale - minScale) * Math.min(Math.abs(position), 1f);
        item.setPivotX(pivotX.of(item));
        item.setPivotY(pivotY.of(item));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMaxScale(float scale) {
            transformer.maxScale = scale;
            return this;
        }

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivot) {
            transformer.pivotX = pivot;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivot) {
            transformer.pivotY = pivot;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
