/*
 * Tests of the launch screen. Each test resolves the launcher intent from the manifest, asserts
 * that it names StartActivity and builds the activity from it, then taps buttons and reads the
 * intent that Robolectric records. assertMarket and assertShare are static so that
 * MainActivityTest can apply the same checks to its menu items.
 */
package evnovia.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.Button;
import android.widget.PopupMenu;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Sharing sends the web store link as text, while rate us opens the market: link.
     */
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=evnovia.funnyvideos";
    static final String MARKET_LINK = "market://details?id=evnovia.funnyvideos";

    private StartActivity activity;

    @Before
    public void launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("evnovia.funnyvideos");
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
    }

    /**
     * Each call takes the tap's intent off the recorded queue, so later calls see only later
     * starts; null means nothing was started.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private String label(int id) {
        return ((Button) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsFourLabelledButtonsAndStaysUsableAroundTheInterstitial() {
        // The button with id exit is labelled Watch videos and opens MainActivity, as
        // exitOpensTheVideoList checks.
        assertEquals("Watch videos", label(R.id.exit));
        assertEquals("Share", label(R.id.share));
        assertEquals("Rate us", label(R.id.rateus));
        assertEquals("About us", label(R.id.about_us));

        // showInterstitialAdd must put a new InterstitialAd in mInterstitialAd and leave the
        // activity running. The InterstitialAd here never shows an ad, so only that bookkeeping is
        // checked.
        InterstitialAd first = activity.mInterstitialAd;
        activity.showInterstitialAdd();
        assertNotSame(first, activity.mInterstitialAd);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitOpensTheVideoList() {
        assertEquals(MainActivity.class.getName(), click(R.id.exit).getComponent().getClassName());
    }

    @Test
    public void moreAppsOpensTheAboutScreen() {
        assertEquals(aboutus.class.getName(), click(R.id.about_us).getComponent().getClassName());
    }

    @Test
    public void rateUsOpensTheMarketPage() {
        assertMarket(click(R.id.rateus));
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        assertShare(click(R.id.share));
    }

    @Test
    public void menuShowsItsThreeItemsWhichDoNothingHere() {
        // A PopupMenu supplies an empty Menu to inflate into, so calling onCreateOptionsMenu
        // directly can check its return value and the order of the three items.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.share)).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(3, menu.size());
        assertEquals("Share", menu.getItem(0).getTitle().toString());
        assertEquals("About us", menu.getItem(1).getTitle().toString());
        assertEquals("Rate us", menu.getItem(2).getTitle().toString());

        // Unlike the list screen, these clicks start nothing: null after all three shows that no
        // item starts an activity here.
        shadowOf(activity).clickMenuItem(R.id.share);
        shadowOf(activity).clickMenuItem(R.id.about_us);
        shadowOf(activity).clickMenuItem(R.id.rate_us);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    static void assertMarket(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(MARKET_LINK, intent.getDataString());
    }

    static void assertShare(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual plain-text send intent under EXTRA_INTENT, and that send
        // carries the store link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
