/*
 * Runs the app's startup script as a Rhino function object. Both exec and call lead to runScript,
 * which calls the global Ti object in order and stores shared objects on Ti.App. The function
 * declares no parameters and one variable, navWindow. main passes an instance to TiScriptRunner.
 */
package jp.solvolin.anycounter.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class app extends NativeFunction
	implements Script
{

	public app()
	{
		functionId = 0;
		
		owner = null;
		
		regExps = null;
	}

	public String getFunctionName()
	{
		return "";
	}

	public int getLanguageVersion()
	{
		return Context.VERSION_DEFAULT;
	}

	public int getParamAndVarCount()
	{
		// One slot in total: zero parameters plus the variable navWindow, whose name
		// getParamOrVarName returns for any index.
		return 1;
	}

	public int getParamCount()
	{
		return 0;
	}

	public boolean getParamOrVarConst(int i)
	{
		return false;
	}

	public String getParamOrVarName(int i)
	{
		return "navWindow";
	}

	public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object args[])
	{
		// If no top-level call is active, doTopCall sets one up and re-enters call, which then
		// takes the runScript branch.
		return !ScriptRuntime.hasTopCall(context) ? ScriptRuntime.doTopCall(this, context, scope, thisObj, args) : runScript(this, context, scope, thisObj, args);
	}

	public final Object exec(Context context, Scriptable scope)
	{
		// Runs as a script with scope used as both scope and this, and with null arguments.
		return call(context, scope, scope, null);
	}

	// Compiled body of app.js: sets up the Twitter client, opens the navigation window and creates the count model
	private static Object runScript(app function, Context context, Scriptable scope, Scriptable thisObj, Object args[])
	{
		// Declares the script's top-level variables in scope before any statement runs, so
		// navWindow exists when it is bound below.
		ScriptRuntime.initScript(function, thisObj, context, scope, false);
		Object result = Undefined.instance;
		result = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "UI", context, scope), "setBackgroundColor", context, scope), ScriptRuntime.lastStoredScriptable(context), "#000", context, scope);
		// The include must come first, because the next line looks up twClient by name.
		result = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Ti"), "include", context, scope), ScriptRuntime.lastStoredScriptable(context), "/util/twitter_util.js", context, scope);
		result = ScriptRuntime.setObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "App", context, scope), "myTwClient", ScriptRuntime.newObject(ScriptRuntime.name(context, scope, "twClient"), context, scope, ScriptRuntime.emptyArgs), context);
		// bind finds the scope that holds navWindow, and setName assigns the new window there. The
		// window loads nav_win.js, exits the app when closed, and hides the nav bar.
		result = ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "navWindow"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "UI", context, scope), "createWindow", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
			"backgroundColor", "url", "exitOnClose", "fullscreen", "navBarHidden"
		}, new Object[] {
			"#858585", "/win/nav_win.js", Boolean.TRUE, Boolean.FALSE, Boolean.TRUE
		}, new int[5], context, scope), context, scope), context, scope, "navWindow");
		result = OptRuntime.callProp0(ScriptRuntime.name(context, scope, "navWindow"), "open", context, scope);
		// Uses the same include-then-construct order: count_model.js is included before countModel
		// is looked up and shared as Ti.App.myCountModel.
		result = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "Ti"), "include", context, scope), ScriptRuntime.lastStoredScriptable(context), "/model/count_model.js", context, scope);
		result = ScriptRuntime.setObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "App", context, scope), "myCountModel", ScriptRuntime.newObject(ScriptRuntime.name(context, scope, "countModel"), context, scope, ScriptRuntime.emptyArgs), context);
		// Returns the value of the last statement, which is the model that was just assigned.
		return result;
	}

	public static void main(String argv[])
	{
		TiScriptRunner.main(new app(), argv);
	}

	private int functionId;
	private app owner;
	private Object regExps[];

}
