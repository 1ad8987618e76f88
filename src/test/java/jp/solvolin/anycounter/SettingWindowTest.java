/*
 * Checks the settings window, window 3. Each row should open its view until back, and connect and
 * disconnect should set the Twitter permission. showTwitterSetting should replace a view left
 * open. Deleting a row should remove the record everywhere, and the sound and count-figure
 * settings should reach the count window.
 */
package jp.solvolin.anycounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SettingWindowTest extends AppScripts {
    @Test
    public void eachRowOpensItsViewUntilBack() {
        js(0, "settingWinBtn.fireEvent('click')");
        // Row i of settingTable is expected to open views[i]; settingViews maps each name to its
        // view.
        String[] views = {"twitter", "deleteItems", "soundSetting", "countFigureSetting"};
        for (int i = 0; i < views.length; i++) {
            js(3, "settingTable.fireEvent('click', { index: " + i + " })");
            assertEquals(views[i] + " true", js(3, "window.showView + ' ' + settingViews." + views[i] + ".visible"));
            // Each back must close the view before the next row is tried, or showView would not be
            // null.
            activity.onBackPressed();
            assertEquals("null false", js(3, "window.showView + ' ' + settingViews." + views[i] + ".visible"));
        }
        // Once every view is closed, back reaches navWindow and finishes the app.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void connectAndDisconnectSetThePermission() {
        js("Ti.App.fireEvent('showTwitterSetting')");
        assertEquals("twitter true", js(3, "window.showView + ' ' + twitterView.visible"));
        // The stored property, the client flag and the label are read together because all three
        // must change on each click.
        String state = "Ti.App.Properties.getBool('permitTwitter') + ' ' + Ti.App.myTwClient.isPermitApp + ' ' + twitterLabel.text";
        assertEquals("false false Not connected to Twitter", js(3, state));
        js(3, "connectBtn.fireEvent('click')");
        assertEquals("true true Connected to Twitter", js(3, state));
        js(3, "disconnectBtn.fireEvent('click')");
        assertEquals("false false Not connected to Twitter", js(3, state));
    }

    @Test
    public void twitterSettingReplacesAViewLeftOpen() {
        js(0, "settingWinBtn.fireEvent('click')");
        // Index 2 opens the sound view, which is left open while the count tab is shown.
        js(3, "settingTable.fireEvent('click', { index: 2 })");
        js(0, "countWinBtn.fireEvent('click')");
        js("Ti.App.fireEvent('showTwitterSetting')");
        // A single back is expected to leave no view, so showTwitterSetting must have replaced the
        // sound view rather than stacking on it.
        activity.onBackPressed();
        assertEquals("null false", js(3, "window.showView + ' ' + soundView.visible"));
    }

    @Test
    public void deleteRowRemovesThatRecord() {
        js("Ti.App.myCountModel.save('laps', 3); Ti.App.myCountModel.save('push-ups', 12)");
        js(0, "settingWinBtn.fireEvent('click')");
        js(3, "settingTable.fireEvent('click', { index: 1 })");
        assertEquals("laps: 3,push-ups: 12", titles(3, "deleteTable"));
        // Row index 0 is 'laps', and the records tab should no longer list it after it is resumed.
        js(3, "deleteTable.fireEvent('click', { index: 0 })");
        assertEquals("push-ups: 12", titles(3, "deleteTable"));
        js(0, "recordsWinBtn.fireEvent('click')");
        assertEquals("push-ups: 12", titles(2, "recordsTable"));
    }

    @Test
    public void soundAndCountFiguresReachTheCountWindow() {
        // A figure of '5' pads to five digits, so one click shows '00001', and sound on gives one
        // beep.
        js(3, "soundSwitch.fireEvent('change', { value: true }); countFigureField.fireEvent('change', { value: '5' })");
        js(1, "nameField.value = 'laps'; startBtn.fireEvent('click'); plusBtn.fireEvent('click')");
        assertEquals("00001 1", js(1, "countLabel.text") + " " + js("Ti.Media.beeps"));
        // Zero, a fraction, a negative, a non-number and an empty string should all be refused,
        // leaving the width at 5.
        for (String refused : new String[] {"0", "2.5", "-3", "x", ""}) {
            js(3, "countFigureField.fireEvent('change', { value: '" + refused + "' })");
        }
        js(3, "soundSwitch.fireEvent('change', { value: false })");
        js(1, "plusBtn.fireEvent('click')");
        // The second click shows '00002' because the width is still five, and with sound off the
        // beeps stay at 1.
        assertEquals("00002 1", js(1, "countLabel.text") + " " + js("Ti.Media.beeps"));
    }
}
