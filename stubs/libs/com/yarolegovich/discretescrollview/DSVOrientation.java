/* Stand-in for the discretescrollview library (not served here): the scroll orientation. */
package com.yarolegovich.discretescrollview;

import android.support.v7.widget.LinearLayoutManager;

public enum DSVOrientation {
    /**
     * Lacks the library's VERTICAL constant.
     */
    HORIZONTAL(LinearLayoutManager.HORIZONTAL);

    final int value;

    DSVOrientation(int value) {
        this.value = value;
    }
}
