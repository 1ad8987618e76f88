/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): the application keeps the app info,
 * the stylesheet, the booted modules and the TiContext that the app's scripts run in.
 */
package org.appcelerator.titanium;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public abstract class TiApplication extends Application {
    public ITiAppInfo appInfo;
    public TiStylesheet stylesheet;
    public final List<TiModule> modules = new ArrayList<>();
    public TiContext context;
    /**
     * Held in memory, unlike Titanium, whose system properties persist in shared preferences.
     */
    private final TiProperties systemProperties = new TiProperties();

    public TiProperties getSystemProperties() {
        return systemProperties;
    }

    /** Makes the script context of the app that appInfo names. */
    protected void postAppInfo() {
        context = new TiContext(appInfo.getId(), modules);
    }

    /** Boots the app's modules into its script context. */
    protected void postOnCreate() {
        bootModules(context);
    }

    protected abstract void bootModules(TiContext context);
}
