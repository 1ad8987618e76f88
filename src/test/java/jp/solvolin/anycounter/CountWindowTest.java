/*
 * Drives the count window through its buttons. The tests cover starting a named count, adding to
 * it, and saving it when another tab is chosen. They also cover dropping it on back, beeping
 * according to the sound setting, and sending a tweet to the settings until Twitter is permitted.
 * Window 1 is countWin and window 0 is navWindow.
 */
package jp.solvolin.anycounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CountWindowTest extends AppScripts {
    /**
     * The name 'laps' is set before start because the tests expect it in the label and in the
     * saved record.
     */
    private static final String START_LAPS = "nameField.value = 'laps'; startBtn.fireEvent('click');";
    private static final String PLUS = "plusBtn.fireEvent('click');";

    @Test
    public void countsUpAndSavesWhenAnotherTabIsChosen() {
        // Starting with no name is expected to leave showView null, so no count begins.
        js(1, "startBtn.fireEvent('click')");
        assertEquals("null", js(0, "countWin.showView"));
        // A countFigure of 3 pads the count to three digits, so three clicks show '003'.
        js("Ti.App.Properties.setInt('countFigure', 3)");
        js(1, START_LAPS + PLUS + PLUS + PLUS);
        assertEquals("countup laps 003", js(0, "countWin.showView") + " " + js(1, "nameLabel.text + ' ' + countLabel.text"));
        js(0, "recordsWinBtn.fireEvent('click')");
        assertEquals("null false", js(1, "window.showView + ' ' + countupView.visible"));
        // The expression yields false instead of the text when anything but exactly one record was
        // saved.
        assertEquals("laps 3", js("var r = Ti.App.myCountModel.getRecords(); r.length == 1 && r[0].name + ' ' + r[0].count"));
    }

    @Test
    public void backClosesTheCountupUnsavedThenTheApp() {
        js(1, START_LAPS + PLUS);
        activity.onBackPressed();
        // One click and then back should leave no records, so the count is dropped unsaved.
        assertEquals("null false 0", js(1, "window.showView + ' ' + countupView.visible + ' ' + Ti.App.myCountModel.getRecords().length"));
        assertFalse(activity.isFinishing());
        // Once no sub-view is open, back reaches navWindow and the app finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plusOneBeepsOnlyWithTheSoundSettingOn() {
        js(1, START_LAPS);
        js("Ti.App.Properties.setBool('sound', true)");
        js(1, PLUS + PLUS);
        js("Ti.App.Properties.setBool('sound', false)");
        js(1, PLUS);
        // Two clicks with sound on and one with it off should give exactly 2 beeps.
        assertEquals("2", js("Ti.Media.beeps"));
    }

    @Test
    public void tweetGoesToTheSettingUntilPermittedThenPosts() {
        js(1, START_LAPS + PLUS + PLUS + "tweetBtn.fireEvent('click')");
        assertEquals("true countup", js(0, "settingWin.visible + ' ' + countWin.showView"));
        // The permission is set on the client directly rather than through the settings window.
        js("Ti.App.myTwClient.twInit(); Ti.App.myTwClient.isPermitApp = true");
        js(0, "countWinBtn.fireEvent('click')");
        js(1, "tweetBtn.fireEvent('click')");
        assertEquals("twitter laps: 2", js(1, "window.showView + ' ' + tweetField.value"));
        js(1, "postBtn.fireEvent('click')");
        // statuses holds every text posted, so exactly one post is expected.
        assertEquals("laps: 2", js("Ti.App.myTwClient.twApi.statuses.join()"));
        activity.onBackPressed();
        // Back from the twitter view is expected to return to the countup view, not close it.
        assertEquals("countup true false", js(1, "window.showView + ' ' + countupView.visible + ' ' + twitterView.visible"));
    }
}
