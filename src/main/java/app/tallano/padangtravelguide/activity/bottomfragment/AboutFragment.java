/*
 * Builds a bottom sheet for one About entry from three strings passed in the fragment arguments.
 * newInstance packs nama, deskripsi and urlImage into a Bundle, and onCreateView reads them back
 * under the same keys to fill the image and the two texts.
 */
package app.tallano.padangtravelguide.activity.bottomfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.tallano.padangtravelguide.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Bottom sheet showing one About item: image, name and description.
 */
public class AboutFragment extends BottomSheetDialogFragment {

    /**
     * The values go into arguments, not fields, so they survive the system recreating the
     * fragment.
     */
    public static AboutFragment newInstance(String nama, String deskripsi, String urlImage) {
        Bundle args = new Bundle();
        args.putString("nama", nama);
        args.putString("deskripsi", deskripsi);
        args.putString("urlImage", urlImage);
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about, container, false);
        // Create the fragment with newInstance: otherwise getArguments returns null, and the reads
        // below dereference it.
        Bundle args = getArguments();
        ImageView imageView = v.findViewById(R.id.image_about);
        TextView title = v.findViewById(R.id.title_about_txt);
        TextView desc = v.findViewById(R.id.desc_about_txt);

        // centerCrop scales the image to fill the view and crops what overflows; the same drawable
        // is shown while loading and on error.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.rumah_gadang).error(R.drawable.rumah_gadang);
        Glide.with(this).setDefaultRequestOptions(options).load(args.getString("urlImage")).into(imageView);
        title.setText(args.getString("nama"));
        desc.setText(args.getString("deskripsi"));
        return v;
    }
}
