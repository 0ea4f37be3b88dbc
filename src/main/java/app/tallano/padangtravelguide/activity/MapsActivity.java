/*
 * Fills a place screen from intent extras (image URL, title and description text). Once the map
 * fragment is ready, it adds a titled marker at the latitude and longitude extras and centres the
 * camera there. onCreate stores the title so onMapReady can reuse it for the marker.
 */
package app.tallano.padangtravelguide.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import app.tallano.padangtravelguide.R;
import app.tallano.padangtravelguide.helper.StaticValue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows a place's image, name and address, and a map with a marker at its coordinates.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Set in onCreate and read again in onMapReady as the marker title.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        title = getIntent().getStringExtra(StaticValue.DATA_TITLE);
        ImageView imageView = findViewById(R.id.image_maps);
        TextView titleTxt = findViewById(R.id.title_maps_txt);
        TextView addressTxt = findViewById(R.id.address_maps_txt);

        // The same drawable shows while the image loads and when loading fails.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.rumah_gadang).error(R.drawable.rumah_gadang);
        Glide.with(this).setDefaultRequestOptions(options)
                .load(getIntent().getStringExtra(StaticValue.DATA_URL_IMAGE)).into(imageView);
        titleTxt.setText(title);
        // The address view is filled from the DATA_DESC extra.
        addressTxt.setText(getIntent().getStringExtra(StaticValue.DATA_DESC));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The activity is the callback, so the marker is added only after the map has loaded, some
        // time after onCreate returns.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Missing coordinates default to 0, so a place without them is marked at latitude 0,
        // longitude 0.
        LatLng latLng = new LatLng(getIntent().getDoubleExtra(StaticValue.DATA_LAT, 0),
                getIntent().getDoubleExtra(StaticValue.DATA_LNG, 0));
        googleMap.addMarker(new MarkerOptions().position(latLng).title(title));
        // Jumps without animation, at zoom level 15, to the marker.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }
}
