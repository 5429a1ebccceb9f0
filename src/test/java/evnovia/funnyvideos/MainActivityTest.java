/*
 * Robolectric tests of the video list. Before MainActivity is built, a Picasso singleton is
 * installed whose transformer records each thumbnail URL and serves the app icon instead. Rows are
 * then made straight from the list's VideoListAdapter to check titles, thumbnails, the intents a
 * tap starts, the menu and extractYoutubeId. The record list is static and shared by every test,
 * so a test that counts it clears it first.
 */
package evnovia.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Thumbnail URLs that Picasso was asked for, in order; each load is served from the app icon instead. */
    private static final List<String> requested = new ArrayList<String>();

    private MainActivity activity;
    private ListView list;
    private VideoListAdapter adapter;

    @Before
    public void openList() {
        try {
            // This must come before the activity is built: Picasso accepts a singleton only before
            // its default one exists, and the rows call Picasso.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                    .requestTransformer(new Picasso.RequestTransformer() {
                        @Override
                        public Request transformRequest(Request request) {
                            requested.add(request.uri.toString());
                            // The URL is already recorded above; pointing the request at a bundled
                            // resource keeps the load off the network.
                            return request.buildUpon().setResourceId(R.mipmap.ic_launcher).build();
                        }
                    }).build());
        } catch (IllegalStateException alreadySetByAnEarlierTest) {
            // the singleton lives as long as the sandbox; the one above is still in place
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.video_list);
        adapter = (VideoListAdapter) list.getAdapter();
    }

    /**
     * Passing no view to reuse means each row is freshly bound, whatever rows the ListView has
     * laid out.
     */
    private View row(int position) {
        return adapter.getView(position, null, list);
    }

    @Test
    public void listShowsBannerAnd34TitledRowsWithTheirThumbnails() {
        assertNotNull((AdView) activity.findViewById(R.id.adView));
        assertEquals(34, adapter.getCount());
        // Laying out the list during setup has already requested the visible rows' thumbnails, so
        // clearing here leaves exactly one request per row, 34 in all.
        requested.clear();
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < 34; i++) {
            View row = row(i);
            titles.add(((TextView) row.findViewById(R.id.video_title)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.img_thumbnail)).getDrawable());
        }
        assertEquals("Funny animal compilation", titles.get(0));
        assertEquals("Killer Clown Scare Prank - Scary Videos 2016", titles.get(23));
        assertEquals("Best Funny Scary Pranks 2015", titles.get(33));
        assertEquals(34, requested.size());
        assertEquals("http://img.youtube.com/vi/rItRaHpgOVw/0.jpg", requested.get(0));
        assertEquals("http://img.youtube.com/vi/CzFVsCCM9l4/0.jpg", requested.get(33));
    }

    @Test
    public void tappingAThumbnailOpensThePlayerAndABadLinkOpensNothing() {
        // A thumbnail tap sends PlayVideo both the bare id and the full watch link for that row.
        row(1).findViewById(R.id.img_thumbnail).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideo.class.getName(), play.getComponent().getClassName());
        assertEquals("DTO092mDOFk", play.getStringExtra("video_id"));
        assertEquals("https://www.youtube.com/watch?v=DTO092mDOFk", play.getStringExtra("video_link"));

        // This adapter has one entry that is not a URL. Its row still builds, and neither tap
        // starts anything, so a bad link fails quietly.
        VideoListAdapter bad = new VideoListAdapter(activity,
                new ArrayList<String>(Arrays.asList("not a link")), new ArrayList<String>(Arrays.asList("Broken")));
        View badRow = bad.getView(0, null, list);
        badRow.findViewById(R.id.img_thumbnail).performClick();
        badRow.findViewById(R.id.video_title).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tappingATitlePlaysThatVideosEmbedPage() {
        row(2).findViewById(R.id.video_title).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        // Starting PlayVideo from the caught intent follows the id from the title tap all the way
        // to the loaded embed URL.
        PlayVideo player = Robolectric.buildActivity(PlayVideo.class, play).setup().get();
        WebView web = player.findViewById(R.id.web_view);
        assertEquals("https://www.youtube.com/embed/R9NCI-naXbU", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void menuSharesAboutsAndRates() {
        shadowOf(activity).clickMenuItem(R.id.share);
        // The list's menu items start the same intents as the start screen's buttons, so
        // StartActivityTest's checks are reused.
        StartActivityTest.assertShare(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).clickMenuItem(R.id.about_us);
        assertEquals(aboutus.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.rate_us);
        StartActivityTest.assertMarket(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void extractYoutubeIdReadsTheLastVRejectsNonUrlsAndSkipsLinksWithoutQuery() throws MalformedURLException {
        // The v parameter is found wherever it sits in the query, and when it appears twice the
        // later one wins: v=one&v=two gives two.
        assertEquals("abc", adapter.extractYoutubeId("https://www.youtube.com/watch?list=x&v=abc&t=5"));
        assertEquals("two", adapter.extractYoutubeId("https://www.youtube.com/watch?v=one&v=two"));
        assertNull(adapter.extractYoutubeId("https://www.youtube.com/watch?list=x"));
        // A youtu.be link has no query, so extractYoutubeId gives null, yet a row for such a link
        // still builds.
        assertNull(activity.extractYoutubeId("https://youtu.be/rItRaHpgOVw"));
        VideoListAdapter shortLink = new VideoListAdapter(activity,
                new ArrayList<String>(Arrays.asList("https://youtu.be/rItRaHpgOVw")), new ArrayList<String>(Arrays.asList("Short")));
        assertNotNull(shortLink.getView(0, null, list));
        // Text that is not a URL throws instead of giving null, unlike a URL without v.
        try {
            adapter.extractYoutubeId("not a link");
            fail("a string that is no URL is rejected");
        } catch (MalformedURLException expected) {
        }
    }
}
