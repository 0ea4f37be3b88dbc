/*
 * Shows one event in a bottom sheet from seven strings passed in the fragment arguments.
 * newInstance stores them under fixed keys, and onCreateView reads them back. It loads the image
 * with Glide, joins tempat and kota with a comma, and formats both dates through DateFormatParser.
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
import app.tallano.padangtravelguide.helper.DateFormatParser;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Bottom sheet showing one event: image, name, place and city, dates and description.
 */
public class DetailEventFragment extends BottomSheetDialogFragment {

    /**
     * Takes the seven values in this order; mulai and selesai reach DateFormatParser.parseDate
     * unchanged, so they have to be in a form it accepts.
     */
    public static DetailEventFragment newInstance(String urlGambar, String nama, String tempat, String kota,
                                                  String mulai, String selesai, String deskripsi) {
        Bundle args = new Bundle();
        args.putString("urlGambar", urlGambar);
        args.putString("nama", nama);
        args.putString("tempat", tempat);
        args.putString("kota", kota);
        args.putString("mulai", mulai);
        args.putString("selesai", selesai);
        args.putString("deskripsi", deskripsi);
        DetailEventFragment fragment = new DetailEventFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detail_event, container, false);
        // Null unless the fragment was created through newInstance, and the reads below rely on
        // it.
        Bundle args = getArguments();
        ImageView imageView = v.findViewById(R.id.image_detail_event);
        TextView title = v.findViewById(R.id.title_detail_event_txt);
        TextView place = v.findViewById(R.id.place_detail_event_txt);
        TextView date = v.findViewById(R.id.date_detail_event_txt);
        TextView desc = v.findViewById(R.id.desc_detail_event_txt);

        RequestOptions options = new RequestOptions().placeholder(R.drawable.rumah_gadang).error(R.drawable.rumah_gadang);
        Glide.with(this).setDefaultRequestOptions(options).load(args.getString("urlGambar")).into(imageView);
        title.setText(args.getString("nama"));
        // For tempat "Museum" and kota "Padang" this shows "Museum, Padang"; a missing value shows
        // as "null".
        place.setText(String.format("%s, %s", args.getString("tempat"), args.getString("kota")));
        // Each date goes through parseDate on its own, and the two results are joined as "start to
        // end".
        date.setText(String.format("%s to %s", DateFormatParser.parseDate(args.getString("mulai")),
                DateFormatParser.parseDate(args.getString("selesai"))));
        desc.setText(args.getString("deskripsi"));
        return v;
    }
}
