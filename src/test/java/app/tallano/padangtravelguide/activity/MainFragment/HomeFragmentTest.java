/*
 * Tests the Home tab's sections against the shared server: the news carousel, the upcoming and
 * today event lists, the place cards with their sheet and map, the heart button, the about grid
 * and the toolbar menu. Each test builds Home through ServerSetup.startMain, then fetches the same
 * data straight through Service or UtilsApi to know what each list should show. Lists are checked
 * row by row with rows, which returns the last row so the test can tap it and compare the opened
 * detail with the last item. Tests that change server.data do it under its lock and restore it in
 * a finally block, because the server is shared by every test in the JVM.
 */
package app.tallano.padangtravelguide.activity.MainFragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.tallano.padangtravelguide.R;
import app.tallano.padangtravelguide.ServerSetup;
import app.tallano.padangtravelguide.activity.AboutActivity;
import app.tallano.padangtravelguide.activity.MainActivity;
import app.tallano.padangtravelguide.activity.MapsActivity;
import app.tallano.padangtravelguide.activity.NewsSliderActivity;
import app.tallano.padangtravelguide.activity.PrivacyTosActivity;
import app.tallano.padangtravelguide.activity.bottomfragment.AboutFragment;
import app.tallano.padangtravelguide.activity.bottomfragment.DetailEventFragment;
import app.tallano.padangtravelguide.activity.bottomfragment.MenuFragment;
import app.tallano.padangtravelguide.activity.bottomfragment.UnloginFragment;
import app.tallano.padangtravelguide.helper.AppPreference;
import app.tallano.padangtravelguide.helper.DateFormatParser;
import app.tallano.padangtravelguide.pojo.About;
import app.tallano.padangtravelguide.pojo.Event;
import app.tallano.padangtravelguide.pojo.Kategori;
import app.tallano.padangtravelguide.pojo.Place;
import app.tallano.padangtravelguide.pojo.Slider;
import app.tallano.padangtravelguide.retrofit.Client;
import app.tallano.padangtravelguide.retrofit.Service;
import app.tallano.padangtravelguide.retrofit.UtilsApi;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static android.support.design.widget.BottomSheetBehavior.STATE_EXPANDED;
import static android.support.design.widget.BottomSheetBehavior.STATE_HIDDEN;
import static android.support.design.widget.BottomSheetBehavior.from;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private Service api;

    @Before
    public void setUp() throws Exception {
        ServerSetup.start();
        api = Client.createService(Service.class);
    }

    /**
     * The carousel view wraps its pages in a ViewPager, which is its first child.
     */
    private static ViewPager pager(Activity a) {
        return (ViewPager) ((ViewGroup) a.findViewById(R.id.carouselView)).getChildAt(0);
    }

    private static boolean gone(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.GONE;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Runs the main looper with the clock moving, so the sheets' animations end. */
    private static void idle() {
        ShadowLooper.idleMainLooper(1, SECONDS);
    }

    /**
     * Scrolls first and idles so the holder at this position is bound. Without that,
     * findViewHolderForAdapterPosition can give null and the call fails.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Checks that the list shows each item's name and returns the last row. */
    private static <T> View rows(Activity a, int listId, int textId, List<T> items, Function<T, String> name) {
        RecyclerView list = a.findViewById(listId);
        // The count is checked before any row, so a list with missing items fails on its size
        // rather than on a text.
        assertEquals(items.size(), list.getAdapter().getItemCount());
        View last = null;
        for (int i = 0; i < items.size(); i++) {
            last = row(list, i);
            assertEquals(name.apply(items.get(i)), text(last, textId));
        }
        return last;
    }

    /**
     * If several fragments of this type were added, reduce keeps the last one, the newest sheet.
     * get() fails the test when none was added.
     */
    private static View sheet(MainActivity a, Class<?> type) {
        idle();
        return a.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).reduce((first, last) -> last).get().getView();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * User 0 is used as the signed-out case; a real id gives the same places as that user sees
     * them.
     */
    private List<Place> places(int user) throws Exception {
        return api.getFavPlace(user).execute().body().getDatatempat();
    }

    /**
     * The number of users the server lists as loving the place, read fresh on each call.
     */
    private int loves(Place place) throws Exception {
        return api.getUsersLovePlace(place.getNo()).execute().body().getLove().size();
    }

    @Test // job 2
    public void slideTapOpensItsNews() throws Exception {
        ViewPager pager = pager(ServerSetup.startMain());
        List<Slider> slides = UtilsApi.getAPIService().getSlider().execute().body().getSlider();
        assertEquals(slides.size(), pager.getAdapter().getCount());
        Slider slide = slides.get(1);
        // The second slide is checked against the pager's second child, and tapping it must start
        // the news screen with that slide's image URL as an extra.
        assertEquals(slide.getNama(), text(pager.getChildAt(1), R.id.title_slider_txt));
        pager.getChildAt(1).performClick();
        Intent intent = next();
        assertEquals(slide.getUrlImage(), intent.getStringExtra("newsImageData"));
        NewsSliderActivity news = open(NewsSliderActivity.class, intent);
        assertEquals(slide.getNama(), text(news, R.id.title_news_txt));
        assertEquals(slide.getAuthor(), text(news, R.id.author_news_txt));
        assertEquals(slide.getDeskripsi(), text(news, R.id.desc_news_txt));
        assertEquals(slide.getNews(), text(news, R.id.detail_news_txt));
    }

    @Test // jobs 3 and 4
    public void eventListsOpenTheirDetail() throws Exception {
        MainActivity a = ServerSetup.startMain();
        assertTrue(gone(a, R.id.no_event_layout));
        checkEvents(a, R.id.recycler_main_event, R.id.title_event_main_txt, api.getNextEvent().execute().body().getDataEvent());
        checkEvents(a, R.id.recycler_event_now, R.id.title_eventnow_txt, api.getNowEvent().execute().body().getDataEvent());
    }

    /**
     * Taps the last row, then expects the event detail sheet to show that event's name, its place
     * and city joined by ", ", and both dates as DateFormatParser gives them joined by " to ".
     */
    private static void checkEvents(MainActivity a, int listId, int textId, List<Event> events) {
        rows(a, listId, textId, events, Event::getNamaEvent).performClick();
        Event event = events.get(events.size() - 1);
        View detail = sheet(a, DetailEventFragment.class);
        assertEquals(event.getNamaEvent(), text(detail, R.id.title_detail_event_txt));
        assertEquals(event.getTempat() + ", " + event.getKota(), text(detail, R.id.place_detail_event_txt));
        assertEquals(DateFormatParser.parseDate(event.getMulai()) + " to " + DateFormatParser.parseDate(event.getSelesai()),
                text(detail, R.id.date_detail_event_txt));
    }

    @Test // jobs 3 and 4, with no events
    public void noEventsLeavesPlaceholderAndHidesToday() throws Exception {
        List<JsonObject> events = ServerSetup.server.data.events;
        List<JsonObject> saved;
        synchronized (ServerSetup.server.data) {
            // The events are copied before clearing, so the finally block can put the same objects
            // back.
            saved = new ArrayList<>(events);
            events.clear();
        }
        try {
            MainActivity a = ServerSetup.startMain();
            // With no events, the placeholder shows while both the upcoming list and the today
            // section are hidden. ServerSetup.loaded accepts a hidden list, so startMain still
            // returns.
            assertTrue(!gone(a, R.id.no_event_layout) && gone(a, R.id.recycler_main_event) && gone(a, R.id.event_now_layout));
        } finally {
            synchronized (ServerSetup.server.data) {
                events.addAll(saved);
            }
        }
    }

    @Test // job 5, the server failing
    public void placesServerErrorStopsLoadingAndKeepsHome() throws Exception {
        JsonObject broken = new JsonObject();
        synchronized (ServerSetup.server.data) {
            ServerSetup.server.data.places.add(broken);
        }
        try {
            // With the broken place in the server's data, Home still loads but the place picker
            // never gets an adapter.
            assertNull(((RecyclerView) ServerSetup.startMain().findViewById(R.id.picker)).getAdapter());
        } finally {
            synchronized (ServerSetup.server.data) {
                ServerSetup.server.data.places.remove(broken);
            }
        }
    }

    @Test // jobs 5 and 6
    public void placeCardTogglesSheetAndOpensMap() throws Exception {
        MainActivity a = ServerSetup.startMain();
        List<Place> places = places(0);
        for (int i = 0; i < places.size(); i++) {
            // The category line joins the category names with ", ", so categories "Beach" and
            // "Park" give "Beach, Park".
            assertEquals(places.get(i).getKategori().stream().map(Kategori::getNama).collect(Collectors.joining(", ")),
                    text(row(a.findViewById(R.id.picker), i), R.id.place_category_txt));
        }
        View card = rows(a, R.id.picker, R.id.place_name_txt, places, Place::getNamaTempat);
        Place place = places.get(places.size() - 1);
        View sheet = a.findViewById(R.id.place_btm_sheet);
        // The first tap on the last card must expand the place sheet with that place's name,
        // address and "N loves". The second tap on the same card below must hide the sheet.
        card.performClick();
        idle();
        assertEquals(STATE_EXPANDED, from(sheet).getState());
        assertEquals(place.getNamaTempat(), text(a, R.id.title_detail_place_txt));
        assertEquals(place.getAlamat(), text(a, R.id.detail_place_address_txt));
        assertEquals(place.getJumlahLike() + " loves", text(a, R.id.like_detail_txt));
        a.findViewById(R.id.image_loc_place).performClick();
        MapsActivity map = open(MapsActivity.class, next());
        assertEquals(place.getNamaTempat(), text(map, R.id.title_maps_txt));
        assertEquals(place.getAlamat(), text(map, R.id.address_maps_txt));
        // The map fragment's view is read as a TextView. The coordinates go through
        // Double.valueOf, so a stored "100.350" is expected as "100.35".
        String shown = ((TextView) map.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
        assertTrue(shown.contains(place.getNamaTempat() + " (" + Double.valueOf(place.getLatitude()) + ", "
                + Double.valueOf(place.getLongitude()) + ")"));
        card.performClick();
        idle();
        assertEquals(STATE_HIDDEN, from(sheet).getState());
    }

    @Test // job 7
    public void heartAsksToSignInThenLovesWhenSignedIn() throws Exception {
        MainActivity a = ServerSetup.startMain();
        Place first = places(0).get(0);
        // Signed out, the heart must open the sign-in prompt. After 300 ms the server's love count
        // must still equal the card's original count.
        row(a.findViewById(R.id.picker), 0).findViewById(R.id.image_love).performClick();
        assertNotNull(sheet(a, UnloginFragment.class));
        Thread.sleep(300);
        assertEquals((int) first.getJumlahLike(), loves(first));

        int id = new JSONObject(api.signGoogle(System.nanoTime() + "@home.test", "Ayu", "Sari", "")
                .execute().body().string()).getInt("id");
        // The id is stored before a second MainActivity is built, so the new Home is signed in as
        // this user.
        new AppPreference(a).setIdProfile(id);
        RecyclerView picker = ServerSetup.startMain().findViewById(R.id.picker);
        Place place = places(id).get(0);
        row(picker, 0).findViewById(R.id.image_love).performClick();
        // The card's count is checked right after the tap, before the server answers: a place with
        // 3 loves must already read "4". The toast and the server's count are checked after that.
        assertEquals(String.valueOf(place.getJumlahLike() + 1), text(row(picker, 0), R.id.text_love));
        ServerSetup.waitFor(() -> ("Liked " + place.getNamaTempat()).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(place.getJumlahLike() + 1, loves(place));
    }

    @Test // job 10
    public void aboutGridOpensItsItem() throws Exception {
        MainActivity a = ServerSetup.startMain();
        List<About> abouts = UtilsApi.getAPIService().getAboutPadang().execute().body().getAbout();
        RecyclerView grid = a.findViewById(R.id.recycler_main_list);
        // The about list is a two-column grid. Tapping its last item must open an AboutFragment
        // with that item's name and description.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        rows(a, R.id.recycler_main_list, R.id.title_list_txt, abouts, About::getNama).performClick();
        About about = abouts.get(abouts.size() - 1);
        View detail = sheet(a, AboutFragment.class);
        assertEquals(about.getNama(), text(detail, R.id.title_about_txt));
        assertEquals(about.getDeskripsi(), text(detail, R.id.desc_about_txt));
    }

    @Test // job 11
    public void menuLinksOpenPrivacyTermsAndAbout() throws Exception {
        MainActivity a = ServerSetup.startMain();
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.more_menu, 0);
        View menu = sheet(a, MenuFragment.class);
        menu.findViewById(R.id.privacy_txt).performClick();
        assertEquals(a.getString(R.string.privacy_text), text(open(PrivacyTosActivity.class, next()), R.id.body_privacy_tos_txt));
        menu.findViewById(R.id.tos_txt).performClick();
        assertEquals(a.getString(R.string.tos_text), text(open(PrivacyTosActivity.class, next()), R.id.body_privacy_tos_txt));
        menu.findViewById(R.id.about_txt).performClick();
        AboutActivity about = open(AboutActivity.class, next());
        assertEquals("Version 1.0", text(about, R.id.version_about_txt));
    }
}
