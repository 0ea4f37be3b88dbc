/* Stand-in for the Maps SDK (served only for AndroidX): a fragment whose map is shown as text. */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;
    private OnMapReadyCallback callback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        map = new GoogleMap(view);
        if (callback != null) {
            callback.onMapReady(map);
        }
        return view;
    }

    /** Hands over the map once the view exists, or at once if it does. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            callback.onMapReady(map);
        } else {
            // Keeps only one waiting callback, so a later call replaces it, while the library
            // calls each one.
            this.callback = callback;
        }
    }
}
