/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): a module that the app boots and whose
 * members its scripts do not call.
 */
package ti.modules.titanium.android;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

/**
 * No bind here, so Ti.Android is undefined, unlike Titanium.
 */
public class AndroidModule extends TiModule {
    public AndroidModule(TiContext context) {
        super(context);
    }
}
