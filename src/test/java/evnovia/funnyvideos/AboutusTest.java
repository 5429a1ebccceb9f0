/*
 * Checks both routes to the about screen: the start screen's button and the list screen's menu
 * item. Each must start aboutus, and each caught intent is then used to build aboutus and compare
 * its two texts.
 */
package evnovia.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutusTest {

    @Test
    public void aboutScreenOpensFromBothCallersAndShowsItsText() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // performClick runs the button's listener; Robolectric records the started intent instead
        // of launching it, and getNextStartedActivity takes it off the queue.
        start.findViewById(R.id.about_us).performClick();
        assertShowsAbout(shadowOf(start).getNextStartedActivity());

        // Created only: the list screen's rows, and with them Picasso, are left to MainActivityTest.
        MainActivity list = Robolectric.buildActivity(MainActivity.class).create().get();
        shadowOf(list).clickMenuItem(R.id.about_us);
        assertShowsAbout(shadowOf(list).getNextStartedActivity());
    }

    private static void assertShowsAbout(Intent intent) {
        assertEquals(aboutus.class.getName(), intent.getComponent().getClassName());
        // Building the screen from the caught intent shows that the intent really opens it, not
        // just that it names the class.
        Activity about = Robolectric.buildActivity(aboutus.class, intent).setup().get();
        assertEquals("Funny Videos", ((TextView) about.findViewById(R.id.app_name)).getText().toString());
        assertEquals("Funny animals, kids and pranks: 34 short videos, a tap away.",
                ((TextView) about.findViewById(R.id.about_text)).getText().toString());
    }
}
