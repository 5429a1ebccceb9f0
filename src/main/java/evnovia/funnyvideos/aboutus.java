/*
 * Inflates the fixed about layout; AboutusTest checks its name and text.
 */
package evnovia.funnyvideos;

import android.app.Activity;
import android.os.Bundle;

/**
 * The about screen: the app's name and a line about it.
 */
public class aboutus extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
    }
}
