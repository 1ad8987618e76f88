/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): a module that the app boots and whose
 * members its scripts do not call.
 */
package ti.modules.titanium.xml;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

/**
 * Has no members, unlike Titanium's Ti.XML, which offers parseString.
 */
public class XMLModule extends TiModule {
    public XMLModule(TiContext context) {
        super(context);
    }
}
