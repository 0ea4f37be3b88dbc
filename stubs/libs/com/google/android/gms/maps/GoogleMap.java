/* Stand-in for the Maps SDK (served only for AndroidX): keeps its markers and camera target and lists them as text. */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

    private final TextView view;
    private final StringBuilder markers = new StringBuilder();
    private CameraUpdate camera;

    GoogleMap(TextView view) {
        this.view = view;
    }

    /**
     * Returns nothing here, whereas the library returns the added Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.append(options.getTitle()).append(' ').append(at(options.getPosition())).append('\n');
        show();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        show();
    }

    private void show() {
        view.setText(camera == null ? markers
                : markers + "camera " + at(camera.target) + " zoom " + camera.zoom);
    }

    private static String at(LatLng latLng) {
        return "(" + latLng.latitude + ", " + latLng.longitude + ")";
    }
}
