/*
 * Runs three compiled script classes through their main methods while capturing standard output.
 * Only one log line, from the twitter client that app.js builds, is expected.
 */
package jp.solvolin.anycounter;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import jp.solvolin.anycounter.js.app;
import jp.solvolin.anycounter.js.util_twitter_util;
import jp.solvolin.anycounter.js.win_nav_win;

public class StandaloneTest {
    @Test
    public void scriptClassesRunStandalone() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // twitter_util.js only defines twClient and nav_win.js logs on the back key alone;
            // app.js constructs a twClient, which logs
            util_twitter_util.main(new String[0]);
            win_nav_win.main(new String[0]);
            app.main(new String[0]);
        } finally {
            // Restored in finally so that a failing script does not leave System.out redirected
            // for later tests.
            System.setOut(out);
        }
        // println ends with the platform line separator, so the expected text adds it.
        assertEquals("++++++ twitter app init ++++++++false" + System.lineSeparator(), printed.toString());
    }
}
