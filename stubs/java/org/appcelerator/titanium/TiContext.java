/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): the app's script context. It finds
 * and runs scripts, one scope per window, keeps the open windows, and opens a window after the
 * script that opened it has run, as the host's event loop would.
 */
package org.appcelerator.titanium;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.function.Function;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class TiContext {
    private static final ContextFactory FACTORY = new ContextFactory() {
        @Override
        protected void onContextCreated(Context cx) {
            super.onContextCreated(cx);
            cx.setOptimizationLevel(-1);
            cx.getWrapFactory().setJavaPrimitiveWrap(false);
        }
    };

    private final String appId;
    private final List<TiModule> modules;
    private final Queue<Runnable> pending = new ArrayDeque<>();
    /** The open windows, in the order they opened. */
    public final List<TiProxy> windows = new ArrayList<>();
    /** Run when a window with exitOnClose closes. */
    public Runnable exitHandler = () -> { };
    final Scriptable shared;
    final ScriptableObject proxyPrototype;

    public TiContext(String appId, List<TiModule> modules) {
        this.appId = appId;
        this.modules = modules;
        shared = exec(cx -> cx.initStandardObjects());
        proxyPrototype = exec(cx -> {
            ScriptableObject prototype = (ScriptableObject) cx.newObject(shared);
            prototype.defineFunctionProperties(TiProxy.METHODS, TiProxy.class, ScriptableObject.DONTENUM);
            return prototype;
        });
    }

    /** Runs body in an entered Rhino context, then opens the windows it asked to open. */
    public <T> T exec(Function<Context, T> body) {
        Context cx = FACTORY.enterContext();
        try {
            T result = body.apply(cx);
            for (Runnable task; (task = pending.poll()) != null; ) {
                task.run();
            }
            return result;
        } finally {
            Context.exit();
        }
    }

    /**
     * Runs script, found at path, in a new scope whose Ti.UI.currentWindow is window, and returns
     * that scope.
     */
    public Scriptable run(Context cx, Script script, String path, TiProxy window) {
        Scriptable scope = cx.initStandardObjects();
        String folder = path.substring(0, path.lastIndexOf('/') + 1);
        Scriptable ti = cx.newObject(scope);
        for (TiModule module : modules) {
            Object object = module.bind(cx, scope, folder, window);
            // A null bind leaves no Ti entry, so Ti.Analytics and Ti.Android are undefined here
            // although Titanium defines them.
            if (object != null) {
                ti.put(module.getClass().getSimpleName().replace("Module", ""), ti, object);
            }
        }
        ti.put("include", ti, new LambdaFunction(scope, "include", 1,
                (c, s, thisObj, args) -> load(c, resolve(folder, Context.toString(args[0]))).exec(c, scope)));
        scope.put("Ti", scope, ti);
        scope.put("Titanium", scope, ti);
        script.exec(cx, scope);
        return scope;
    }

    /** The script at path: its compiled class in the app's js package, else its source in Resources. */
    public Script load(Context cx, String path) {
        String name = appId + ".js." + path.substring(1, path.length() - 3).replace('/', '_');
        try {
            return (Script) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException notCompiled) {
            InputStream source = TiContext.class.getResourceAsStream("/Resources" + path);
            if (source == null) {
                throw Context.reportRuntimeError("Script not found: " + path);
            }
            try (Reader reader = new InputStreamReader(source, StandardCharsets.UTF_8)) {
                return cx.compileReader(reader, path, 1, null);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The back key: the first open window gets 'android:back', or is closed when it has no listener. */
    public void back() {
        exec(cx -> {
            TiProxy window = windows.get(0);
            if (window.listens("android:back")) {
                window.fireEvent("android:back", null);
            } else {
                window.close();
            }
            return null;
        });
    }

    void open(TiProxy window) {
        pending.add(() -> {
            windows.add(window);
            Object url = window.get("url", window);
            if (url instanceof CharSequence) {
                String path = resolve(window.folder, url.toString());
                Context cx = Context.getCurrentContext();
                window.scope = run(cx, load(cx, path), path, window);
            }
            window.fireEvent("open", null);
        });
    }

    void close(TiProxy window) {
        windows.remove(window);
        window.fireEvent("close", null);
        if (Boolean.TRUE.equals(window.get("exitOnClose", window))) {
            exitHandler.run();
        }
    }

    private static String resolve(String folder, String url) {
        return url.startsWith("/") ? url : folder + url;
    }
}
