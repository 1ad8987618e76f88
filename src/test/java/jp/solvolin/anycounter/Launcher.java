/*
 * Builds AnycounterActivity and asserts nothing, so running this one test starts the app and shows
 * what app.js prints.
 */
package jp.solvolin.anycounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on Android under Robolectric: launches AnycounterActivity, whose app.js prints
 * what it logs. Run with: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void launch() {
        Robolectric.buildActivity(AnycounterActivity.class).setup();
    }
}
