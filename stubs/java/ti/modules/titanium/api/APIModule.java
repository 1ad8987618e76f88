/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): Ti.API, whose info prints the line.
 */
package ti.modules.titanium.api;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;
import org.appcelerator.titanium.TiProxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class APIModule extends TiModule {
    public APIModule(TiContext context) {
        super(context);
    }

    /**
     * Only info, printed to standard output; Titanium's Ti.API also has debug, warn and error, and
     * writes to the Android log.
     */
    public void info(Object message) {
        System.out.println(Context.toString(message));
    }

    @Override
    public Object bind(Context cx, Scriptable scope, String folder, TiProxy window) {
        return Context.javaToJS(this, scope);
    }
}
