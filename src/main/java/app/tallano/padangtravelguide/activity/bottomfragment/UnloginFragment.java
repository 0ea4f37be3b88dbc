/*
 * A bottom-sheet dialog whose only behaviour is to inflate fragment_unlogin; it adds no listeners
 * or state of its own.
 */
package app.tallano.padangtravelguide.activity.bottomfragment;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.tallano.padangtravelguide.R;

public class UnloginFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves attaching the view to the fragment host.
        return inflater.inflate(R.layout.fragment_unlogin, container, false);
    }
}
