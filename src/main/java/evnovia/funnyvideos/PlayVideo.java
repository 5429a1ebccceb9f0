/*
 * Reads the video_id extra from the starting intent and loads YouTube's embed page for that id
 * into the layout's WebView, with JavaScript turned on first.
 */
package evnovia.funnyvideos;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Plays the video whose id VideoListAdapter puts in under video_id, in a WebView that fills the
 * screen with YouTube's embed page.
 */
public class PlayVideo extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A missing extra gives null, so the URL would end in "null".
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("video_id"));
    }
}
