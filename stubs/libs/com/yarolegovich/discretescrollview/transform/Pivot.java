/* Stand-in for the discretescrollview library (not served here): where an item is scaled around. */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class Pivot {

    public enum X {
        /**
         * The library also has LEFT and RIGHT.
         */
        CENTER;

        float of(View view) {
            return view.getWidth() / 2f;
        }
    }

    public enum Y {
        BOTTOM;

        float of(View view) {
            return view.getHeight();
        }
    }
}
