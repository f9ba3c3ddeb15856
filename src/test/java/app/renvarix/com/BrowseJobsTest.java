/*
 * Robolectric tests for the customer home screen and the screens it opens: the dashboard lists,
 * the offline view, the banner dialogs, the category and popular-service flows, the all-services
 * catalogue, favourites and search. Each test signs in and launches the screen through home(),
 * reads the fragment hosted in the home frame through page(), and inspects RecyclerView rows
 * through list(), row() and name(). Loads that finish later are awaited with waitUntil conditions
 * on adapter counts, text or model flags. Favourite changes made by heart() carry into later steps
 * of the same test, so later counts depend on earlier toggles.
 */
package app.renvarix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import app.renvarix.com.model.Banner;
import app.renvarix.com.model.Search;
import app.renvarix.com.model.SubCategory;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.view.ScrCateory;
import app.renvarix.com.view.ScrFavoriteServices;
import app.renvarix.com.view.ScrHome;
import app.renvarix.com.view.ScrPopularServices;
import app.renvarix.com.view.ScrSubCateory;
import app.renvarix.com.view.ScrViewAllVehicleCategory;
import app.renvarix.com.view.custom.ScrBannerDialoge;
import app.renvarix.com.view.custom.ScrOtherSearchDialoge;
import app.renvarix.com.view.custom.ScrVehicleSearchDlg;

/** Home dashboard, banners, categories, all services, favourites and search. */
public class BrowseJobsTest extends JobTestBase {

    @Test
    public void homeShowsDashboardAndNoInternetView() {
        ScrHome home = home();
        View page = page(home);
        // The condition covers the name, three list counts and the banner strip together, so every
        // dashboard load has arrived before any assertion reads it.
        waitUntil(() -> text(home, R.id.tv_name).equals("Anita Thomas") && count(page, R.id.rv_my_favorite) == 3
                && count(page, R.id.rv_home_main_category) == 6 && count(page, R.id.rv_vehicle_services) == 2
                && page.findViewById(R.id.ll_banner).getVisibility() == View.VISIBLE);
        assertEquals("130.00", text(home, R.id.tv_wallet_amount));
        assertEquals("Monsoon offer: 10% off on roof repairs, Now booking mini trucks in Kochi", text(home, R.id.tv_news));
        // The banner pager holds four pages here, and tapBanner later selects pages by content
        // type.
        assertEquals(4, ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());
        // list() lays the RecyclerView out first, because row() can only find view holders for
        // rows that have been laid out.
        RecyclerView favourites = list(page, R.id.rv_my_favorite);
        assertEquals("Plumber", name(favourites, 0));
        assertEquals("Sofa Cleaning", name(favourites, 1));
        assertEquals("Sofa Cleaning", name(list(page, R.id.rv_home_main_category), 3));
        assertEquals("Auto Rickshaw", name(list(page, R.id.rv_vehicle_services), 1));

        // A null active network followed by a CONNECTIVITY_ACTION broadcast makes the screen treat
        // the device as offline, so it shows the no-internet panel and hides the main content.
        network(home, null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_no_internet_data).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_main).getVisibility());
        ((TextView) home.findViewById(R.id.tv_name)).setText("");
        // Reports a connected Wi-Fi network, which should bring the main content back and trigger
        // a reload.
        network(home, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        assertEquals(View.GONE, home.findViewById(R.id.ll_no_internet_data).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_main).getVisibility());
        waitUntil(() -> text(home, R.id.tv_name).equals("Anita Thomas"));
    }

    @Test
    public void bannersShowTextImageAndVideo() {
        ScrHome home = home();
        ViewPager pager = home.findViewById(R.id.viewPager);
        // Banners arrive after launch, so the pager must be filled before any page can be tapped.
        waitUntil(() -> pager.getAdapter().getCount() == 4);
        // Content type 1 opens the dialog in text mode, with the banner text visible.
        ScrBannerDialoge text = launch(ScrBannerDialoge.class, tapBanner(home, pager, 1));
        assertEquals(View.VISIBLE, text.findViewById(R.id.tv_text).getVisibility());
        assertTrue(text(text, R.id.tv_text).contains("10% off on roof and plumbing repairs"));
        // Content type 2 shows only the image and hides the text view.
        ScrBannerDialoge image = launch(ScrBannerDialoge.class, tapBanner(home, pager, 2));
        assertEquals(View.VISIBLE, image.findViewById(R.id.iv_image).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.tv_text).getVisibility());
        // Content type 3 shows the video container.
        ScrBannerDialoge video = launch(ScrBannerDialoge.class, tapBanner(home, pager, 3));
        assertEquals(View.VISIBLE, video.findViewById(R.id.rl_youtube).getVisibility());
        // Advancing the main looper by two seconds gives the player view time to receive its video
        // id before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("aqz-KE-bpKQ", ((YouTubePlayerView) video.findViewById(R.id.youtubePlayer)).getPlayer().getVideoId());
        // Once the player is shown, the thumbnail view is hidden.
        assertEquals(View.GONE, video.findViewById(R.id.iv_youtube).getVisibility());
    }

    /** Swipes the banner strip to the banner of the given content type and taps it. */
    private static Intent tapBanner(ScrHome home, ViewPager pager, int contentType) {
        // The page index is contentType - 1, for example content type 3 selects page 2, with no
        // smooth scroll.
        pager.setCurrentItem(contentType - 1, false);
        // ViewPager only creates its child pages when it is measured and laid out, so an exact
        // 1080x400 size is forced here.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        // The pager also keeps neighbouring pages as children, so the child is matched by the
        // Banner in its tag rather than by child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((Banner) pager.getChildAt(i).getTag()).getContent_type() == contentType) pager.getChildAt(i).performClick();
        }
        // Returns the intent that the banner click started, ready for launch() to open it.
        return nextStarted(home);
    }

    @Test
    public void categoriesAndPopularServicesOpenACategorysServices() {
        ScrHome home = home();
        // The category card opens the full category screen as a separate activity.
        click(home, R.id.cv_view_category);
        ScrCateory categories = launch(ScrCateory.class, nextStarted(home));
        // Five categories are expected, and Transport sits at index 2.
        waitUntil(() -> count(categories.getWindow().getDecorView(), R.id.rv_category_list) == 5);
        RecyclerView grid = list(categories.getWindow().getDecorView(), R.id.rv_category_list);
        assertEquals("Transport", name(grid, 2));
        row(grid, 2).findViewById(R.id.cv_main).performClick();
        ScrSubCateory transport = launch(ScrSubCateory.class, nextStarted(categories));
        waitUntil(() -> count(transport.getWindow().getDecorView(), R.id.rv_sub_category_list) == 2);
        assertEquals("Transport", text(transport, R.id.tv_header));
        RecyclerView trips = list(transport.getWindow().getDecorView(), R.id.rv_sub_category_list);
        assertEquals("Auto Rickshaw", name(trips, 1));
        // Turning the heart on and then off again leaves the favourites as seeded for the later
        // checks.
        heart(trips, 1, true);
        heart(trips, 1, false);
        // A vehicle service (row 0) routes to the vehicle search dialog and carries its
        // subCategoryId, here 301.
        row(trips, 0).findViewById(R.id.ll_main).performClick();
        Intent truck = nextStarted(transport);
        assertEquals(ScrVehicleSearchDlg.class.getName(), truck.getComponent().getClassName());
        assertEquals(301, truck.getIntExtra("subCategoryId", 0));

        // The popular-services drawer item opens its own activity instead of swapping the home
        // fragment.
        drawer(home, R.id.popular);
        ScrPopularServices popular = launch(ScrPopularServices.class, nextStarted(home));
        waitUntil(() -> count(popular.getWindow().getDecorView(), R.id.rv_category_list) == 3);
        RecyclerView tiles = list(popular.getWindow().getDecorView(), R.id.rv_category_list);
        assertEquals("Painting", name(tiles, 2));
        row(tiles, 1).findViewById(R.id.cv_main).performClick();
        ScrSubCateory cleaning = launch(ScrSubCateory.class, nextStarted(popular));
        waitUntil(() -> count(cleaning.getWindow().getDecorView(), R.id.rv_sub_category_list) == 2);
        RecyclerView services = list(cleaning.getWindow().getDecorView(), R.id.rv_sub_category_list);
        assertEquals("House Cleaning", name(services, 0));
        // A non-vehicle service routes to the other-service dialog, carrying its unit type and
        // parent categoryId.
        row(services, 1).findViewById(R.id.ll_main).performClick();
        Intent sofa = nextStarted(cleaning);
        assertEquals(ScrOtherSearchDialoge.class.getName(), sofa.getComponent().getClassName());
        assertEquals("Seat", sofa.getStringExtra("unit_type"));
        assertEquals(2, sofa.getIntExtra("categoryId", 0));
    }

    @Test
    public void allServicesByCategoryWithFavouritesAndSearch() {
        ScrHome home = home();
        // Three rows are the two seeded favourites plus the add-more tile that ends the strip.
        waitUntil(() -> count(page(home), R.id.rv_my_favorite) == 3);
        // View-all swaps the fragment in the home frame, so page() is read again afterwards.
        click(home, R.id.tv_view_all_vehicle);
        View vehicles = page(home);
        waitUntil(() -> count(vehicles, R.id.rv_category_list) == 1);
        assertEquals("Transport", ((TextView) row(list(vehicles, R.id.rv_category_list), 0).findViewById(R.id.tv_title)).getText().toString());

        // Returning to the home tab first makes the view-all-services link reachable again.
        click(home, R.id.ll_home);
        click(home, R.id.tv_view_all_services);
        View all = page(home);
        waitUntil(() -> count(all, R.id.rv_category_list) == 4);
        // Each category row holds its own nested sub-category list, and row 0 is the repair
        // category.
        RecyclerView repair = list(row(list(all, R.id.rv_category_list), 0), R.id.rv_sub_category_list);
        assertEquals("Electrician", name(repair, 1));
        // Plumber is already a favourite, so its toggle starts checked.
        assertTrue(((CompoundButton) row(repair, 0).findViewById(R.id.tb_status)).isChecked());
        heart(repair, 1, true);
        heart(repair, 1, false);
        // Three toggles end with Electrician switched on as a favourite.
        heart(repair, 1, true);

        ((EditText) all.findViewById(R.id.et_search)).setText("paint");
        waitUntil(() -> count(all, R.id.rv_search_list) == 1);
        assertEquals(View.GONE, all.findViewById(R.id.ll_main).getVisibility());
        RecyclerView found = list(all, R.id.rv_search_list);
        assertEquals("Wall Painting", name(found, 0));
        row(found, 0).findViewById(R.id.ll_main).performClick();
        Intent paint = nextStarted(home);
        assertEquals(ScrOtherSearchDialoge.class.getName(), paint.getComponent().getClassName());
        assertEquals("Sq.ft", paint.getStringExtra("unit_type"));
        heart(found, 0, true);
        heart(found, 0, false);
        // These toggles leave Wall Painting on, which makes four favourites.
        heart(found, 0, true);
        ((EditText) all.findViewById(R.id.et_search)).setText("electric");
        waitUntil(() -> count(all, R.id.rv_search_list) == 1 && name(list(all, R.id.rv_search_list), 0).equals("Electrician"));
        // The search result reflects the favourite flag set earlier from the category list,
        // showing both views read the same state.
        assertTrue(((CompoundButton) row(list(all, R.id.rv_search_list), 0).findViewById(R.id.tb_status)).isChecked());

        click(home, R.id.ll_home);
        // 5 = the two seeded favourites + Electrician + Wall Painting + the add-more tile, with
        // Wall Painting at index 3.
        waitUntil(() -> count(page(home), R.id.rv_my_favorite) == 5);
        assertEquals("Wall Painting", name(list(page(home), R.id.rv_my_favorite), 3));
    }

    @Test
    public void favouritesViewRemoveAndAddMore() {
        ScrHome home = home();
        waitUntil(() -> count(page(home), R.id.rv_my_favorite) == 3);
        RecyclerView strip = list(page(home), R.id.rv_my_favorite);
        // Tapping the heart on the first strip row (Plumber) removes it, so the count drops from 3
        // to 2.
        row(strip, 0).findViewById(R.id.tb_status).performClick();
        waitUntil(() -> count(page(home), R.id.rv_my_favorite) == 2);
        assertEquals("Sofa Cleaning", name(list(page(home), R.id.rv_my_favorite), 0));
        // After the removal, row 1 is the add-more tile, which opens the all-services catalogue
        // inside the home frame.
        row(list(page(home), R.id.rv_my_favorite), 1).findViewById(R.id.ll_add_to_favorite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> count(page(home), R.id.rv_category_list) == 5);

        // The drawer favourites item opens a separate screen listing Sofa Cleaning plus its own
        // add-more tile.
        drawer(home, R.id.favorite);
        ScrFavoriteServices favourites = launch(ScrFavoriteServices.class, nextStarted(home));
        View screen = favourites.getWindow().getDecorView();
        waitUntil(() -> count(screen, R.id.rv_sub_category_list) == 2);
        assertEquals("Sofa Cleaning", name(list(screen, R.id.rv_sub_category_list), 0));
        row(list(screen, R.id.rv_sub_category_list), 1).findViewById(R.id.ll_add_to_favorite).performClick();
        Intent more = nextStarted(favourites);
        // That screen's add-more tile starts the catalogue with allServices set to 2.
        assertEquals(2, more.getIntExtra("allServices", 0));
        ScrViewAllVehicleCategory all = launch(ScrViewAllVehicleCategory.class, more);
        View catalogue = all.getWindow().getDecorView();
        waitUntil(() -> count(catalogue, R.id.rv_category_list) == 5);
        // Category row 4 holds Gardener as its first service.
        RecyclerView garden = list(row(list(catalogue, R.id.rv_category_list), 4), R.id.rv_sub_category_list);
        assertEquals("Gardener", name(garden, 0));
        heart(garden, 0, true);
        heart(garden, 0, false);
        heart(garden, 0, true);
        ((EditText) all.findViewById(R.id.et_search)).setText("plumb");
        waitUntil(() -> count(catalogue, R.id.rv_search_list) == 1);
        // Searching for "plumb" and ending with the heart on re-adds Plumber.
        heart(list(catalogue, R.id.rv_search_list), 0, true);
        heart(list(catalogue, R.id.rv_search_list), 0, false);
        heart(list(catalogue, R.id.rv_search_list), 0, true);

        // Relaunching the favourites screen reloads the list: 4 = Sofa Cleaning, Gardener and
        // Plumber plus the add-more tile.
        ScrFavoriteServices again = launch(ScrFavoriteServices.class, new Intent());
        View updated = again.getWindow().getDecorView();
        waitUntil(() -> count(updated, R.id.rv_sub_category_list) == 4);
        RecyclerView grid = list(updated, R.id.rv_sub_category_list);
        assertEquals("Sofa Cleaning", name(grid, 0));
        assertEquals("Gardener", name(grid, 1));
        assertEquals("Plumber", name(grid, 2));
        // Removing Sofa Cleaning here drops the list to 3 and moves Gardener to the top.
        row(grid, 0).findViewById(R.id.tb_status).performClick();
        waitUntil(() -> count(updated, R.id.rv_sub_category_list) == 3);
        assertEquals("Gardener", name(list(updated, R.id.rv_sub_category_list), 0));
    }

    @Test
    public void searchServicesAndOpenOneToBook() {
        ScrHome home = home();
        // The search button swaps the search fragment into the home frame.
        click(home, R.id.fab_search);
        View search = page(home);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("clean");
        // "clean" matches two services, with Sofa Cleaning second.
        waitUntil(() -> count(search, R.id.rv_sub_category_list) == 2);
        assertEquals("Sofa Cleaning", name(list(search, R.id.rv_sub_category_list), 1));
        heart(list(search, R.id.rv_sub_category_list), 0, true);
        heart(list(search, R.id.rv_sub_category_list), 0, false);
        box.setText("truck");
        waitUntil(() -> count(search, R.id.rv_sub_category_list) == 1);
        // A vehicle match opens the vehicle dialog and passes the service name as its title.
        row(list(search, R.id.rv_sub_category_list), 0).findViewById(R.id.ll_main).performClick();
        Intent truck = nextStarted(home);
        assertEquals(ScrVehicleSearchDlg.class.getName(), truck.getComponent().getClassName());
        assertEquals("Mini Truck", truck.getStringExtra("title"));
        box.setText("plumber");
        waitUntil(() -> count(search, R.id.rv_sub_category_list) == 1 && name(list(search, R.id.rv_sub_category_list), 0).equals("Plumber"));
        row(list(search, R.id.rv_sub_category_list), 0).findViewById(R.id.ll_main).performClick();
        // A non-vehicle match opens the booking dialog, titled with the service name.
        ScrOtherSearchDialoge book = launch(ScrOtherSearchDialoge.class, nextStarted(home));
        assertEquals("Plumber", text(book, R.id.tv_title));
        box.setText("piano");
        // A term that matches nothing leaves the result list empty.
        waitUntil(() -> count(search, R.id.rv_sub_category_list) == 0);
    }

    @Test
    public void searchFavouriteAnsweredAfterThePhoneTurns() {
        UserData.getInstance().setTOKEN("token-anita");
        // Building through ActivityController keeps a handle for recreate(); setup() takes the
        // activity through create, start and resume.
        ActivityController<ScrHome> controller = Robolectric.buildActivity(ScrHome.class, new Intent()).setup();
        click(controller.get(), R.id.fab_search);
        View search = page(controller.get());
        ((EditText) search.findViewById(R.id.et_search)).setText("clean");
        waitUntil(() -> count(search, R.id.rv_sub_category_list) == 2);
        // The favourite is tapped and the activity is recreated straight away, so the answer is
        // handled around the configuration change.
        row(list(search, R.id.rv_sub_category_list), 0).findViewById(R.id.tb_status).performClick();
        controller.recreate();
        // 4 = the two seeded favourites + the new one + the add-more tile, as seen by the
        // recreated activity.
        waitUntil(() -> count(page(controller.get()), R.id.rv_my_favorite) == 4);
    }

    /** Anita, a seeded customer whose favourites are Plumber and Sofa Cleaning. */
    private static ScrHome home() {
        // The token is set before launch so the screen's requests are made for this signed-in
        // customer.
        UserData.getInstance().setTOKEN("token-anita");
        return launch(ScrHome.class, new Intent());
    }

    private static View page(ScrHome home) {
        // Tabs and shortcuts replace the fragment in this frame, so callers must call page() again
        // after any navigation.
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.homePageFrameLayout);
        return f.getView();
    }

    private static RecyclerView list(View root, int id) {
        return lay(root.findViewById(id));
    }

    private static RecyclerView lay(RecyclerView rv) {
        // measure(0, 0) uses an UNSPECIFIED spec; the large layout box then lets the RecyclerView
        // bind enough rows for row() to find them.
        rv.measure(0, 0);
        rv.layout(0, 0, 4000, 20000);
        return rv;
    }

    private static int count(View root, int id) {
        // Reads the adapter's item count rather than the laid-out children, so it works before any
        // layout and includes rows off screen.
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    private static View row(RecyclerView rv, int position) {
        // Returns the bound row view; a position that was never laid out has no holder and fails
        // with a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_name)).getText().toString();
    }

    /** Taps a service's heart and waits until the stand-in's answer has set the favourite flag. */
    private static void heart(RecyclerView rv, int position, boolean on) {
        // The list is laid out again because its rows may have changed since it was last read.
        View heart = row(lay(rv), position).findViewById(R.id.tb_status);
        // The tag holds the row's model, a Search in search results and a SubCategory elsewhere;
        // the wait reads its flag, which must become 1 for on and 0 for off.
        Object service = heart.getTag();
        heart.performClick();
        waitUntil(() -> (service instanceof Search ? ((Search) service).getFlag() : ((SubCategory) service).getFlag()) == (on ? 1 : 0));
        // After the flag settles, the toggle's checked state must match it.
        assertEquals(on, ((CompoundButton) heart).isChecked());
    }

    private static void drawer(ScrHome home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void network(ScrHome home, NetworkInfo info) {
        // Robolectric's ConnectivityManager shadow returns this info to the app; idling the looper
        // delivers the broadcast to the screen's receiver.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
