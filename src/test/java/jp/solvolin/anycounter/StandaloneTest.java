package jp.solvolin.anycounter;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import jp.solvolin.anycounter.js.util_twitter_util;

public class StandaloneTest {
    @Test
    public void scriptClassesRunStandalone() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // twitter_util.js only defines twClient, and constructs none that would log
            util_twitter_util.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("", printed.toString());
    }
}
