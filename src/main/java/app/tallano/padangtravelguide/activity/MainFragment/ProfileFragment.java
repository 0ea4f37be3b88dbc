/*
 * Shows the signed-in user's name, email and photo, which come from the fragment arguments, and
 * lists the places the server returns for the stored profile id. A hidden bottom sheet shows the
 * details of one place. getDataPlace loads the list asynchronously and passes it to initRecycler.
 * The adapter then calls onClickStep to fill and toggle the sheet, and onClickLovePlace to like or
 * unlike a place. loveClicked serves both the list and the sheet's heart icon: it changes the
 * Place object in memory, sends the like request and redraws the list, and sheetPlaceNo decides
 * whether the sheet's counters change too. Sign-out sets the stored profile id to 0, which is the
 * value loveClicked treats as not signed in.
 */
package app.tallano.padangtravelguide.activity.MainFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.tallano.padangtravelguide.R;
import app.tallano.padangtravelguide.activity.CommentActivity;
import app.tallano.padangtravelguide.activity.LikeUserActivity;
import app.tallano.padangtravelguide.activity.MainActivity;
import app.tallano.padangtravelguide.activity.MapsActivity;
import app.tallano.padangtravelguide.activity.bottomfragment.UnloginFragment;
import app.tallano.padangtravelguide.adapter.PlaceAdapter;
import app.tallano.padangtravelguide.helper.AppPreference;
import app.tallano.padangtravelguide.pojo.Place;
import app.tallano.padangtravelguide.pojo.PlaceResponse;
import app.tallano.padangtravelguide.retrofit.Client;
import app.tallano.padangtravelguide.retrofit.Service;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.abdularis.civ.CircleImageView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment implements PlaceAdapter.clickStepListener, PlaceAdapter.clickLoveListener, View.OnClickListener {
    /**
     * These keys tie newInstance, which writes the values into the arguments Bundle, to onCreate,
     * which reads them back.
     */
    private static final String ARG_NAME = "nameArg";
    private static final String ARG_EMAIL = "emailArg";
    private static final String ARG_PHOTO = "photoArg";
    /**
     * Set only from the arguments in onCreate, so these stay null when the fragment has no
     * arguments.
     */
    private String name, urlPhoto, email;
    private RecyclerView recyclerView;
    PlaceAdapter adapter;
    /**
     * Set in getDataPlace's callback and indexed by adapter positions in onClickStep and
     * onClickLovePlace, so it must be the same list the current adapter was built from.
     */
    private List<Place> places;
    /**
     * Number (getNo) of the place last loaded into the sheet. loveClicked compares against it so
     * that only a like on that same place rewrites the sheet's count and icon.
     */
    private String sheetPlaceNo;
    private ImageView placeImage;
    private ImageView locImage;
    private ImageView loveImage;
    private LinearLayout nodataLayout;
    private TextView signOutBtn;
    private TextView placeTitle, placeDesc, placeAddress, loveTxt, commentTxt, placeBotTitle, categoryTxt;
    private GoogleSignInClient mGoogleSignInClient;
    private GoogleSignInAccount account;
    BottomSheetBehavior sheetBehavior;
    /**
     * Holds the profile id used for both the list query and the like request; an id of 0 means no
     * user is signed in.
     */
    private AppPreference appPreference;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null){
            name = getArguments().getString(ARG_NAME);
            urlPhoto = getArguments().getString(ARG_PHOTO);
            email = getArguments().getString(ARG_EMAIL);
        }

        // Created in onCreate, before onCreateView and onViewCreated, because getDataPlace reads
        // the profile id from it.
        appPreference = new AppPreference(getContext());
    }

    /**
     * Public no-argument constructor, which the framework uses to recreate the fragment; the
     * values then come back through getArguments.
     */
    public ProfileFragment(){

    }

    /**
     * Packs the three values into a new fragment's arguments under the ARG_ keys. For example,
     * passing name "X" makes onCreate of the returned fragment set name to "X".
     */
    public ProfileFragment newInstance(String name, String photo, String email){
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        args.putString(ARG_EMAIL, email);
        args.putString(ARG_PHOTO, photo);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        TextView nameText = view.findViewById(R.id.profile_name_txt);
        TextView emailText = view.findViewById(R.id.profile_email_txt);

        CircleImageView profileImage = view.findViewById(R.id.profile_image);
        recyclerView = view.findViewById(R.id.recycler_place_user);

        nodataLayout = view.findViewById(R.id.nodata_layout);
        signOutBtn = view.findViewById(R.id.sign_out_btn);
        // The fragment itself is the listener, and onClick checks the view id for the sign-out
        // button.
        signOutBtn.setOnClickListener(this);

        nameText.setText(name);
        emailText.setText(email);

        // centerCrop fills the circular view, and pp_ex is shown while the photo loads and when
        // loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(R.drawable.pp_ex)
                .placeholder(R.drawable.pp_ex);

        Glide.with(this).setDefaultRequestOptions(requestOptions).load(urlPhoto).into(profileImage);

        NestedScrollView nestedScrollView = view.findViewById(R.id.place_btm_sheet);
        // The place detail sheet starts hidden and is only opened by a tap on a list item.
        sheetBehavior = BottomSheetBehavior.from(nestedScrollView);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior.setHideable(true);

        placeTitle = view.findViewById(R.id.title_detail_place_txt);
        placeDesc = view.findViewById(R.id.detail_place_desc_txt);
        placeAddress = view.findViewById(R.id.detail_place_address_txt);

        placeImage = view.findViewById(R.id.image_detail_place);
        placeBotTitle = view.findViewById(R.id.title_bot_place_txt);
        locImage = view.findViewById(R.id.image_loc_place);

        loveImage = view.findViewById(R.id.image_fav);
        loveTxt = view.findViewById(R.id.like_detail_txt);

        commentTxt = view.findViewById(R.id.comment_detail_txt);
        categoryTxt = view.findViewById(R.id.title_bot_kategori);

        ImageView backImage = view.findViewById(R.id.image_detail_back);

        // The back arrow only hides the sheet. The loaded place and sheetPlaceNo are kept, so
        // liking that place from the list still updates the sheet's views.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list request is queued first. Its callback runs later on the main thread, where the
        // views found in onCreateView are updated.
        getDataPlace();

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // This client is kept for the sign-out button in onClick.
        mGoogleSignInClient = GoogleSignIn.getClient(getContext(),gso);

        account = GoogleSignIn.getLastSignedInAccount(getContext());
    }

    private void getDataPlace(){
        Service service = Client.createService(Service.class);

        // Asks for the places tied to the stored profile id. The id is sent as it is, even when it
        // is 0.
        Call<PlaceResponse> call = service.getPlaceByIdUser(appPreference.getIdProfile());
        call.enqueue(new Callback<PlaceResponse>() {
            @Override
            public void onResponse(Call<PlaceResponse> call, Response<PlaceResponse> response) {
                PlaceResponse result = response.body();
                // A missing body, as Retrofit gives for a non-2xx reply, shows the no-data view
                // and leaves places and the adapter unchanged.
                if (result == null) {
                    nodataLayout.setVisibility(View.VISIBLE);
                    return;
                }
                places = result.getDatatempat();

                // An empty list shows the no-data view. Otherwise a new adapter is built,
                // replacing whatever the RecyclerView held.
                if (places.size() == 0){
                    nodataLayout.setVisibility(View.VISIBLE);
                }
                else {
                    nodataLayout.setVisibility(View.GONE);
                    initRecycler(places);
                }

            }

            @Override
            public void onFailure(Call<PlaceResponse> call, Throwable t) {
                // A network failure is shown the same way as an empty result, with no message.
                nodataLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Called after each non-empty load, so each reload builds a new layout manager and adapter.
     * The fragment is passed twice, once as the step listener and once as the love listener.
     */
    private void initRecycler(List<Place> places){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PlaceAdapter(getContext(), PlaceAdapter.MODE_SUBMAIN, places, this, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClickStep(View v, int position) {
        // Each tap toggles the sheet: hidden becomes expanded and expanded becomes hidden, while
        // any other state is left as it is. The content below is refilled in every case. So
        // tapping item 2 while item 1 is open closes the sheet but loads item 2 into it.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN){
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        else if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        final Place place = places.get(position);
        // Recorded so that loveClicked can tell whether the sheet is showing the place being
        // liked.
        sheetPlaceNo = place.getNo();

        placeTitle.setText(place.getNamaTempat());
        placeBotTitle.setText(place.getNamaTempat());
        placeDesc.setText(place.getDeskripsi());
        placeAddress.setText(place.getAlamat());


        // The rumah_gadang drawable is shown while the place image loads and when loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.rumah_gadang)
                .placeholder(R.drawable.rumah_gadang);

        Glide.with(this).setDefaultRequestOptions(requestOptions).load(place.getLinkGambar()).into(placeImage);

        // The icon follows the in-memory like flag, which loveClicked flips.
        if (place.getLike()){
            loveImage.setImageResource(R.drawable.ic_love);
        }
        else {
            loveImage.setImageResource(R.drawable.ic_favorites);
        }

        // The listeners are set again on each tap, so they always act on the place now shown.
        loveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loveClicked(place);
            }
        });

        locImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MapsActivity.class);
                intent.putExtra("imageData", place.getLinkGambar());
                intent.putExtra("titleData", place.getNamaTempat());
                intent.putExtra("descData", place.getAlamat());
                // The coordinates are held as strings and parsed to doubles for the map screen.
                intent.putExtra("latData", Double.parseDouble(place.getLatitude()));
                intent.putExtra("lngData", Double.parseDouble(place.getLongitude()));
                startActivity(intent);
            }
        });

        // The count comes from the Place object. Tapping it opens the list of users who liked the
        // place, keyed by the place number.
        loveTxt.setText(String.valueOf(place.getJumlahLike()));
        loveTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), LikeUserActivity.class);
                intent.putExtra("idPlace", place.getNo());
                startActivity(intent);
            }
        });

        commentTxt.setText(String.valueOf(place.getJumlahKomentar()));
        commentTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CommentActivity.class);
                intent.putExtra("idPlace", place.getNo());
                startActivity(intent);
            }
        });


        // The text is cleared first so that categories of the previously shown place don't remain.
        // For example, names A, B and C give "A, B, C", with no comma before the first name. An
        // empty category list leaves the text blank.
        categoryTxt.setText("");
        for (int i = 0 ; i < place.getKategori().size(); i++){
            categoryTxt.append(String.format(i == 0 ? "%s" : ", %s", place.getKategori().get(i).getNama()));
        }


    }

    @Override
    public void onClickLovePlace(View v, int position) {
        // The position comes from the adapter and indexes the same places list.
        final Place place = places.get(position);

        // loveClicked changes the place in memory and sends the like request. getDataPlace then
        // fetches the list again, independently of that request. When its reply arrives, a new
        // adapter replaces the one redrawn here.
        loveClicked(place);
        getDataPlace();
        adapter.notifyDataSetChanged();
    }

    private void loveClicked(final Place place){
        // A profile id of 0 means no one is signed in. In that case the UnloginFragment bottom
        // sheet is shown and no request is sent.
        if (appPreference.getIdProfile() == 0){
            UnloginFragment bottomSheetDialog = new UnloginFragment();
            bottomSheetDialog.show(getActivity().getSupportFragmentManager(), bottomSheetDialog.getTag());
        }
        else {
            // The like is flipped and the count moved by one before the request is sent, and the
            // sheet shows them when it shows this place. For example, a liked place with 5 becomes
            // unliked with 4. The same likePlace call is sent for both like and unlike.
            if (place.getLike()){
                int likeCount = place.getJumlahLike() - 1;
                // The sheet's views change only when they show this same place. Otherwise only the
                // model changes, and the list is redrawn below.
                if (place.getNo().equals(sheetPlaceNo)) {
                    loveTxt.setText(String.valueOf(likeCount));
                    loveImage.setImageResource(R.drawable.ic_favorites);
                }
                place.setLike(false);
                place.setJumlahLike(likeCount);
            }
            else {
                int likeCount = place.getJumlahLike() + 1;
                if (place.getNo().equals(sheetPlaceNo)) {
                    loveTxt.setText(String.valueOf(likeCount));
                    loveImage.setImageResource(R.drawable.ic_love);
                }
                place.setLike(true);
                place.setJumlahLike(likeCount);
            }

            Service service = Client.createService(Service.class);
            Call<ResponseBody> call = service.likePlace(appPreference.getIdProfile(),place.getNo());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only a 2xx reply is read, as JSON with response_code and message fields, and
                    // both branches show the server's message. A non-2xx reply or a network
                    // failure shows nothing and keeps the local like change.
                    if (response.isSuccessful()){
                        try {
                            // The body is read into one string. A JSON or read error is only
                            // printed, so no toast appears.
                            JSONObject result = new JSONObject(response.body().string());
                            int responseCode = result.getInt("response_code");
                            if (responseCode == 100){
                                String message = result.getString("message");
                                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                            }
                            else {
                                String messageFailed = result.getString("message");
                                Toast.makeText(getContext(), messageFailed, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });

            // Redraws the list from the changed values, without waiting for the like request to
            // finish.
            adapter.notifyDataSetChanged();
            // This calls the base Fragment onViewCreated, not the override in this class, so
            // getDataPlace and the sign-in setup do not run again.
            super.onViewCreated(getView(), getArguments());
        }

    }

    @Override
    public void onClick(View view) {
        // Only the sign-out button uses this listener. onComplete runs whether or not sign-out
        // succeeded: it sets the stored id to 0 and starts MainActivity.
        if (view.getId() == R.id.sign_out_btn){
            mGoogleSignInClient.signOut().addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    appPreference.setIdProfile(0);
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    startActivity(intent);
                }
            });
        }
    }
}
