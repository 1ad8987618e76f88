/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): Ti.App, one object for the whole app,
 * with its events and its Properties.
 */
package ti.modules.titanium.app;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;
import org.appcelerator.titanium.TiProperties;
import org.appcelerator.titanium.TiProxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class AppModule extends TiModule {
    private TiProxy app;

    public AppModule(TiContext context) {
        super(context);
    }

    @Override
    public Object bind(Context cx, Scriptable scope, String folder, TiProxy window) {
        if (app == null) {
            app = new TiProxy(context, scope, folder, null);
            app.put("Properties", app, Context.javaToJS(new TiProperties(), scope));
        }
        return app;
    }
}
