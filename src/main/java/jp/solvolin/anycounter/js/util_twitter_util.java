/*
 * Builds a JavaScript twClient constructor for the Titanium runtime as one Rhino function class
 * whose functionId picks the body that call runs: 0 or any unmatched id runs the top-level script,
 * 1 the constructor, 2 the setAppPermit event callback, 3 and 4 its success and error handlers, 5
 * twInit and 6 twDisconnect. Running the script creates the constructor and a prototype holding
 * twInit and twDisconnect. The constructor puts a TwitterApi on the new object, reads the stored
 * permitTwitter property to decide whether to call twInit, and registers a Ti.App listener. The
 * listener and its handlers work through Ti.App.myTwClient, so that global client and the
 * permitTwitter property are the shared state.
 */
package jp.solvolin.anycounter.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Each instance is one JavaScript function object; functionId is fixed when it is built, and owner
 * points back to the script instance that created it.
 */
public class util_twitter_util extends NativeFunction implements Script
{
	// Script body: defines the twClient constructor and its prototype methods.
	private static Object runScript(util_twitter_util __fn, Context __cx, Scriptable __scope, Scriptable thisObj, Object[] args)
	{
		// Sets up the top-level script scope and this before any name lookup, so the Ti reference
		// below resolves in that scope.
		ScriptRuntime.initScript(__fn, thisObj, __cx, __scope, false);
		// The include runs before twClient is bound; the constructor later resolves TwitterApi by
		// name, through its activation, when a client is built.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(__cx, __scope, "Ti"), "include", __cx, __scope), ScriptRuntime.lastStoredScriptable(__cx), "/lib/twitter_api.js", __cx, __scope);
		// Finds the scope object that holds the twClient variable, so setName writes the
		// constructor there and not into some other scope.
		Scriptable bound = ScriptRuntime.bind(__cx, __scope, "twClient");
		// Id 1 makes this object run initTwitterApp when called, which is the constructor body.
		util_twitter_util constructorFn = new util_twitter_util(__scope, __cx, 1);
		constructorFn.owner = __fn;
		ScriptRuntime.setName(bound, constructorFn, __cx, __scope, "twClient");
		// Reads the binding back by name, so the prototype is attached to whatever twClient now
		// resolves to.
		Object twClient = ScriptRuntime.name(__cx, __scope, "twClient");
		// Ids 5 and 6 take the script scope as parent, so their bodies resolve Ti from it
		// directly.
		util_twitter_util twInitFn = new util_twitter_util(__scope, __cx, 5);
		twInitFn.owner = __fn;
		util_twitter_util twDisconnectFn = new util_twitter_util(__scope, __cx, 6);
		twDisconnectFn.owner = __fn;
		// Replaces the prototype wholesale; the zeros mark both entries as plain data properties,
		// not getters or setters. The value returned by setObjectProp is what the script run
		// returns.
		return ScriptRuntime.setObjectProp(twClient, "prototype", ScriptRuntime.newObjectLiteral(new Object[] {"twInit", "twDisconnect"}, new Object[] {twInitFn, twDisconnectFn}, new int[] {0, 0}, __cx, __scope), __cx);
	}
	
	private static Object initTwitterApp(util_twitter_util __fn, Context __cx, Scriptable __scope, Scriptable thisObj, Object[] args)
	{
		// An activation is needed because this body creates a nested function (id 2) whose parent
		// scope must be this call's scope; the finally block below always pops it, even if a call
		// throws.
		Scriptable activation = ScriptRuntime.createFunctionActivation(__fn, __fn.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(__cx, activation);
		try {
			// Every new client gets its own twApi, built with a literal holding consumerKey and
			// consumerSecret.
			ScriptRuntime.setObjectProp(thisObj, "twApi", ScriptRuntime.newObject(ScriptRuntime.name(__cx, activation, "TwitterApi"), __cx, activation, new Object[] {ScriptRuntime.newObjectLiteral(new Object[] {"consumerKey", "consumerSecret"}, new Object[] {"YOUR_CONSUMER_KEY", "YOUR_CONSUMER_SECRET"}, new int[] {0, 0}, __cx, activation)}), __cx);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, activation, "Ti"), "API", __cx, activation), "info", __cx, activation), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.add("++++++ twitter app init ++++++++", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(thisObj, "twApi", __cx), "oAuthAdapter", __cx, activation), "isAuthorized", __cx, activation)), __cx, activation);
			// Defaults to false, so a client whose permitTwitter property was never stored stays
			// unpermitted and skips twInit.
			ScriptRuntime.setObjectProp(thisObj, "isPermitApp", Boolean.FALSE, __cx);
			if (ScriptRuntime.toBoolean(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, activation, "Ti"), "App", __cx, activation), "Properties", __cx, activation), "hasProperty", __cx, activation), ScriptRuntime.lastStoredScriptable(__cx), "permitTwitter", __cx, activation)))
			{
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, activation, "Ti"), "API", __cx, activation), "info", __cx, activation), ScriptRuntime.lastStoredScriptable(__cx), "++++++ start tw init obj ++++++", __cx, activation);
				// getBool is read twice, once for the log and once for the assignment below; both
				// read the same stored flag.
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, activation, "Ti"), "API", __cx, activation), "info", __cx, activation), ScriptRuntime.lastStoredScriptable(__cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, activation, "Ti"), "App", __cx, activation), "Properties", __cx, activation), "getBool", __cx, activation), ScriptRuntime.lastStoredScriptable(__cx), "permitTwitter", __cx, activation), __cx, activation);
				ScriptRuntime.setObjectProp(thisObj, "isPermitApp", OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, activation, "Ti"), "App", __cx, activation), "Properties", __cx, activation), "getBool", __cx, activation), ScriptRuntime.lastStoredScriptable(__cx), "permitTwitter", __cx, activation), __cx);
				// Only a true stored flag reaches twInit, so the token setup in twApi runs at
				// construction just for users who allowed it earlier.
				if (ScriptRuntime.toBoolean(ScriptRuntime.getObjectPropNoWarn(thisObj, "isPermitApp", __cx)))
				{
					OptRuntime.callProp0(thisObj, "twInit", __cx, activation);
				}
			}
			// The callback's owner is the script instance, not this constructor function, so all
			// nested functions share one owner.
			util_twitter_util callbackFn = new util_twitter_util(activation, __cx, 2);
			callbackFn.owner = __fn.owner;
			ScriptRuntime.setObjectProp(thisObj, "callbackToSetAppPermit", callbackFn, __cx);
			// Each constructed client adds another setAppPermit listener; two clients mean the
			// event triggers two verifications.
			OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, activation, "Ti"), "App", __cx, activation), "addEventListener", __cx, activation), ScriptRuntime.lastStoredScriptable(__cx), "setAppPermit", ScriptRuntime.getObjectProp(thisObj, "callbackToSetAppPermit", __cx), __cx, activation);
		}
		finally { ScriptRuntime.exitActivationFunction(__cx); }
		return Undefined.instance;
	}
	
	private static Object setAppPermit(util_twitter_util __fn, Context __cx, Scriptable __scope, Scriptable thisObj, Object[] args)
	{
		// Uses an activation for the same reason as the constructor: it creates the id 3 and 4
		// handlers as closures over this call.
		Scriptable activation = ScriptRuntime.createFunctionActivation(__fn, __fn.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(__cx, activation);
		try {
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, activation, "Ti"), "API", __cx, activation), "info", __cx, activation), ScriptRuntime.lastStoredScriptable(__cx), "+++++++++ res callback tw flg ++++++++++++", __cx, activation);
			// The credential check always goes through Ti.App.myTwClient, not through the object
			// the event was fired on.
			Callable verifyCredentials = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, activation, "Ti"), "App", __cx, activation), "myTwClient", __cx, activation), "twApi", __cx, activation), "account_verify_credentials", __cx, activation);
			// lastStoredScriptable must be read right after getPropFunctionAndThis, because the
			// next lookup overwrites it; it holds the twApi that becomes this for the call.
			Scriptable verifyThis = ScriptRuntime.lastStoredScriptable(__cx);
			util_twitter_util onSuccessFn = new util_twitter_util(activation, __cx, 3);
			onSuccessFn.owner = __fn.owner;
			util_twitter_util onErrorFn = new util_twitter_util(activation, __cx, 4);
			onErrorFn.owner = __fn.owner;
			// Passes both handlers in one options literal; the result arrives only through them,
			// and this method returns undefined at once.
			OptRuntime.call1(verifyCredentials, verifyThis, ScriptRuntime.newObjectLiteral(new Object[] {"onSuccess", "onError"}, new Object[] {onSuccessFn, onErrorFn}, new int[] {0, 0}, __cx, activation), __cx, activation);
		}
		finally { ScriptRuntime.exitActivationFunction(__cx); }
		return Undefined.instance;
	}
	
	private static Object onSuccess(util_twitter_util __fn, Context __cx, Scriptable __scope, Scriptable thisObj, Object[] args)
	{
		Scriptable parentScope = __fn.getParentScope();
		// Padding fills missing arguments with undefined, so args[0] is safe when the caller
		// passes none; the log then shows the text followed by undefined.
		if (args.length < 1)
		{
			args = ScriptRuntime.padArguments(args, 1);
		}
		Object res = args[0];
		// Sets isPermitApp on Ti.App.myTwClient, the client whose twApi was verified.
		ScriptRuntime.setObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, parentScope, "Ti"), "App", __cx, parentScope), "myTwClient", __cx, parentScope), "isPermitApp", Boolean.TRUE, __cx);
		// ScriptRuntime.add concatenates the label and res as JavaScript + does, so an object res
		// is turned into its string form.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, parentScope, "Ti"), "API", __cx, parentScope), "info", __cx, parentScope), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.add("responces", res), __cx, parentScope);
		return Undefined.instance;
	}
	
	private static Object onError(util_twitter_util __fn, Context __cx, Scriptable __scope, Scriptable thisObj, Object[] args)
	{
		Scriptable parentScope = __fn.getParentScope();
		if (args.length < 1)
		{
			args = ScriptRuntime.padArguments(args, 1);
		}
		Object res = args[0];
		// Mirrors onSuccess but writes false, so a failed verification withdraws permission on the
		// global client.
		ScriptRuntime.setObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, parentScope, "Ti"), "App", __cx, parentScope), "myTwClient", __cx, parentScope), "isPermitApp", Boolean.FALSE, __cx);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, parentScope, "Ti"), "API", __cx, parentScope), "info", __cx, parentScope), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.add("responces", res), __cx, parentScope);
		return Undefined.instance;
	}
	
	private static Object twInit(util_twitter_util __fn, Context __cx, Scriptable __scope, Scriptable thisObj, Object[] args)
	{
		Scriptable parentScope = __fn.getParentScope();
		// Relies on twApi set by the constructor; calling init on an object without it makes
		// callProp0 throw.
		OptRuntime.callProp0(ScriptRuntime.getObjectProp(thisObj, "twApi", __cx), "init", __cx, parentScope);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, parentScope, "Ti"), "API", __cx, parentScope), "info", __cx, parentScope), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.getObjectProp(thisObj, "twApi", __cx), __cx, parentScope);
		return Undefined.instance;
	}
	
	private static Object twDisconnect(util_twitter_util __fn, Context __cx, Scriptable __scope, Scriptable thisObj, Object[] args)
	{
		Scriptable parentScope = __fn.getParentScope();
		// Logs the global client's twApi, while the clearing below works on this object's twApi;
		// the two match only when this is Ti.App.myTwClient.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, parentScope, "Ti"), "API", __cx, parentScope), "info", __cx, parentScope), ScriptRuntime.lastStoredScriptable(__cx), "++++++++++ clear accessToken +++++++++++", __cx, parentScope);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, parentScope, "Ti"), "API", __cx, parentScope), "info", __cx, parentScope), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, parentScope, "Ti"), "App", __cx, parentScope), "myTwClient", __cx, parentScope), "twApi", __cx, parentScope), __cx, parentScope);
		OptRuntime.callProp0(ScriptRuntime.getObjectProp(thisObj, "twApi", __cx), "clear_accesstoken", __cx, parentScope);
		// Storing false makes later constructors skip twInit, since the stored flag now reads
		// false.
		OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, parentScope, "Ti"), "App", __cx, parentScope), "Properties", __cx, parentScope), "setBool", __cx, parentScope), ScriptRuntime.lastStoredScriptable(__cx), "permitTwitter", Boolean.FALSE, __cx, parentScope);
		ScriptRuntime.setObjectProp(thisObj, "isPermitApp", Boolean.FALSE, __cx);
		// Logged after clearing, so it shows isAuthorized as it stands once the token is gone.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(__cx, parentScope, "Ti"), "API", __cx, parentScope), "info", __cx, parentScope), ScriptRuntime.lastStoredScriptable(__cx), ScriptRuntime.add("++++++ twitter app clear ++++++++", ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(thisObj, "twApi", __cx), "oAuthAdapter", __cx, parentScope), "isAuthorized", __cx, parentScope)), __cx, parentScope);
		return Undefined.instance;
	}
	
	
	/**
	 * The no-argument form gives id 0, the top-level script, and is what main runs.
	 */
	public util_twitter_util()
	{
		this.functionId = 0;
	}
	
	/**
	 * Each case calls initScriptFunction on this object with the given scope as parent; only the
	 * id stored above changes which body call later runs.
	 */
	public util_twitter_util(Scriptable __scope, Context __cx, int functionId)
	{
		this.functionId = functionId;
		// Ids outside 2 to 6, meaning 0 and 1, fall through to initTwClient.
		switch (functionId)
		{
			case 2:
			{ initSetAppPermit(__cx, __scope); return; }
			case 3:
			{ initOnSuccess(__cx, __scope); return; }
			case 4:
			{ initOnError(__cx, __scope); return; }
			case 5:
			{ initTwInit(__cx, __scope); return; }
			case 6:
			{ initTwDisconnect(__cx, __scope); return; }
		}
		initTwClient(__cx, __scope);
	}
	
	private final void initTwClient(Context __cx, Scriptable __scope)
	{
		this.initScriptFunction(__cx, __scope);
	}
	
	private final void initSetAppPermit(Context __cx, Scriptable __scope)
	{
		this.initScriptFunction(__cx, __scope);
	}
	
	private final void initOnSuccess(Context __cx, Scriptable __scope)
	{
		this.initScriptFunction(__cx, __scope);
	}
	
	private final void initOnError(Context __cx, Scriptable __scope)
	{
		this.initScriptFunction(__cx, __scope);
	}
	
	private final void initTwInit(Context __cx, Scriptable __scope)
	{
		this.initScriptFunction(__cx, __scope);
	}
	
	private final void initTwDisconnect(Context __cx, Scriptable __scope)
	{
		this.initScriptFunction(__cx, __scope);
	}
	
	public static void main(String[] args)
	{
		// TiScriptRunner receives the script instance and the command-line arguments.
		TiScriptRunner.main(new util_twitter_util(), args);
	}
	
	@Override
	public final Object exec(Context cx, Scriptable scope)
	{
		// Runs the top-level script with the scope as this and no arguments.
		return call(cx, scope, scope, null);
	}
	
	// Dispatches to the compiled body selected by functionId.
	@Override
	public final Object call(Context __cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Object obj;
		// Without an active top call, doTopCall sets one up and calls this method again, which
		// then takes the switch below.
		if (!ScriptRuntime.hasTopCall(__cx))
		{
			obj = ScriptRuntime.doTopCall(this, __cx, scope, thisObj, args);
		}
		else
		{
			switch (this.functionId)
			{
				case 1: { obj = initTwitterApp(this, __cx, scope, thisObj, args); break; } 
				case 2: { obj = setAppPermit(this, __cx, scope, thisObj, args); break; } 
				case 3: { obj = onSuccess(this, __cx, scope, thisObj, args); break; } 
				case 4: { obj = onError(this, __cx, scope, thisObj, args); break; } 
				case 5: { obj = twInit(this, __cx, scope, thisObj, args); break; } 
				case 6: { obj = twDisconnect(this, __cx, scope, thisObj, args); break; } 
				default: { obj = runScript(this, __cx, scope, thisObj, args); break; } 
			}
		}
		return obj;
	}
	
	@Override
	public String getFunctionName() {
		return "";
	}
	@Override
	public int getParamCount() {
		switch (this.functionId) {
			case 3: { return 1; }
			case 4: { return 1; }
		}
		return 0;
	}
	@Override
	public int getParamAndVarCount() {
		switch (this.functionId) {
			case 1: { return 0; }
			case 2: { return 0; }
			case 5: { return 0; }
			case 6: { return 0; }
		}
		// Ids 0, 3 and 4 each have one name: the script's twClient variable or a handler's res.
		return 1;
	}
	@Override
	public String getParamOrVarName(int index) {
		// The index is ignored, since every function here has at most one parameter or variable.
		switch (this.functionId) {
			case 1:
			case 2:
			case 5:
			case 6: { return null; }
			case 3: { return "res"; }
			case 4: { return "res"; }
		}
		return "twClient";
	}
	@Override
	public boolean getParamOrVarConst(int index) {
		return false;
	}
	@Override
	public int getLanguageVersion() { return Context.VERSION_DEFAULT; }
	private util_twitter_util owner;
	private Object[] constants;
	private int functionId;
}
