/*
 * Checks the tab bar that the launch builds. navWindow should hold its logo and three tab buttons,
 * and four windows should be open. Each tab button should show only its own window, swap the tab
 * images and fire its resume event on Ti.App. Back with no sub-view open should close navWindow
 * and finish the activity.
 */
package jp.solvolin.anycounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.appcelerator.titanium.TiProxy;
import org.junit.Test;

public class NavigationTest extends AppScripts {
    /**
     * Three visibility flags and then three tab image paths, joined with commas, so one string
     * records which window is visible and which tab is lit.
     */
    private static final String SHOWN = "[countWin.visible, recordsWin.visible, settingWin.visible, countWinBtn.backgroundImage,"
            + " recordsWinBtn.backgroundImage, settingWinBtn.backgroundImage].join()";

    @Test
    public void launchRunsAppJsToItsEnd() {
        assertEquals("object object", js("typeof Ti.App.myTwClient + ' ' + typeof Ti.App.myCountModel"));
        assertEquals("5", js("navWindow.children.length"));
        // Here window is the variable in window 0's scope. == compares proxy objects by identity,
        // so this checks the exact views in their order.
        assertEquals("true", js(0, "var c = window.children; c[0] == logoBackgroud && c[1] == logoImage"
                + " && c[2] == countWinBtn && c[3] == recordsWinBtn && c[4] == settingWinBtn"));
        // The url property keeps the text as given, because TiContext resolves a copy when
        // opening, so the relative names stay relative here.
        assertEquals("/win/nav_win.js count_win.js records_win.js setting_win.js",
                js(0, "window.url") + " " + js(1, "window.url") + " " + js(2, "window.url") + " " + js(3, "window.url"));
        assertEquals("true,false,false,/image/tab_count_on.png,/image/tab_records_off.png,/image/tab_settings_off.png",
                js(0, SHOWN));
    }

    @Test
    public void tabButtonsShowTheirWindowOnly() {
        // The listeners are added after launch in app.js's scope, so fired collects only the
        // events from the clicks below.
        js("var fired = []; ['resumeCountWin', 'resumeRecordsWin', 'resumeSettingWin'].forEach(function(type) {"
                + " Ti.App.addEventListener(type, function(e) { fired.push(e.type); }); })");
        js(0, "recordsWinBtn.fireEvent('click')");
        assertEquals("false,true,false,/image/tab_count_off.png,/image/tab_records_on.png,/image/tab_settings_off.png",
                js(0, SHOWN));
        js(0, "settingWinBtn.fireEvent('click')");
        assertEquals("false,false,true,/image/tab_count_off.png,/image/tab_records_off.png,/image/tab_settings_on.png",
                js(0, SHOWN));
        js(0, "countWinBtn.fireEvent('click')");
        assertEquals("true,false,false,/image/tab_count_on.png,/image/tab_records_off.png,/image/tab_settings_off.png",
                js(0, SHOWN));
        // There should be one event per click, in click order.
        assertEquals("resumeRecordsWin,resumeSettingWin,resumeCountWin", js("fired.join()"));
    }

    @Test
    public void backWithNoSubViewClosesTheApp() {
        // A handle is kept because closing removes the window from context.windows, so index 0
        // would no longer find it.
        TiProxy navWindow = context.windows.get(0);
        activity.onBackPressed();
        assertFalse(context.windows.contains(navWindow));
        // Finishing is expected through the context's exitHandler, which runs only for a closed
        // window whose exitOnClose is true.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showTwitterSettingShowsTheSettingWindowAndItsTwitterView() {
        js("var shown = 0; Ti.App.addEventListener('showTwitterView', function() { shown++; });"
                + " Ti.App.fireEvent('showTwitterSetting')");
        assertEquals("false,false,true,/image/tab_count_off.png,/image/tab_records_off.png,/image/tab_settings_on.png",
                js(0, SHOWN));
        // showTwitterView should fire exactly once for one showTwitterSetting.
        assertEquals("1", js("shown"));
    }
}
