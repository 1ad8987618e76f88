/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): Ti.Media, whose beep stands in for the
 * device's sound and only counts the beeps.
 */
package ti.modules.titanium.media;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;
import org.appcelerator.titanium.TiProxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class MediaModule extends TiModule {
    /** How many beeps the app asked for. */
    public int beeps;

    public MediaModule(TiContext context) {
        super(context);
    }

    public void beep() {
        beeps++;
    }

    @Override
    public Object bind(Context cx, Scriptable scope, String folder, TiProxy window) {
        // Exposes this Java object itself, so scripts can also read the beeps counter, which
        // Titanium's Ti.Media does not have.
        return Context.javaToJS(this, scope);
    }
}
