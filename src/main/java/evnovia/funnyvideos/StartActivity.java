/*
 * Shows the start screen with four buttons and tries to show a full-screen interstitial ad as soon
 * as the activity is created. All four buttons share one handler, onClick, which picks the action
 * by view id: share a store link, open the store listing, open the about screen, or open
 * MainActivity with the video list. The interstitial lives in the single field mInterstitialAd.
 * requestNewInterstitial loads into whatever object that field holds when it runs, so the field
 * must be set before the call.
 */
package evnovia.funnyvideos;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class StartActivity extends Activity implements View.OnClickListener {

    Button about_us;
    Button rateus;
    Button share;
    Button exit;
    /**
     * Used by onCreate, showInterstitialAdd and requestNewInterstitial; showInterstitialAdd
     * replaces it with a new ad object.
     */
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        about_us = findViewById(R.id.about_us);
        rateus = findViewById(R.id.rateus);
        share = findViewById(R.id.share);
        exit = findViewById(R.id.exit);


        // The activity itself is the listener for all four buttons, so any new button needs its
        // own case in onClick.
        about_us.setOnClickListener(this);
        rateus.setOnClickListener(this);
        share.setOnClickListener(this);
        exit.setOnClickListener(this);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/AAAAAAAAAA");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        // Called only after the field is set, because requestNewInterstitial loads into the
        // current mInterstitialAd.
        requestNewInterstitial();


    }

    public void showInterstitialAdd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/BBBBBBBBBB");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();

    }

    private void requestNewInterstitial() {
        // addTestDevice marks requests made from emulators as test requests, so emulators are
        // served test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // All emulators
                .build();


        mInterstitialAd.loadAd(adRequest);
        // loadAd returns before the ad arrives, so the ad is shown from onAdLoaded once loading
        // finishes.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });
        mInterstitialAd.show();

    }


    /**
     * No item is handled here; every menu item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onClick(View v) {
        String id;
        Intent intent;
        // The cases match the button ids wired in onCreate; any other id does nothing.
        switch (v.getId()) {
            case R.id.share: {
                id = "evnovia.funnyvideos";
                String message = "https://play.google.com/store/apps/details?id=" + id;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Title of the dialog the system will open"));
                break;
            }
            // Uses the same store id as the share case but with the market: scheme. If no store
            // app is installed, the exception is caught and the tap does nothing.
            case R.id.rateus: {
                id = "evnovia.funnyvideos";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no store app is installed to open the market link
                }
                break;
            }
            case R.id.about_us: {
                click_event_about_us();
                break;
            }
            case R.id.exit: {
                // The exit button opens MainActivity. finish() is not called, so this screen stays
                // on the back stack.
                intent = new Intent(StartActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            }


        }

    }

    private void click_event_about_us() {
        Intent intent = new Intent(StartActivity.this, aboutus.class);
        startActivity(intent);
    }
}
