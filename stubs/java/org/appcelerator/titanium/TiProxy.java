/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): a window, view or Ti.App object that
 * keeps the properties it is given or set and the views added to it (children), and takes event
 * listeners.
 */
package org.appcelerator.titanium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class TiProxy extends NativeObject {
    static final String[] METHODS = {"add", "show", "hide", "open", "close", "addEventListener", "fireEvent"};

    private final TiContext context;
    /** The folder a relative url starts from: that of the script that made this proxy. */
    final String folder;
    private final Map<String, List<Function>> listeners = new HashMap<>();
    /** The scope its url script runs in, once the window is open. */
    public Scriptable scope;

    public TiProxy(TiContext context, Scriptable scope, String folder, Object properties) {
        this.context = context;
        this.folder = folder;
        setParentScope(scope);
        setPrototype(context.proxyPrototype);
        if (properties instanceof Scriptable) {
            Scriptable given = (Scriptable) properties;
            for (Object id : given.getIds()) {
                put(id.toString(), this, ScriptableObject.getProperty(given, id.toString()));
            }
        }
        put("children", this, Context.getCurrentContext().newArray(scope, 0));
    }

    /**
     * Only appends to children; nothing is laid out, unlike Titanium, which attaches the native
     * view.
     */
    public void add(Object view) {
        NativeArray children = (NativeArray) get("children", this);
        children.put((int) children.getLength(), children, view);
    }

    /**
     * Only sets visible; nothing is drawn, unlike Titanium.
     */
    public void show() {
        put("visible", this, true);
    }

    public void hide() {
        put("visible", this, false);
    }

    public void open() {
        context.open(this);
    }

    public void close() {
        context.close(this);
    }

    public void addEventListener(String type, Object listener) {
        listeners.computeIfAbsent(type, key -> new ArrayList<>()).add((Function) listener);
    }

    /** Calls the listeners of type with data, or a new event, whose source is this proxy. */
    public void fireEvent(String type, Object data) {
        Context cx = Context.getCurrentContext();
        Scriptable event = data instanceof Scriptable ? (Scriptable) data : cx.newObject(getParentScope());
        event.put("type", event, type);
        event.put("source", event, this);
        for (Function listener : new ArrayList<>(listeners.getOrDefault(type, List.of()))) {
            listener.call(cx, listener.getParentScope(), this, new Object[] {event});
        }
    }

    boolean listens(String type) {
        return listeners.containsKey(type);
    }
}
