/* Stand-in for the carouselview library (not served here): told the position of a tapped page. */
package com.synnapps.carouselview;

public interface ImageClickListener {
    void onClick(int position);
}
