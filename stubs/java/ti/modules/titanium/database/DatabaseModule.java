/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): a module that the app boots and whose
 * members its scripts do not call.
 */
package ti.modules.titanium.database;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

/**
 * Has no members, unlike Titanium's Ti.Database, which offers open and install.
 */
public class DatabaseModule extends TiModule {
    public DatabaseModule(TiContext context) {
        super(context);
    }
}
