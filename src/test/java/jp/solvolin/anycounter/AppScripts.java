/*
 * Builds AnycounterActivity through Robolectric before each test and keeps the application's
 * TiContext, so subclasses can evaluate JavaScript either in app.js's scope or in an open window's
 * scope. Every result comes back as a JavaScript string, which the tests compare as text.
 */
package jp.solvolin.anycounter;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Launches AnycounterActivity and evaluates JavaScript in the scopes its scripts run in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScripts {
    protected AnycounterActivity activity;
    protected TiContext context;

    @Before
    public void launch() {
        // setup() runs create, start, resume and visible, so the activity's onCreate work is done
        // before the test body begins.
        activity = Robolectric.buildActivity(AnycounterActivity.class).setup().get();
        context = ((TiApplication) activity.getApplication()).context;
    }

    /** Evaluates source in app.js's scope; its value as a string. */
    protected String js(String source) {
        return eval(activity.scope, source);
    }

    /** Evaluates source in the scope of open window i: 0 navWindow, 1 countWin, 2 recordsWin, 3 settingWin. */
    protected String js(int window, String source) {
        // Indices follow opening order, and a closed window shifts later ones down; too few open
        // windows throws IndexOutOfBoundsException.
        return eval(context.windows.get(window).scope, source);
    }

    /** The row titles of table in the scope of open window i. */
    protected String titles(int window, String table) {
        // For rows titled 'laps: 3' and 'push-ups: 12' this gives 'laps: 3,push-ups: 12', because
        // join() puts a bare comma between rows.
        return js(window, table + ".data.map(function(row) { return row.title; }).join()");
    }

    private String eval(Scriptable scope, String source) {
        // Going through exec lets pending window opens run after the evaluation. Context.toString
        // turns undefined into 'undefined' and null into 'null', which the tests compare against.
        return context.exec(cx -> Context.toString(cx.evaluateString(scope, source, "test", 1, null)));
    }
}
