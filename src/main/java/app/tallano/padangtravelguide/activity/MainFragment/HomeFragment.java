/*
 * Builds the home screen of the travel guide from four kinds of data: a news carousel, upcoming
 * and today's events, a horizontal strip of places, and a two-column grid of about entries. Each
 * kind is filled by its own asynchronous Retrofit request, all started in onViewCreated. The
 * fragment is the click listener for all four adapters, and each click handler reads the list
 * stored by the matching response at the adapter position. Tapping a place fills a bottom sheet
 * and records its number in sheetPlaceNo, which loveClicked later checks. Like toggles update the
 * local Place first and then post to the server.
 */
package app.tallano.padangtravelguide.activity.MainFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.tallano.padangtravelguide.R;
import app.tallano.padangtravelguide.activity.CommentActivity;
import app.tallano.padangtravelguide.activity.LikeUserActivity;
import app.tallano.padangtravelguide.activity.MapsActivity;
import app.tallano.padangtravelguide.activity.NewsSliderActivity;
import app.tallano.padangtravelguide.activity.bottomfragment.AboutFragment;
import app.tallano.padangtravelguide.activity.bottomfragment.DetailEventFragment;
import app.tallano.padangtravelguide.activity.bottomfragment.MenuFragment;
import app.tallano.padangtravelguide.activity.bottomfragment.UnloginFragment;
import app.tallano.padangtravelguide.adapter.AboutAdapter;
import app.tallano.padangtravelguide.adapter.EventAdapter;
import app.tallano.padangtravelguide.adapter.EventNowAdapter;
import app.tallano.padangtravelguide.adapter.PlaceAdapter;
import app.tallano.padangtravelguide.helper.AppPreference;
import app.tallano.padangtravelguide.pojo.About;
import app.tallano.padangtravelguide.pojo.AboutResponse;
import app.tallano.padangtravelguide.pojo.Event;
import app.tallano.padangtravelguide.pojo.EventResponse;
import app.tallano.padangtravelguide.pojo.Place;
import app.tallano.padangtravelguide.pojo.PlaceResponse;
import app.tallano.padangtravelguide.pojo.Slider;
import app.tallano.padangtravelguide.pojo.SliderResponse;
import app.tallano.padangtravelguide.retrofit.Client;
import app.tallano.padangtravelguide.retrofit.Service;
import app.tallano.padangtravelguide.retrofit.UtilsApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ViewListener;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the click callbacks of PlaceAdapter (card tap and like tap), AboutAdapter,
 * EventNowAdapter and EventAdapter. Each adapter is given this fragment when it is built inside a
 * response callback.
 */
public class HomeFragment extends Fragment
        implements PlaceAdapter.clickStepListener,
                   AboutAdapter.clickStepListener,
                   PlaceAdapter.clickLoveListener,
                   EventNowAdapter.clickNowListener,
                   EventAdapter.clickEventListener{

    private Toolbar toolbar;
    private ShimmerFrameLayout shimmerFrameLayout;
    private CarouselView carouselView;
    private DiscreteScrollView scrollView;
    /**
     * Kept as a field so loveClicked can redraw the place cards after a like changes. It is
     * assigned only once places have arrived.
     */
    private PlaceAdapter placeAdapter;
    /**
     * Controls the place detail sheet, which onClickStep opens or closes and the back image hides.
     */
    private BottomSheetBehavior sheetBehavior;
    private AppPreference appPreference;

    private TextView placeTitle,
            placeDesc,
            placeAddress,
            placeBotTitle,
            loveTxt,
            commentTxt,
            categoryTxt,
            aboutTitle;
    private ImageView placeImage,
            locImage,
            loveImage;
    private RelativeLayout eventNowLayout;
    private LinearLayout noEventLayout;

    /**
     * Set by getDataSlider's response. Both viewListener and the carousel click handler index it
     * by page position.
     */
    private List<Slider> sliders;
    private List<About> abouts;
    /**
     * Assigned by getDataPlace. Card positions from PlaceAdapter and the position captured by the
     * sheet's love listener both index this same list.
     */
    private List<Place> places;
    /**
     * Number of the place last shown in the bottom sheet, compared in loveClicked to decide
     * whether the sheet's like count and icon must change. It stays null until the first card tap.
     */
    private String sheetPlaceNo;
    /**
     * events holds the upcoming list from getDataEvent and eventNows holds today's list from
     * getTodayEvent. Each click callback reads only its own list.
     */
    private List<Event> events, eventNows;
    private RecyclerView recyclerList,
            recyclerEvent,
            recyclerEventNow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists so that getDataPlace and loveClicked can read the stored
        // profile id.
        appPreference = new AppPreference(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        scrollView = view.findViewById(R.id.picker);
        recyclerEvent = view.findViewById(R.id.recycler_main_event);
        recyclerEventNow = view.findViewById(R.id.recycler_event_now);

        eventNowLayout = view.findViewById(R.id.event_now_layout);

        NestedScrollView nestedScrollView = view.findViewById(R.id.place_btm_sheet);
        // The sheet starts hidden and is made hideable so that the back image and a second tap in
        // onClickStep can return it to STATE_HIDDEN.
        sheetBehavior = BottomSheetBehavior.from(nestedScrollView);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior.setHideable(true);

        placeTitle = view.findViewById(R.id.title_detail_place_txt);
        placeDesc = view.findViewById(R.id.detail_place_desc_txt);
        placeAddress = view.findViewById(R.id.detail_place_address_txt);
        placeImage = view.findViewById(R.id.image_detail_place);
        placeBotTitle = view.findViewById(R.id.title_bot_place_txt);
        loveImage = view.findViewById(R.id.image_fav);
        locImage = view.findViewById(R.id.image_loc_place);
        ImageView imgBack = view.findViewById(R.id.image_detail_back);
        loveTxt = view.findViewById(R.id.like_detail_txt);
        commentTxt = view.findViewById(R.id.comment_detail_txt);
        categoryTxt = view.findViewById(R.id.title_bot_kategori);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        carouselView = view.findViewById(R.id.carouselView);
        recyclerList = view.findViewById(R.id.recycler_main_list);
        noEventLayout = view.findViewById(R.id.no_event_layout);
        aboutTitle = view.findViewById(R.id.title_home_about);
        // The about header stays hidden until getDataAbout receives a non-empty list, so an empty
        // or failed request shows no heading over an empty grid.
        aboutTitle.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The five requests run concurrently and their callbacks may arrive in any order. Each
        // callback touches only its own views and list, so the call order here carries no
        // dependency.
        getDataSlider();
        getDataEvent();
        getDataPlace();
        getDataAbout();
        getTodayEvent();

        toolbar.setTitle(R.string.app_name);
        toolbar.inflateMenu(R.menu.mainmenu);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the more item reacts, opening MenuFragment as a dialog. False is returned
                // for every item, including that one.
                if (item.getItemId() == R.id.more_menu){
                    MenuFragment menuFragment = new MenuFragment();
                    menuFragment.show(getActivity().getSupportFragmentManager(), menuFragment.getTag());
                }
                return false;
            }
        });

    }

    /**
     * Places are requested for the current profile id, so each place's like flag reflects that
     * user. The loading shimmer stops when the request ends, whether or not places arrive.
     */
    private void getDataPlace(){
        Client.createService(Service.class)
                .getFavPlace(appPreference.getIdProfile())
                .enqueue(new Callback<PlaceResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<PlaceResponse> call, @NonNull Response<PlaceResponse> response) {
                        // A null body, as Retrofit gives for a non-2xx response, leaves places and
                        // the place strip unset, but the shimmer still stops below.
                        if (response.body() != null) {
                            places = response.body().getDatatempat();
                            setupScrollView(places);
                        }
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(@NonNull Call<PlaceResponse> call, @NonNull Throwable t) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                });
    }

    private void getDataEvent(){
        Client.createService(Service.class)
                .getNextEvent()
                .enqueue(new Callback<EventResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<EventResponse> call, @NonNull Response<EventResponse> response) {
                        // A null body and a null or empty list are handled alike: only the event
                        // list is hidden. noEventLayout keeps the visibility the layout gives it
                        // and is hidden only when events arrive.
                        events = response.body() == null ? null : response.body().getDataEvent();
                        if (events == null || events.size() == 0) {
                            recyclerEvent.setVisibility(View.GONE);
                        }else {
                            noEventLayout.setVisibility(View.GONE);
                            recyclerEvent.setLayoutManager(new LinearLayoutManager(getContext(),
                                    LinearLayoutManager.VERTICAL, false));
                            EventAdapter eventAdapter = new EventAdapter(events, getContext(), EventAdapter.MODE_MAIN, HomeFragment.this);
                            recyclerEvent.setAdapter(eventAdapter);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<EventResponse> call, @NonNull Throwable t) {
                        // On failure nothing is hidden and only the message is logged, so both
                        // event views stay as inflated.
                        Log.d("HOME FRAGMENT", String.valueOf(t.getMessage()));
                    }
                });
    }

    private void getTodayEvent(){
        Client.createService(Service.class)
                .getNowEvent()
                .enqueue(new Callback<EventResponse>() {
                    @Override
                    public void onResponse(Call<EventResponse> call, Response<EventResponse> response) {
                        eventNows = response.body() == null ? null : response.body().getDataEvent();
                        // Today's section hides both the list and its surrounding layout when
                        // there is nothing to show, so its heading goes too.
                        if (eventNows == null || eventNows.size() == 0) {
                            recyclerEventNow.setVisibility(View.GONE);
                            eventNowLayout.setVisibility(View.GONE);
                        }else {
                            // Horizontal, unlike the vertical upcoming list.
                            recyclerEventNow.setLayoutManager(new LinearLayoutManager(getContext(),
                                    LinearLayoutManager.HORIZONTAL, false));
                            EventNowAdapter eventAdapter = new
                                    EventNowAdapter(getContext(),eventNows, HomeFragment.this);
                            recyclerEventNow.setAdapter(eventAdapter);
                        }
                    }

                    // A failure leaves the today section exactly as inflated.
                    @Override
                    public void onFailure(Call<EventResponse> call, Throwable t) {

                    }
                });
    }

    private void getDataAbout(){
        UtilsApi.getAPIService().getAboutPadang().enqueue(new Callback<AboutResponse>() {
            @Override
            public void onResponse(@NonNull Call<AboutResponse> call, @NonNull Response<AboutResponse> response) {
                // A null body leaves the grid without an adapter and the header hidden.
                if (response.body() == null) {
                    return;
                }
                abouts = response.body().getAbout();
                // The adapter is set even for an empty list; only the header visibility depends on
                // the size.
                if (abouts.size()!=0){
                    aboutTitle.setVisibility(View.VISIBLE);
                }
                setupRecyclerList(abouts);
            }

            @Override
            public void onFailure(@NonNull Call<AboutResponse> call, @NonNull Throwable t) {

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared before mainmenu is inflated, so items already placed in it are not
        // shown twice.
        menu.clear();
        inflater.inflate(R.menu.mainmenu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

    }

    private void getDataSlider(){
        UtilsApi.getAPIService().getSlider()
                .enqueue(new Callback<SliderResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<SliderResponse> call, @NonNull Response<SliderResponse> response) {
                        if (response.body() == null) {
                            return;
                        }
                        // sliders must be assigned before the page count is set, because
                        // viewListener reads it by position to build each page. The listener is
                        // set before the count so that the pages for that count are built with it.
                        sliders = response.body().getSlider();
                        carouselView.setViewListener(viewListener);
                        carouselView.setPageCount(sliders.size());
                        // The click handler reads the same sliders list and passes the slide's
                        // image, title, news body, description and author to NewsSliderActivity as
                        // extras.
                        carouselView.setImageClickListener(new ImageClickListener() {
                            @Override
                            public void onClick(int position) {

                                Slider slider = sliders.get(position);

                                Intent intent = new Intent(getContext(), NewsSliderActivity.class);
                                intent.putExtra("newsImageData", slider.getUrlImage());
                                intent.putExtra("newsTitleData", slider.getNama());
                                intent.putExtra("detailNewsData", slider.getNews());
                                intent.putExtra("newsDescData", slider.getDeskripsi());
                                intent.putExtra("newsAuthorData", slider.getAuthor());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<SliderResponse> call, @NonNull Throwable t) {
                        Log.d("Home Fragment (slider)", String.valueOf(t.getMessage()));
                    }
                });
    }

    /**
     * Builds one carousel page per position from sliders. A single RequestOptions instance is
     * shared by every page, so pending and failed images show the same drawable, centre-cropped.
     */
    ViewListener viewListener = new ViewListener() {
        final RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.rumah_gadang)
                .placeholder(R.drawable.rumah_gadang)
                .centerCrop();
        @Override
        public View setViewForPosition(int position) {
            View view = getLayoutInflater().inflate(R.layout.content_main_slider, null);
            ImageView sliderImageView = view.findViewById(R.id.image_slider);
            TextView sliderTitleView = view.findViewById(R.id.title_slider_txt);
            TextView sliderDescView = view.findViewById(R.id.desc_slider_txt);

            Glide.with(HomeFragment.this)
                    .setDefaultRequestOptions(requestOptions)
                    .load(sliders.get(position).getUrlImage())
                    .into(sliderImageView);

            sliderTitleView.setText(sliders.get(position).getNama());

            sliderDescView.setText(sliders.get(position).getDeskripsi());

            return view;
        }
    };

    /**
     * Toggles the sheet only between hidden and expanded; any other state, such as collapsed,
     * dragging or settling, is left alone. The sheet is refilled with places[position] in every
     * case, so a tap while it is expanded hides it with the new place already loaded.
     */
    @Override
    public void onClickStep(View view, final int position) {
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN){
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }else if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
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

        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.rumah_gadang)
                .placeholder(R.drawable.rumah_gadang);

        Glide.with(this)
                .setDefaultRequestOptions(requestOptions)
                .load(place.getLinkGambar())
                .into(placeImage);

        // The icon follows the current like flag, which loveClicked flips locally, so reopening a
        // place shows the latest local state.
        if (place.getLike()){
            loveImage.setImageResource(R.drawable.ic_love);
        }else {
            loveImage.setImageResource(R.drawable.ic_favorites);
        }
        // These listeners are replaced on every tap, each capturing this place or position, so
        // they always act on the place last shown.
        loveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loveClicked(position);
            }
        });

        locImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MapsActivity.class);
                intent.putExtra("imageData", place.getLinkGambar());
                intent.putExtra("titleData", place.getNamaTempat());
                intent.putExtra("descData", place.getAlamat());
                // Latitude and longitude are stored as strings and parsed here at tap time, so the
                // map activity receives doubles.
                intent.putExtra("latData", Double.parseDouble(place.getLatitude()));
                intent.putExtra("lngData", Double.parseDouble(place.getLongitude()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        // For example, a count of 12 shows "12 loves". Tapping the text opens LikeUserActivity for
        // this place number, as the comment text does for CommentActivity.
        loveTxt.setText(String.format("%s loves", String.valueOf(place.getJumlahLike())));
        loveTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), LikeUserActivity.class);
                intent.putExtra("idPlace",place.getNo());
                startActivity(intent);
            }
        });

        commentTxt.setText(String.format("%s comments", String.valueOf(place.getJumlahKomentar())));
        commentTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CommentActivity.class);
                intent.putExtra("idPlace",place.getNo());
                startActivity(intent);
            }
        });

        // The text is cleared before appending so categories from the previously shown place don't
        // remain. Categories A and B give "A, B", and a place with no categories leaves the text
        // empty.
        categoryTxt.setText("");
        for (int i = 0; i < place.getKategori().size(); i++) {
            categoryTxt.append(String.format(i == 0 ? "%s" : ", %s", place.getKategori().get(i).getNama()));
        }

    }

    private void setupRecyclerList(List<About> abouts){
        // Two columns. Taps on an entry arrive in onClickAbout.
        recyclerList.setLayoutManager(new GridLayoutManager(getContext(),2));
        AboutAdapter aboutAdapter = new AboutAdapter(getContext(), abouts, this);
        recyclerList.setAdapter(aboutAdapter);
    }

    private void setupScrollView(List<Place> places){
        // The fragment is passed as both the card tap listener and the like tap listener.
        placeAdapter = new PlaceAdapter(getContext(), PlaceAdapter.MODE_MAIN, places, this, this);
        scrollView.setAdapter(placeAdapter);
        scrollView.setOrientation(DSVOrientation.HORIZONTAL);
        // Cards scale between 0.8 and 1.05 as they move through the strip, pivoting on their
        // bottom centre.
        ScaleTransformer transformer = new
                ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build();
        scrollView.setItemTransformer(transformer);
    }

    @Override
    public void onClickAbout(View view, int position) {
        // The position indexes abouts, the same list handed to the adapter in setupRecyclerList.
        About about = abouts.get(position);
        AboutFragment aboutFragment = AboutFragment.newInstance(about.getNama(),
                about.getDeskripsi(),
                about.getUrlImage());
        aboutFragment.show(getActivity().getSupportFragmentManager(), aboutFragment.getTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer starts on each resume and stops on pause. getDataPlace additionally stops it
        // and sets it GONE once its request ends.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        super.onPause();
        shimmerFrameLayout.stopShimmer();
    }

    @Override
    public void onClickLovePlace(View view, int position) {
        // A like tap on a card goes through the same path as the heart in the sheet.
        loveClicked(position);
    }

    /**
     * Toggles the like on places[pos]. A profile id of 0 counts as not logged in: only the login
     * prompt is shown and nothing else changes. Otherwise the model and, when the sheet shows this
     * place, the sheet views are updated before the request is sent, and they are not reverted if
     * the request fails.
     */
    private void loveClicked(final int pos) {
        final Place place = places.get(pos);

        if (appPreference.getIdProfile() == 0){
            UnloginFragment unloginFragment = new UnloginFragment();
            unloginFragment.show(getActivity().getSupportFragmentManager(), unloginFragment.getTag());
        }else {
            if (place.getLike()) {
                // Example: a liked place with 5 likes becomes unliked with 4, and an unliked place
                // with 5 becomes liked with 6.
                int like = place.getJumlahLike() - 1;
                // These are the bottom sheet's views. They are updated only while the sheet shows
                // this place, whether the tap came from the sheet or from a list card.
                if (place.getNo().equals(sheetPlaceNo)) {
                    loveTxt.setText(String.format("%s loves", String.valueOf(like)));
                    loveImage.setImageResource(R.drawable.ic_favorites);
                }
                place.setLike(false);
                place.setJumlahLike(like);
            } else {
                int like = place.getJumlahLike() + 1;
                if (place.getNo().equals(sheetPlaceNo)) {
                    loveTxt.setText(String.format("%s loves", String.valueOf(like)));
                    loveImage.setImageResource(R.drawable.ic_love);
                }
                place.setLike(true);
                place.setJumlahLike(like);
            }

            Client.createService(Service.class)
                    .likePlace(appPreference.getIdProfile(), place.getNo())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Whatever the response_code is, the server's message is shown as a
                            // toast. An unsuccessful HTTP response or a parse error shows nothing
                            // and only prints the exception, and a failed call does nothing at
                            // all.
                            if (response.isSuccessful()) {
                                try {
                                    JSONObject object = new JSONObject(response.body().string());
                                    int responseCode = object.getInt("response_code");
                                    if (responseCode == 100) {
                                        String responseMessage = object.getString("message");
                                        Toast.makeText(getContext(), responseMessage, Toast.LENGTH_SHORT).show();
                                    } else {
                                        String responseMessage = object.getString("message");
                                        Toast.makeText(getContext(), responseMessage, Toast.LENGTH_SHORT).show();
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
            // Runs right after the request is queued, so the cards show the new like state without
            // waiting for the server.
            placeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickNow(View view, int position) {
        // Reads today's list, matching the adapter built in getTodayEvent. The same seven event
        // fields open the same detail dialog as onClickEvent.
        Event event = eventNows.get(position);
        DetailEventFragment detailEventFragment = DetailEventFragment.newInstance(
                event.getUrlGambar(),
                event.getNamaEvent(),
                event.getTempat(),
                event.getKota(),
                event.getMulai(),
                event.getSelesai(),
                event.getDeskripsi()
        );
        detailEventFragment.show(getActivity().getSupportFragmentManager(), detailEventFragment.getTag());
    }

    @Override
    public void onClickEvent(View view, int position) {
        // Reads the upcoming list set in getDataEvent, matching the adapter built there.
        Event event = events.get(position);
        DetailEventFragment detailEventFragment = DetailEventFragment.newInstance(
                event.getUrlGambar(),
                event.getNamaEvent(),
                event.getTempat(),
                event.getKota(),
                event.getMulai(),
                event.getSelesai(),
                event.getDeskripsi()
        );
        detailEventFragment.show(getActivity().getSupportFragmentManager(), detailEventFragment.getTag());
    }
}
