/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): a module that the app boots and whose
 * members its scripts do not call.
 */
package ti.modules.titanium.json;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

/**
 * Has no members, unlike Titanium's Ti.JSON, which offers stringify and parse.
 */
public class JSONModule extends TiModule {
    public JSONModule(TiContext context) {
        super(context);
    }
}
