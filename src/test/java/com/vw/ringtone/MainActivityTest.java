/*
 * Runs MainActivity under Robolectric against a local ApiServer started once for the class,
 * pointing the app at it through api.url. It then checks the rows, a page title, the failure Toast
 * and the shared player.
 */
package com.vw.ringtone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import ringtoneapi.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static String api;
    RecyclerView list;

    @BeforeClass
    public static void serveApi() throws Exception {
        api = "http://127.0.0.1:" + ApiServer.start(0) + "/";
    }

    /** The page's names, or the Toast. */
    String show(int page, String url) throws Exception {
        // This must be set before the activity's first request, because the queue reads api.url
        // only when it is built.
        System.setProperty("api.url", url);
        var activity = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page, false);
        // Volley posts responses to the main looper, which Robolectric runs only when idled. So
        // this polls up to 50 times at 100 ms, about five seconds, until rows or a Toast appear.
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            FirstFragment fragment = (FirstFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
            if (fragment != null && (list = fragment.recyclerView).getAdapter() != null) {
                String names = "";
                // Two rows Phone and Bell give "Phone;Bell;", and no rows give an empty string.
                for (int row = 0; row < list.getChildCount(); row++) names += ((TextView) list.getChildAt(row)).getText() + ";";
                return names;
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startListsFirstCategory() throws Exception {
        assertEquals("Phone;Bell;", show(0, api));
        assertEquals("Funny", ((ViewPager) list.getParent()).getAdapter().getPageTitle(1));
    }

    @Test
    public void statusFalseListsNothing() throws Exception {
        assertEquals("", show(2, api));
    }

    @Test
    public void failureShowsToast() throws Exception {
        String url;
        // The port is taken while it is free and closed before show runs, so connections to it are
        // refused.
        try (var server = new java.net.ServerSocket(0)) {
            System.setProperty("api.url", url = "http://127.0.0.1:" + server.getLocalPort() + "/");
            Robolectric.buildActivity(MainActivity.class).setup().destroy();
        }
        assertTrue(show(0, url).contains("NoConnectionError"));
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tapPlaysOnSharedPlayer() throws Exception {
        // Every source gets a 1 ms duration and no preparation delay, so prepareAsync completes
        // once the looper is idled.
        ShadowMediaPlayer.setMediaInfoProvider(file -> new ShadowMediaPlayer.MediaInfo(1, 0));
        show(0, api);
        list.getChildAt(0).performClick();
        // This is taken after the first tap. The second tap must reuse this object and leave it on
        // the second row's file.
        var player = GlobalData.getInstance().mPlayer;
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(DataSource.toDataSource(api + "uploads/bell.mp3"), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
    }
}
