/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): runs one compiled script standalone,
 * in a fresh context with the modules the app's scripts call; its current window is a new window,
 * opened after the script ran.
 */
package org.appcelerator.titanium;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.Script;

import ti.modules.titanium.api.APIModule;
import ti.modules.titanium.app.AppModule;
import ti.modules.titanium.media.MediaModule;
import ti.modules.titanium.ui.UIModule;

public final class TiScriptRunner {
    private TiScriptRunner() {
    }

    public static void main(Script script, String[] args) {
        String name = script.getClass().getName();
        int js = name.lastIndexOf(".js.");
        List<TiModule> modules = new ArrayList<>();
        TiContext context = new TiContext(name.substring(0, js), modules);
        modules.addAll(List.of(new APIModule(context), new AppModule(context), new UIModule(context),
                new MediaModule(context)));
        // win_nav_win is /win/nav_win.js: the app's scripts lie at most one folder deep
        String path = "/" + name.substring(js + 4).replaceFirst("_", "/") + ".js";
        context.exec(cx -> {
            TiProxy window = new TiProxy(context, context.shared, "/", null);
            context.run(cx, script, path, window);
            window.open();
            return null;
        });
    }
}
