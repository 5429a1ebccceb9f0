/*
 * Builds the main screen: it loads a banner ad, fills two lists of video page links and titles,
 * and hands both to VideoListAdapter, which draws one row per link and opens the tapped video. The
 * options menu sends share, about and rate items to helpers, and each helper starts another
 * activity or an outside app through an Intent. The link and title lists are paired by index, so
 * the title at index i must describe the link at index i. Two helpers work on video ids: one pulls
 * the v query value out of a link, and one wraps an id in an embed iframe string.
 */
package evnovia.funnyvideos;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shows the banner ad and the list of videos.
 * The video links and their titles are filled in here and handed to VideoListAdapter,
 * which renders the list and opens the clicked video.
 */
public class MainActivity extends Activity {

    ImageView iv_youtube_thumnail;
    ImageView iv_play;
    // Global variable declarations. like lists which will be used from all over the level of this file
    private ArrayList<String> video_links;
    /**
     * Row titles, paired by index with video_links. The list must have at least as many entries as
     * video_links, because each row reads the title at its own position.
     */
    private ArrayList<String> video_titles;
    private ListView video_list;
    String videoId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The banner is requested on every onCreate, so a rotation or any other recreation of the
        // activity loads it again.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // arrayList for all the video links
        video_links = new ArrayList<String>();
        video_titles = new ArrayList<String>();

        // just adding and filling the array list
        video_links.add("https://www.youtube.com/watch?v=rItRaHpgOVw");
        video_links.add("https://www.youtube.com/watch?v=DTO092mDOFk");
        video_links.add("https://www.youtube.com/watch?v=R9NCI-naXbU");
        video_links.add("https://www.youtube.com/watch?v=Zy4XMTHtpTw");
        video_links.add("https://www.youtube.com/watch?v=V5iMcfGnIqo");
        video_links.add("https://www.youtube.com/watch?v=YfYDKPixglg");
        video_links.add("https://www.youtube.com/watch?v=A_QFcHyxkHE");
        video_links.add("https://www.youtube.com/watch?v=6STvznBiEyU");
        video_links.add("https://www.youtube.com/watch?v=OtJgtckpmds");
        video_links.add("https://www.youtube.com/watch?v=aTuosdBDG4k");
        video_links.add("https://www.youtube.com/watch?v=TV2eHmfyG8I");
        video_links.add("https://www.youtube.com/watch?v=daoTiDaCLg8");
        video_links.add("https://www.youtube.com/watch?v=zWmG9vTAthc");
        video_links.add("https://www.youtube.com/watch?v=6H9aHntpjcE");
        video_links.add("https://www.youtube.com/watch?v=oq2mykyhl-0");
        video_links.add("https://www.youtube.com/watch?v=pmnzIhbX2bg");
        video_links.add("https://www.youtube.com/watch?v=cWw5S80ObJc");
        video_links.add("https://www.youtube.com/watch?v=EQLqSpfrh4A");
        video_links.add("https://www.youtube.com/watch?v=eMwaA4bqtDc");
        video_links.add("https://www.youtube.com/watch?v=GxbDuyJ4o6s");
        video_links.add("https://www.youtube.com/watch?v=hHjGtBnSv50");
        video_links.add("https://www.youtube.com/watch?v=8xSNiPx791A");
        video_links.add("https://www.youtube.com/watch?v=WHZPEkZCqwA");
        video_links.add("https://www.youtube.com/watch?v=JEWsTeRg_wc");
        video_links.add("https://www.youtube.com/watch?v=TcaoBHEFHNA");
        video_links.add("https://www.youtube.com/watch?v=AXFhTXSLjco");
        video_links.add("https://www.youtube.com/watch?v=42U2G_KSBXY");
        video_links.add("https://www.youtube.com/watch?v=S-imX14FxQU");
        video_links.add("https://www.youtube.com/watch?v=MTBpSpHsY6A");
        video_links.add("https://www.youtube.com/watch?v=IJsKtRx4wf8");
        video_links.add("https://www.youtube.com/watch?v=RgdYZmAzjF8");
        video_links.add("https://www.youtube.com/watch?v=wfuuJbDh_x0");
        video_links.add("https://www.youtube.com/watch?v=fa3XGOwvVok");
        video_links.add("https://www.youtube.com/watch?v=CzFVsCCM9l4");

        // Titles are added in the same order as the links above. The 34 links are matched by 34
        // titles in total, split across this block and the two below.
        video_titles.add("Funny animal compilation");
        video_titles.add("Super funny baby compilation");
        video_titles.add("Cute cat & baby compilation");
        video_titles.add("Funny Cats");
        video_titles.add("Just For Laugh-10 Funniest Pranks");
        video_titles.add("Funny and cute kid & toddler compilation");
        video_titles.add("Funny Cute Kids Vines");
        video_titles.add("Funny Cute Kids");
        video_titles.add("Funny Animals Vines");
        video_titles.add("Best Kids Fails Vines Compilation");
        video_titles.add("Funny Vines Fail Vines Compilation");
        video_titles.add("CUTE FUNNY BABY COMPILATION PART 1 KIDS VINES 2016 VINE NATION");
        video_titles.add("Funny Babies At The Zoo");
        video_titles.add("Funny Monkeys At The Zoo");
        video_titles.add("Funny Monkeys Stealing Things");
        video_titles.add("Drunk Monkeys Fail");
        video_titles.add("Goat And Monkey Funny Video");
        video_titles.add("Funny Clip Pakistani");
        video_titles.add("world most funny video ever");
        video_titles.add("FUNNY STATUE SCARES");
        video_titles.add("Killer Clown Returns Scare Prank!");
        video_titles.add("Killer Clown Scare Prank!");
        video_titles.add("Killer Clown 3 - The Uncle! Scare Prank!");

// calling the list view adapter to populate this one
        video_list = findViewById(R.id.video_list);

        video_titles.add("Killer Clown Scare Prank - Scary Videos 2016");
        /* our custom adapter sending the context and the lists of video links and video titles */
        VideoListAdapter videoListAdapter = new VideoListAdapter(MainActivity.this, video_links, video_titles);
        // The adapter keeps references to these same list objects, not copies. Titles added after
        // this line are still seen, because the list asks for its rows only after onCreate
        // returns.
        video_list.setAdapter(videoListAdapter);

        video_titles.add("Clown Scary In Toilet");
        video_titles.add("Brothers convince little sister of zombie apocalypse");
        video_titles.add("Flesh Eating Zombie Attack Prank");
        video_titles.add("Super Zombies Infection Scare Prank!");
        video_titles.add("Zombie Invasion Scare Prank");
        video_titles.add("Zombie Apocalypse Halloween Prank (SA Wardega)");
        video_titles.add("ZOMBIE APOCALYPSE PRANK!!!");
        video_titles.add("ZOMBIE PRANK GONE WRONG!");
        video_titles.add("Scary Girl Prank 2 : Sister Returns");
        video_titles.add("Best Funny Scary Pranks 2015");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Each handled item calls one helper; any other id falls through and nothing is done.
        switch (id) {
            case R.id.share: {
                shareApp();
                break;
            }
            case R.id.about_us: {
                click_event_about_us();
                break;
            }
            case R.id.rate_us: {
                click_event_rate_us();
                break;
            }
        }

        // True is returned for every item, handled or not, which tells the framework the selection
        // has been consumed.
        return true;
    }

    private void click_event_about_us() {
        Intent intent = new Intent(MainActivity.this, aboutus.class);
        startActivity(intent);
    }

    private void click_event_rate_us() {
        String id = "evnovia.funnyvideos";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
        // Without a store app, startActivity throws ActivityNotFoundException; it is caught so the
        // tap does nothing instead of crashing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store app is installed to open the market link
        }
    }

    public void shareApp() {
        String id = "evnovia.funnyvideos";
        // A web store link is shared instead of the market: link, so any receiving app can open it
        // in a browser.
        String message = "https://play.google.com/store/apps/details?id=" + id;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        sendIntent.setType("text/plain");
        // createChooser makes the user pick the target app each time, with Title as the chooser
        // heading.
        startActivity(Intent.createChooser(sendIntent, "Title"));
    }

    private String getHTMLDailyMotion(String videoId) {

        String video = "<iframe class=\"youtube-player\" style=\"border: 0; width: 100%; " +
                "height: 95%;padding:0px; margin:0px\" id=\"ytplayer\" type=\"text/html\" " +
                "src=\"http://www.dailymotion.com/embed/video/" + videoId +
                "?fs=0\" frameborder=\"0\" allowfullscreen autobuffer controls onclick=\"this.play()\">\n" +
                "</iframe>\n";
        return video;
    }

    public void init() {

    }

    public String extractYoutubeId(String url) throws MalformedURLException {
        // getQuery returns the text after the ? (without the ?), or null when there is none, so a
        // link with no query yields null.
        String query = new URL(url).getQuery();
        if (query == null) {
            return null;
        }
        // Each name=value pair is checked in turn, and when v appears more than once the last one
        // wins. Example: the query a=1&v=abc splits into a=1 and v=abc, and the second pair gives
        // the id abc.
        String[] params = query.split("&");
        String id = null;
        for (String param : params) {
            String[] keyValue = param.split("=");
            if (keyValue[0].equals("v")) {
                id = keyValue[1];
            }
        }
        return id;
    }


    private class Callback extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return (false);
        }


    }


}
