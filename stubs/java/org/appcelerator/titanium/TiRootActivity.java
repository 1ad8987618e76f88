/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): the launcher activity runs app.js,
 * hands the back key to the first open window, and finishes when a window with exitOnClose
 * closes.
 */
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

import org.mozilla.javascript.Scriptable;

public class TiRootActivity extends Activity {
    /** The scope app.js ran in. */
    public Scriptable scope;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TiContext context = ((TiApplication) getApplication()).context;
        context.exitHandler = this::finish;
        scope = context.exec(cx -> context.run(cx, context.load(cx, "/app.js"), "/app.js", null));
    }

    @Override
    public void onBackPressed() {
        ((TiApplication) getApplication()).context.back();
    }
}
