/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): a module booted into a TiContext.
 * A module that the app's scripts call gives each script its object under Ti, named after the
 * module's class (UIModule is Ti.UI).
 */
package org.appcelerator.titanium;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class TiModule {
    protected final TiContext context;

    public TiModule(TiContext context) {
        this.context = context;
    }

    /**
     * The module's object for a script run in scope from folder, whose current window is window;
     * null when the scripts call nothing of this module.
     */
    public Object bind(Context cx, Scriptable scope, String folder, TiProxy window) {
        // Always null here, so no booted module appears under Ti unless it overrides bind.
        return null;
    }
}
