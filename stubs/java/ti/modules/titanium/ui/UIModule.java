/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): Ti.UI, one for each script, whose
 * currentWindow is the window the script runs for and whose create functions make proxies.
 */
package ti.modules.titanium.ui;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;
import org.appcelerator.titanium.TiProxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class UIModule extends TiModule {
    /**
     * Only these types get create functions, and each gives a plain TiProxy, unlike Titanium's
     * Ti.UI with type-specific proxies and many more types.
     */
    private static final String[] TYPES = {"Window", "View", "ImageView", "Button", "Label", "TextField", "TableView", "Switch"};

    public UIModule(TiContext context) {
        super(context);
    }

    @Override
    public Object bind(Context cx, Scriptable scope, String folder, TiProxy window) {
        Scriptable ui = cx.newObject(scope);
        ui.put("PORTRAIT", ui, 1);
        ui.put("currentWindow", ui, window);
        // Only stores the colour as backgroundColor and paints nothing, unlike Titanium.
        ui.put("setBackgroundColor", ui, new LambdaFunction(scope, "setBackgroundColor", 1, (c, s, thisObj, args) -> {
            ui.put("backgroundColor", ui, args[0]);
            return Undefined.instance;
        }));
        for (String type : TYPES) {
            ui.put("create" + type, ui, new LambdaFunction(scope, "create" + type, 1,
                    (c, s, thisObj, args) -> new TiProxy(context, scope, folder, args.length > 0 ? args[0] : null)));
        }
        return ui;
    }
}
