/*
 * Robolectric tests that drive the app from its main menu through the store, library, favourites
 * and online tabs. Before each test a local HttpServer on server_url's host and port serves files
 * under stubs/server by request path, and async tasks run inline, so a download finishes inside
 * the click that starts it. Helpers switch tabs, read the labels of a group's children, click by
 * label and take the next started intent. The nested @Implements classes are shadows: three empty
 * ones, and one that reports no intent as an SDK sandbox activity intent.
 */
package cyvaren.sunday.toyota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.sellanix.BaseGPApplication;
import com.sellanix.banner.BannerView;
import com.sellanix.viewcontrollers.MessageTypes;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** What the app does, from MainMenu, against stubs/server served at server_url. */
@RunWith(RobolectricTestRunner.class)
public class AppTest
{
    private HttpServer server;
    private MainMenu menu;

    @Before
    public void startMainMenu() throws Exception
    {
        // The inline executor runs AsyncTask work synchronously on execute, so a download and its
        // onPostExecute are done when the click returns.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // The library outlives a test; loaded with the server down, it is null again.
        BaseGPApplication.getInstance().loadApplicationData();
        // Binds to server_url's own host and port, so the app's addresses reach this server; for
        // example, "/library.json" is read from stubs/server/library.json.
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/", exchange ->
        {
            byte[] body = Files.readAllBytes(Paths.get("stubs/server" + exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // setup runs create, start and resume; the tests expect the menu to have loaded the
        // library and built its tabs by then.
        menu = Robolectric.buildActivity(MainMenu.class).setup().get();
    }

    @After
    public void stopServer()
    {
        // A delay of 0 closes the server at once, freeing the port for the next test's server.
        server.stop(0);
    }

    private Activity chooseTab(String tag)
    {
        menu.getTabHost().setCurrentTabByTag(tag);
        // Idling the main looper runs the work the tab change posted, such as starting the tab's
        // activity, before the activity is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return menu.getLocalActivityManager().getActivity(tag);
    }

    private TextView view(Activity activity, int id)
    {
        return activity.findViewById(id);
    }

    private String font(TextView view)
    {
        // Reads the family name from Robolectric's typeface shadow; the tests compare it with a
        // font file name.
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    private List<String> labels(Activity activity, int group)
    {
        ViewGroup views = activity.findViewById(group);
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < views.getChildCount(); i++)
        {
            // Each child is cast to TextView, which fits the store and bar buttons since Button
            // extends TextView.
            labels.add(((TextView) views.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    private void click(Activity activity, int group, String label)
    {
        ((ViewGroup) activity.findViewById(group)).getChildAt(labels(activity, group).indexOf(label)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started()
    {
        // Pops the next recorded activity start, or null if none is left, so each call consumes
        // one intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private PageView openFreeIssue()
    {
        // Clicking the free issue's Download button downloads it inline and starts the page view,
        // whose intent builds the returned PageView.
        click(chooseTab("Store"), R.id.storelist, "Summer 2026 - Download");
        return Robolectric.buildActivity(PageView.class, started()).setup().get();
    }

    @Test
    public void startLoadsLibraryAndBuildsTabs()
    {
        // Rebuilds the menu through a recreate, then checks the loaded library, the four tab tags
        // by index, the hidden splash and the first subscription's name.
        menu = Robolectric.buildActivity(MainMenu.class).create().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, BaseGPApplication.getLibrary().size());
        TabHost tabs = menu.getTabHost();
        String[] tags = {"Store", "Library", "Scrapbook", "Internet"};
        assertEquals(tags.length, tabs.getTabWidget().getTabCount());
        for (int i = tags.length - 1; i >= 0; i--)
        {
            tabs.setCurrentTab(i);
            assertEquals(tags[i], tabs.getCurrentTabTag());
        }
        assertEquals(View.GONE, menu.findViewById(R.id.splash).getVisibility());
        assertEquals("Yearly", BaseGPApplication.purchaseModule.subscriptionDetails.get(0).mProductName);
    }

    @Test
    public void failedLoadStillBuildsTabsAndNextStartLoadsAgain() throws Exception
    {
        // With the server down, the load leaves the library null, yet the menu must still build
        // four tabs and the store must show the load error.
        stopServer();
        BaseGPApplication.getInstance().loadApplicationData();
        menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        assertEquals(4, menu.getTabHost().getTabWidget().getTabCount());
        assertEquals("The library could not be loaded.", view(chooseTab("Store"), R.id.latesttitle).getText());
        // Rerunning the setup starts a fresh server on the same port and a new menu, which must
        // load both issues.
        startMainMenu();
        assertEquals(2, BaseGPApplication.getLibrary().size());
    }

    @Test
    public void storeRendersThenDownloadsAndOpensFreeIssue()
    {
        Activity store = chooseTab("Store");
        // The latest text comes from the first issue in the feed.
        assertEquals("The new hybrid range, on the road.", view(store, R.id.latesttext).getText());
        assertEquals("ToyotaDisplay_Rg.ttf", font(view(store, R.id.latesttitle)));
        assertEquals("ToyotaText_Rg.ttf", font(view(store, R.id.progressText)));
        // Issues come in feed order with their state, then the subscriptions: the free issue reads
        // Download and the paid, unbought one reads Buy.
        assertEquals(Arrays.asList("Summer 2026 - Download", "Spring 2026 - Buy", "Subscribe: Yearly"),
            labels(store, R.id.storelist));
        click(store, R.id.storelist, "Summer 2026 - Download");
        Intent intent = started();
        assertEquals(PageView.class.getName(), intent.getComponent().getClassName());
        assertEquals("store", intent.getStringExtra("caller"));
        // The download's render relabelled the same issue Open, and clicking it starts the page
        // view again without fetching.
        click(store, R.id.storelist, "Summer 2026 - Open");
        assertEquals("store", started().getStringExtra("caller"));
    }

    @Test
    public void failedDownloadSaysSoAndOpensNothing()
    {
        // With the server down, the fetch fails and the task returns false, so the failure text
        // shows, nothing starts and the label stays Download, because no folder was renamed into
        // place.
        stopServer();
        Activity store = chooseTab("Store");
        click(store, R.id.storelist, "Summer 2026 - Download");
        assertEquals("Download failed: Summer 2026", view(store, R.id.progressText).getText());
        assertNull(started());
        assertEquals("Summer 2026 - Download", labels(store, R.id.storelist).get(0));
    }

    @Test
    public void tabChangeStopsBannerAndStoreTabRendersAgain()
    {
        BannerView banner = chooseTab("Store").findViewById(R.id.banner);
        // Render starts the flipping and switching to Online stops it. Buying and clicking the
        // second issue downloads it, and that render restarts the same banner view.
        assertTrue(banner.isFlipping());
        chooseTab("Internet");
        assertFalse(banner.isFlipping());
        BaseGPApplication.purchaseModule.setPurchased("ISSUE_SPRING_2026");
        click(chooseTab("Store"), R.id.storelist, "Spring 2026 - Download");
        assertTrue(banner.isFlipping());
    }

    @Test
    public void unpaidIssueAndSubscriptionStayLockedUntilBought()
    {
        Activity store = chooseTab("Store");
        // The purchase module refuses both buys at first, so "Not bought" shows and nothing
        // starts. After setPurchased, the stale Buy label's click passes through openIssue,
        // downloads the issue and starts the page view.
        click(store, R.id.storelist, "Spring 2026 - Buy");
        assertEquals("Not bought", view(store, R.id.progressText).getText());
        click(store, R.id.storelist, "Subscribe: Yearly");
        assertEquals("Not bought", view(store, R.id.progressText).getText());
        assertNull(started());
        BaseGPApplication.purchaseModule.setPurchased("ISSUE_SPRING_2026");
        click(store, R.id.storelist, "Spring 2026 - Buy");
        assertEquals(PageView.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void pageViewBarFollowsPageViewOrderAndItemsShowTheirPages()
    {
        // The expected bar is whatever the app's PageView makes of the items given to
        // AddItemsToToolbar, with the fixed items among them.
        PageView page = openFreeIssue();
        // "Online Contents" matches two rules, "Specifications" none.
        assertEquals(Arrays.asList("Home", "Online Contents", "Contents", "Bookmark", "How to use",
            "Test drive", "Brochure", "Online"), labels(page, R.id.menubar));
        assertEquals(View.VISIBLE, page.findViewById(R.id.menubar).getVisibility());
        click(page, R.id.menubar, "Brochure");
        // Each document's text begins with its own name, so the prefix shows which page is
        // displayed; Contents shows document 0.
        assertTrue(view(page, R.id.page).getText().toString().startsWith("Brochure:"));
        click(page, R.id.menubar, "Contents");
        assertTrue(view(page, R.id.page).getText().toString().startsWith("How to use"));
        click(page, R.id.menubar, "Home");
        // Home calls finish, leaving the activity finishing.
        assertTrue(page.isFinishing());
    }

    @Test
    public void bookmarkShowsFavouritesWhichOpenThePage()
    {
        ListView favourites = chooseTab("Scrapbook").findViewById(android.R.id.list);
        // The list starts empty and is read again after the bookmark, so the favourites activity
        // must refresh its own list.
        assertEquals(0, favourites.getCount());
        PageView page = openFreeIssue();
        click(page, R.id.menubar, "Test drive");
        click(page, R.id.menubar, "Bookmark");
        assertEquals("Scrapbook", menu.getTabHost().getCurrentTabTag());
        assertEquals("Summer 2026 - Test drive", favourites.getAdapter().getItem(0));

        // The favourite starts the page view with caller "scrap" and the saved page; that view
        // must leave out Bookmark and show the bookmarked document.
        favourites.performItemClick(null, 0, 0);
        Intent intent = started();
        assertEquals("scrap", intent.getStringExtra("caller"));
        PageView favourite = Robolectric.buildActivity(PageView.class, intent).setup().get();
        assertFalse(labels(favourite, R.id.menubar).contains("Bookmark"));
        assertTrue(view(favourite, R.id.page).getText().toString().startsWith("Test drive:"));
    }

    @Test
    public void messageTypeIdsAreAllDifferent() throws Exception
    {
        HashSet<Integer> ids = new HashSet<Integer>();
        for (Field field : MessageTypes.class.getFields())
        {
            // Fields that are not int are skipped; a repeated int value makes add return false and
            // fails with the field's name.
            assertTrue(field.getName(), field.getType() != int.class || ids.add(field.getInt(null)));
        }
    }

    @Test
    public void libraryListsDownloadedIssueAndOpensIt()
    {
        ListView library = chooseTab("Library").findViewById(android.R.id.list);
        assertEquals(0, library.getCount());
        openFreeIssue();
        // Cleared so the final assert proves that the library click set the issue.
        BaseGPApplication.selectedIssue = null;
        chooseTab("Library");
        library.performItemClick(null, 0, 0);
        assertEquals("library", started().getStringExtra("caller"));
        assertEquals("Summer 2026", BaseGPApplication.selectedIssue.title);
    }

    @Test
    public void onlineTabShowsThePublicationsSite()
    {
        Activity online = chooseTab("Internet");
        WebView web = (WebView) ((ViewGroup) online.findViewById(android.R.id.content)).getChildAt(0);
        // The site address is server_url plus "site/", as LiveURLFormatter builds it.
        assertEquals(online.getString(R.string.server_url) + "site/", shadowOf(web).getLastLoadedUrl());
    }

    /** The real TabHost, which creates the tabs' activities. */
    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivity
    {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup
    {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec
    {
    }

    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox
    {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent)
        {
            // Returns false for every intent, so no started activity is treated as an SDK sandbox
            // activity.
            return false;
        }
    }
}
