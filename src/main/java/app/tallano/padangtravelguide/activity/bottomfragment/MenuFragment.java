/*
 * A bottom-sheet menu with three text entries. onCreateView inflates the layout and registers the
 * fragment itself as the click listener for each entry, and onClick routes the tap by view id to
 * an activity. The privacy and terms entries both open PrivacyTosActivity and differ only in which
 * extra key they set, so that activity has to tell them apart by key. The about entry opens
 * AboutActivity with no extras.
 */
package app.tallano.padangtravelguide.activity.bottomfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.tallano.padangtravelguide.R;
import app.tallano.padangtravelguide.activity.AboutActivity;
import app.tallano.padangtravelguide.activity.PrivacyTosActivity;

public class MenuFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_menu, container, false);
        TextView privacyTxt = v.findViewById(R.id.privacy_txt);
        TextView tosTxt = v.findViewById(R.id.tos_txt);
        TextView aboutTxt = v.findViewById(R.id.about_txt);
        privacyTxt.setOnClickListener(this);
        tosTxt.setOnClickListener(this);
        aboutTxt.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // A view id that matches no case starts nothing; intent is assigned only inside the cases
        // that use it.
        switch (v.getId()) {
            case R.id.privacy_txt:
                intent = new Intent(getContext(), PrivacyTosActivity.class);
                intent.putExtra("privacyData", "ADA");
                startActivity(intent);
                break;
            case R.id.tos_txt:
                intent = new Intent(getContext(), PrivacyTosActivity.class);
                intent.putExtra("tosData", "ADA");
                startActivity(intent);
                break;
            case R.id.about_txt:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
        }
    }
}
