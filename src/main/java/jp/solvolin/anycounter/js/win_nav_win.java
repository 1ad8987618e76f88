/*
 * Builds a tab-style navigation screen on a Titanium window and routes taps, the back key and an
 * app-wide event so the app can switch between three content windows. One Rhino NativeFunction
 * class stands for the top-level script and for seven inner functions. The functionId chosen at
 * construction decides which private body call runs and which name and parameter tables Rhino
 * sees. runScript (id 0) defines changeWindow (id 7), creates the views, buttons and windows as
 * script variables, and registers handler instances with ids 1 to 6. The handlers share state only
 * through the script scope, chiefly visibleWindow and each content window's showView, which they
 * look up by name when they run.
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
import org.mozilla.javascript.ast.FunctionNode;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 *  This class implements the Titanium navigation window
 *  that lets the user switch between the count, records
 *  and setting windows with tab buttons.
 */
public class win_nav_win extends NativeFunction implements Script
{
	private win_nav_win enclosingFn;
	private Object[] regexps;
	/**
	 * Decides which body this instance runs: 0 for the top-level script, 1 to 7 for the inner
	 * functions. It is set once in a constructor and read by call and by every metadata getter, so
	 * an instance never changes role after it is built.
	 */
	private int functionId;

	/**
	 * Runs the top-level body and binds every value it creates to a name in scope, so the inner
	 * functions can find it later through their parent scope. It returns whatever its last call,
	 * Ti.App.addEventListener, returned.
	 */
	private Object runScript(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Declares the script's variables in scope before any of them is assigned. Rhino takes the
		// names from getParamOrVarName for indices 0 to 11, because getParamAndVarCount reports 12
		// for id 0. As a result, each later bind call finds its name already declared in this
		// scope.
		ScriptRuntime.initScript(this, thisObj, cx, scope, false);

		Object tmp0, tmp10;
		win_nav_win tmp1;
		String tmp2, tmp3, tmp9;
		Object[] tmp4, tmp11;
		Scriptable tmp5, tmp8;
		Callable tmp7;

		// function changeWindow(id) { ... }
		tmp1 = new win_nav_win(scope, cx, 7);
		tmp1.enclosingFn = this;
		// Defines changeWindow in scope as a function statement, under the name getFunctionName
		// returns for id 7, and does so before any handler exists. The click handlers later reach
		// it through callName("changeWindow"), so renaming either side breaks tab switching.
		OptRuntime.initFunction(tmp1, FunctionNode.FUNCTION_STATEMENT, scope, cx);
		// /function changeWindow(id) { ... }

		// Ti.include('/generic.js');
		tmp2 = "/generic.js";
		// The include runs first, so anything it defines by name is already in scope when the
		// lookups below run.
		tmp0 = ScriptRuntime
				.name(cx, scope, "Ti");
		tmp7 = ScriptRuntime
				.getPropFunctionAndThis(tmp0, "include", cx, scope);
		// getPropFunctionAndThis stores the receiver object in the Context, and
		// lastStoredScriptable must read it straight away, before any other lookup can overwrite
		// it. That is how call1 gets Ti as its this. The same pairing repeats for every method
		// call in this class.
		tmp8 = ScriptRuntime.lastStoredScriptable(cx);
		tmp0 = OptRuntime
				.call1(tmp7, tmp8, tmp2, cx, scope);
		// /Ti.include('/generic.js');
		
		// var window = Ti.UI.currentWindow;
		tmp2 = "window";
		tmp0 = ScriptRuntime
				.name(cx, scope, "Ti");
		tmp0 = ScriptRuntime.getObjectProp(tmp0,
				"UI", cx, scope);
		// currentWindow is read only once, here, and stored as window. Every handler afterwards
		// looks up window by name at call time.
		tmp0 = ScriptRuntime.getObjectProp(tmp0,
				"currentWindow", cx, scope);
		// bind returns the scope object that holds the declared name, and setName writes the value
		// into that object. This is how a top-level var assignment lands in the shared script
		// scope.
		tmp8 = ScriptRuntime.bind(cx, scope, tmp2);
		tmp0 = ScriptRuntime
				.setName(tmp8, tmp0, cx,
						scope, tmp2);
		// /var window = Ti.UI.currentWindow;
		
		// window.orientationModes = [Titanium.UI.PORTRAIT];
		tmp10 = ScriptRuntime.name(cx,
				scope, "window");
		// The window object was fetched into tmp10 before the right-hand side was evaluated, which
		// keeps JavaScript's left-to-right order for this property assignment.
		tmp3 = "orientationModes";
		tmp0 = ScriptRuntime
				.name(cx, scope, "Titanium");
		tmp0 = ScriptRuntime.getObjectProp(tmp0,
				"UI", cx, scope);
		tmp0 = ScriptRuntime.getObjectProp(tmp0,
				"PORTRAIT", cx, scope);
		// The one-element list holds Titanium.UI.PORTRAIT. newArrayLiteral turns it into a JS
		// array with no skipped indices (null and 0), so orientationModes becomes a one-entry
		// array.
		tmp11 = (new Object[] { tmp0 });
		tmp5 = OptRuntime
				.newArrayLiteral(tmp11, null,
						0, cx, scope);
		tmp0 = ScriptRuntime.setObjectProp(tmp10,
				tmp3, tmp5, cx);
		// /window.orientationModes = [Titanium.UI.PORTRAIT];
		
		// var visibleWindow = null;
		tmp9 = "visibleWindow";
		// visibleWindow starts as null and is later set to "count", "records" or "setting".
		// onWindowBack compares it with ==, so before the open handler has run none of its tab
		// branches match and a back press closes window.
		tmp0 = null;
		tmp8 = ScriptRuntime.bind(cx,
				scope, tmp9);
		tmp0 = ScriptRuntime.setName(tmp8,
				tmp0, cx, scope, tmp9);
		// /var visibleWindow = null;
		
		// var logoBackgroud = Ti.UI.createView({ 
        //  height: '40dp', 
        //  backgroundColor: '#FFF',
        //  top: 0, 
        //  left: 0, 
        //  right: 0
        // });
		tmp2 = "logoBackgroud";
        // These values line up by position with the keys in the next array. height gets "40dp",
        // backgroundColor gets "#FFF", and top, left and right each get OptRuntime.zeroObj, the
        // number 0.
        tmp4 = (new Object[] { "40dp", "#FFF", OptRuntime.zeroObj,
                               OptRuntime.zeroObj, OptRuntime.zeroObj });
        tmp11 = (new Object[] { "height", "backgroundColor", "top",
                                "left", "right" });
        // The all-zero int array marks every key as a plain data property rather than a getter or
        // setter. Its length must equal the key count, which is five here.
        tmp5 = ScriptRuntime.newObjectLiteral(tmp11, tmp4, 
              (new int[] { 0, 0, 0, 0, 0 }), cx, scope);
        tmp9 = "createView";
        tmp0 = ScriptRuntime
                .name(cx, scope, "Ti");
        tmp0 = ScriptRuntime.getObjectProp(tmp0, "UI",
              cx, scope);
        tmp7 = ScriptRuntime.getPropFunctionAndThis(
              tmp0, tmp9, cx, scope);
        tmp8 = ScriptRuntime.lastStoredScriptable(cx);
        // Ti.UI.createView receives the literal as its only argument. Its result is bound to
        // logoBackgroud on the next steps.
        tmp0 = OptRuntime.call1(tmp7, tmp8, tmp5, cx,
              scope);
        tmp8 = ScriptRuntime.bind(cx, scope, tmp2);
        tmp0 = ScriptRuntime.setName(tmp8, tmp0, cx, scope, tmp2);
        // /var logoBackgroud = Ti.UI.createView({ 
        //    height: '40dp', 
        //    backgroundColor: '#FFF',
        //    top: 0, 
        //    left: 0, 
        //    right: 0
        // });

        // var logoImage = Ti.UI.createImageView({ 
        //    height: '51px', 
        //    width: '196px',
        //    backgroundImage: '/image/app_logo.png',
        //    backgroundColor: '#FFF',
        //    top: '4dp', 
        //    left: '4dp'
        // });
        tmp2 = "logoImage";
        // There are six values for six keys, paired by position. backgroundImage names the logo
        // asset, and top and left place the image 4dp from the top and left edges.
        tmp4 = (new Object[] { "51px", "196px", "/image/app_logo.png",
                               "#FFF", "4dp", "4dp" });
        tmp11 = (new Object[] { "height", "width", "backgroundImage", 
                                "backgroundColor", "top", "left" });
        // Six zero flags, one per key, again make every entry a plain data property.
        tmp5 = ScriptRuntime.newObjectLiteral(tmp11, tmp4, 
              (new int[] { 0, 0, 0, 0, 0, 0 }), cx, scope);
        tmp9 = "createImageView";
        tmp0 = ScriptRuntime
                .name(cx, scope, "Ti");
        tmp0 = ScriptRuntime.getObjectProp(tmp0, "UI",
              cx, scope);
        tmp7 = ScriptRuntime.getPropFunctionAndThis(
              tmp0, tmp9, cx, scope);
        tmp8 = ScriptRuntime.lastStoredScriptable(cx);
        tmp0 = OptRuntime.call1(tmp7, tmp8, tmp5, cx,
              scope);
        tmp8 = ScriptRuntime.bind(cx, scope, tmp2);
        tmp0 = ScriptRuntime.setName(tmp8, tmp0, cx, scope, tmp2);
        // /var logoImage = Ti.UI.createImageView({ 
        //    height: '51px', 
        //    width: '196px',
        //    backgroundImage: '/image/app_logo.png',
        //    backgroundColor: '#FFF',
        //    top: '4dp', 
        //    left: '4dp'
        // });

        // window.add(logoBackgroud);
        tmp2 = "window";
        tmp9 = "add";
        // window and logoBackgroud are both resolved by name at this point, so both must already
        // be bound above. The background is added before the logo image.
        tmp0 = ScriptRuntime.name(cx, scope, tmp2);
        tmp7 = ScriptRuntime.getPropFunctionAndThis(tmp0, tmp9, cx, scope);
        tmp8 = ScriptRuntime.lastStoredScriptable(cx);
        tmp3 = "logoBackgroud";
        tmp0 = ScriptRuntime.name(cx, scope, tmp3);
        tmp0 = OptRuntime.call1(tmp7, tmp8, tmp0, cx, scope);
        // /window.add(logoBackgroud);
        
        // window.add(logoImage);
        tmp2 = "window";
        tmp9 = "add";
        // The logo image is added second, after the background view.
        tmp0 = ScriptRuntime.name(cx, scope, tmp2);
        tmp7 = ScriptRuntime.getPropFunctionAndThis(tmp0, tmp9, cx, scope);
        tmp8 = ScriptRuntime.lastStoredScriptable(cx);
        tmp3 = "logoImage";
        tmp0 = ScriptRuntime.name(cx, scope, tmp3);
        tmp0 = OptRuntime.call1(tmp7, tmp8, tmp0, cx, scope);
        // /window.add(logoImage);
        
        // var countWinBtn = CA.UI.createTabButton({
        //   left: "5dp",
        //   id: 'countWinBtn',
        //   backgroundImage: "/image/tab_count_on.png",
        //   backgroundSelectedImage: "/image/tab_count_on.png"
        // });
        tmp2 = "countWinBtn";
        // The button's id is the same string as its variable name in tmp2. changeWindow matches
        // e.source.id against exactly "countWinBtn", so changing either string alone leaves the
        // tab without effect. Both images are the count tab's "on" variant because this tab starts
        // selected.
        tmp4 = (new Object[] { "5dp", tmp2, "/image/tab_count_on.png",
                               "/image/tab_count_on.png" });
        tmp11 = (new Object[] { "left", "id", "backgroundImage",
                                "backgroundSelectedImage" });
        tmp5 = ScriptRuntime.newObjectLiteral(tmp11, tmp4, 
              (new int[] { 0, 0, 0, 0 }), cx, scope);
        tmp9 = "createTabButton";
        tmp0 = ScriptRuntime
                .name(cx, scope, "CA");
        tmp0 = ScriptRuntime.getObjectProp(tmp0, "UI",
              cx, scope);
        tmp7 = ScriptRuntime.getPropFunctionAndThis(
              tmp0, tmp9, cx, scope);
        tmp8 = ScriptRuntime.lastStoredScriptable(cx);
        // CA is looked up by name when this line runs. If no CA is in scope, the lookup raises a
        // ReferenceError before any listener below is registered.
        tmp0 = OptRuntime.call1(tmp7, tmp8, tmp5, cx,
              scope);
        tmp8 = ScriptRuntime.bind(cx, scope, tmp2);
        tmp0 = ScriptRuntime.setName(tmp8, tmp0, cx, scope, tmp2);
        // /var countWinBtn = CA.UI.createTabButton({
        //   left: "5dp",
        //   id: 'countWinBtn',
        //   backgroundImage: "/image/tab_count_on.png",
        //   backgroundSelectedImage: "/image/tab_count_on.png"
        // });

        // countWinBtn.addEventListener('click', function(e) { changeWindow(e.source.id); });
        tmp2 = "countWinBtn";
        tmp3 = "addEventListener";
        tmp0 = ScriptRuntime.name(cx, scope, tmp2);
        tmp7 = ScriptRuntime.getPropFunctionAndThis(tmp0, tmp3, cx, scope);
        tmp8 = ScriptRuntime.lastStoredScriptable(cx);
        // Creates a function instance with id 1. The constructor's default branch initialises it,
        // and call routes it to onCountTabClick. It is registered as the click listener.
        tmp1 = new win_nav_win(scope, cx, 1);
        tmp1.enclosingFn = this;
        // call2 passes the event name and the listener, with the button stored just above as this.
        tmp0 = OptRuntime.call2(tmp7, tmp8, "click", tmp1, cx, scope);
        // /countWinBtn.addEventListener('click', function(e) { changeWindow(e.source.id); });
        
        // var recordsWinBtn = CA.UI.createTabButton({
        //   left: "110dp",
        //   id: 'recordsWinBtn',
        //   backgroundImage: "/image/tab_records_off.png",
        //   backgroundSelectedImage: "/image/tab_records_on.png"
        // });
        tmp2 = "recordsWinBtn";
        // A left of 110dp puts this tab 105dp to the right of the count tab at 5dp; the settings
        // tab follows at 215dp, the same 105dp step. It starts with the "off" image and shows the
        // "on" image only as its selected image.
        tmp4 = (new Object[] { "110dp", tmp2, "/image/tab_records_off.png",
                               "/image/tab_records_on.png" });
        tmp11 = (new Object[] { "left", "id", "backgroundImage",
                                "backgroundSelectedImage" });
        tmp5 = ScriptRuntime.newObjectLiteral(tmp11, tmp4, 
              (new int[] { 0, 0, 0, 0 }), cx, scope);
        tmp9 = "createTabButton";
        tmp0 = ScriptRuntime
                .name(cx, scope, "CA");
        tmp0 = ScriptRuntime.getObjectProp(tmp0, "UI",
              cx, scope);
        tmp7 = ScriptRuntime.getPropFunctionAndThis(
              tmp0, tmp9, cx, scope);
        tmp8 = ScriptRuntime.lastStoredScriptable(cx);
        tmp0 = OptRuntime.call1(tmp7, tmp8, tmp5, cx,
              scope);
        tmp8 = ScriptRuntime.bind(cx, scope, tmp2);
        tmp0 = ScriptRuntime.setName(tmp8, tmp0, cx, scope, tmp2);
        // /var recordsWinBtn = CA.UI.createTabButton({
        //   left: "110dp",
        //   id: 'recordsWinBtn',
        //   backgroundImage: "/image/tab_records_off.png",
        //   backgroundSelectedImage: "/image/tab_records_on.png"
        // });

        // recordsWinBtn.addEventListener('click', function(e) { changeWindow(e.source.id); });
        tmp2 = "recordsWinBtn";
        tmp3 = "addEventListener";
        tmp0 = ScriptRuntime.name(cx, scope, tmp2);
        tmp7 = ScriptRuntime.getPropFunctionAndThis(tmp0, tmp3, cx, scope);
        tmp8 = ScriptRuntime.lastStoredScriptable(cx);
        // id 2 routes this listener to onRecordsTabClick.
        tmp1 = new win_nav_win(scope, cx, 2);
        tmp1.enclosingFn = this;
        tmp0 = OptRuntime.call2(tmp7, tmp8, "click", tmp1, cx, scope);
        // /recordsWinBtn.addEventListener('click', function(e) { changeWindow(e.source.id); });
        
        // var settingWinBtn = CA.UI.createTabButton({
        //   left: "215dp",
        //   id: 'settingWinBtn',
        //   backgroundImage: "/image/tab_settings_off.png",
        //   backgroundSelectedImage: "/image/tab_settings_on.png"
        //});
        tmp2 = "settingWinBtn";
        // The settings tab, with id "settingWinBtn", also starts with its "off" background image.
        tmp4 = (new Object[] { "215dp", tmp2, "/image/tab_settings_off.png",
                               "/image/tab_settings_on.png" });
        tmp11 = (new Object[] { "left", "id", "backgroundImage",
                                "backgroundSelectedImage" });
        tmp5 = ScriptRuntime.newObjectLiteral(tmp11, tmp4, 
              (new int[] { 0, 0, 0, 0 }), cx, scope);
        tmp9 = "createTabButton";
        tmp0 = ScriptRuntime
                .name(cx, scope, "CA");
        tmp0 = ScriptRuntime.getObjectProp(tmp0, "UI",
              cx, scope);
        tmp7 = ScriptRuntime.getPropFunctionAndThis(tmp0, 
                  tmp9, cx, scope);
        tmp8 = ScriptRuntime.lastStoredScriptable(cx);
        tmp0 = OptRuntime.call1(tmp7, tmp8, tmp5, cx,
              scope);
        tmp8 = ScriptRuntime.bind(cx, scope, tmp2);
        tmp0 = ScriptRuntime.setName(tmp8, tmp0, cx, scope, tmp2);
        // /var settingWinBtn = CA.UI.createTabButton({
        //   left: "215dp",
        //   id: 'settingWinBtn',
        //   backgroundImage: "/image/tab_settings_off.png",
        //   backgroundSelectedImage: "/image/tab_settings_on.png"
        //});

        // settingWinBtn.addEventListener('click', function(e) { changeWindow(e.source.id); });
        tmp2 = "settingWinBtn";
        tmp3 = "addEventListener";
        tmp0 = ScriptRuntime.name(cx, scope, tmp2);
        tmp7 = ScriptRuntime.getPropFunctionAndThis(tmp0, tmp3, cx, scope);
        tmp8 = ScriptRuntime.lastStoredScriptable(cx);
        // id 3 routes this listener to onSettingTabClick.
        tmp1 = new win_nav_win(scope, cx, 3);
        tmp1.enclosingFn = this;
        tmp0 = OptRuntime.call2(tmp7, tmp8, "click", tmp1, cx, scope);
        // /settingWinBtn.addEventListener('click', function(e) { changeWindow(e.source.id); });
        
        // var countWin = CA.UI.createContentWindow({
        //    backgroundColor:"#f07157",
        //    url:"count_win.js",
        //    showView: null
        // });
        tmp2 = "countWin";
        tmp3 = "backgroundColor";
        // Values follow the keys by position: a background color, a url naming the script this
        // window loads, and showView set to null. The shown code only reads showView after this
        // point.
        tmp4 = (new Object[] { "#f07157", "count_win.js", null });
        tmp11 = (new Object[] { tmp3, "url", "showView" });
        tmp5 = ScriptRuntime.newObjectLiteral(tmp11, tmp4, 
              (new int[] { 0, 0, 0 }), cx, scope);
        tmp9 = "createContentWindow";
        tmp0 = ScriptRuntime
                .name(cx, scope, "CA");
        tmp0 = ScriptRuntime.getObjectProp(tmp0, "UI",
              cx, scope);
        tmp7 = ScriptRuntime.getPropFunctionAndThis(tmp0, 
                  tmp9, cx, scope);
        tmp8 = ScriptRuntime.lastStoredScriptable(cx);
        // The window is bound to countWin. Every handler resolves it by name when it runs instead
        // of holding its own reference.
        tmp0 = OptRuntime.call1(tmp7, tmp8, tmp5, cx,
              scope);
        tmp8 = ScriptRuntime.bind(cx, scope, tmp2);
        tmp0 = ScriptRuntime.setName(tmp8, tmp0, cx, scope, tmp2);
        // /var countWin = CA.UI.createContentWindow({
        //    backgroundColor:"#f07157",
        //    url:"count_win.js",
        //    showView: null
        // });

        // var recordsWin = CA.UI.createContentWindow({
        //    backgroundColor:"#58a6f3",
        //    url:"records_win.js",
        //    showView: null
        // });
        tmp2 = "recordsWin";
        tmp3 = "backgroundColor";
        // Same shape as countWin, but the url names records_win.js; onWindowBack later checks this
        // window's showView for "recordDetail".
        tmp4 = (new Object[] { "#58a6f3", "records_win.js", null });
        tmp11 = (new Object[] { tmp3, "url", "showView" });
        tmp5 = ScriptRuntime.newObjectLiteral(tmp11, tmp4, 
              (new int[] { 0, 0, 0 }), cx, scope);
        tmp9 = "createContentWindow";
        tmp0 = ScriptRuntime
                .name(cx, scope, "CA");
        tmp0 = ScriptRuntime.getObjectProp(tmp0, "UI",
              cx, scope);
        tmp7 = ScriptRuntime.getPropFunctionAndThis(tmp0, 
                  tmp9, cx, scope);
        tmp8 = ScriptRuntime.lastStoredScriptable(cx);
        tmp0 = OptRuntime.call1(tmp7, tmp8, tmp5, cx,
              scope);
        tmp8 = ScriptRuntime.bind(cx, scope, tmp2);
        tmp0 = ScriptRuntime.setName(tmp8, tmp0, cx, scope, tmp2);
        // /var recordsWin = CA.UI.createContentWindow({
        //    backgroundColor:"#58a6f3",
        //    url:"records_win.js",
        //    showView: null
        // });

        // var settingWin = CA.UI.createContentWindow({
        //    backgroundColor:"#a9a9a9",
        //    url:"setting_win.js",
        //    showView: null
        // });
        tmp2 = "settingWin";
        tmp3 = "backgroundColor";
        // Same shape again for the settings window. Its showView has four values that onWindowBack
        // maps to hide events.
        tmp4 = (new Object[] { "#a9a9a9", "setting_win.js", null });
        tmp11 = (new Object[] { tmp3, "url", "showView" });
        tmp5 = ScriptRuntime.newObjectLiteral(tmp11, tmp4, 
              (new int[] { 0, 0, 0 }), cx, scope);
        tmp9 = "createContentWindow";
        tmp0 = ScriptRuntime
                .name(cx, scope, "CA");
        tmp0 = ScriptRuntime.getObjectProp(tmp0, "UI",
              cx, scope);
        tmp7 = ScriptRuntime.getPropFunctionAndThis(tmp0, 
                  tmp9, cx, scope);
        tmp8 = ScriptRuntime.lastStoredScriptable(cx);
        tmp0 = OptRuntime.call1(tmp7, tmp8, tmp5, cx,
              scope);
        tmp8 = ScriptRuntime.bind(cx, scope, tmp2);
        tmp0 = ScriptRuntime.setName(tmp8, tmp0, cx, scope, tmp2);
        // /var settingWin = CA.UI.createContentWindow({
        //    backgroundColor:"#a9a9a9",
        //    url:"setting_win.js",
        //    showView: null
        // });

        // window.addEventListener('open', function() { ... });
        tmp2 = "window";
        tmp3 = "addEventListener";
        tmp0 = ScriptRuntime.name(cx, scope, tmp2);
        tmp7 = ScriptRuntime.getPropFunctionAndThis(tmp0, tmp3, cx, scope);
        tmp8 = ScriptRuntime.lastStoredScriptable(cx);
        // id 4 builds onWindowOpen. Because it is registered on 'open', the tab buttons and
        // content windows are attached only when window opens, not while this script runs.
        tmp1 = new win_nav_win(scope, cx, 4);
        tmp1.enclosingFn = this;
        tmp0 = OptRuntime.call2(tmp7, tmp8, "open", tmp1, cx, scope);
        // /window.addEventListener('open', function() { ... });

        // window.addEventListener('android:back', function(e) { ... });
        tmp2 = "window";
        tmp3 = "addEventListener";
        tmp0 = ScriptRuntime.name(cx, scope, tmp2);
        tmp7 = ScriptRuntime.getPropFunctionAndThis(tmp0, tmp3, cx, scope);
        tmp8 = ScriptRuntime.lastStoredScriptable(cx);
        // id 5 builds onWindowBack, so a back press on window goes through the branch logic in
        // that method.
        tmp1 = new win_nav_win(scope, cx, 5);
        tmp1.enclosingFn = this;
        tmp0 = OptRuntime.call2(tmp7, tmp8, "android:back", tmp1, cx, scope);
        // /window.addEventListener('android:back', function(e) { ... });

        // var callbackToShowTwitterSetting = function()
        // {
        //    countWin.hide();
        //    recordsWin.hide();
        //    settingWin.show();
        //    visibleWindow = "setting";
        //    Ti.App.fireEvent('resumeSettingWin');
        //    Ti.App.fireEvent('showTwitterView');
        //    countWinBtn.backgroundImage = "/image/tab_count_off.png";
        //    recordsWinBtn.backgroundImage = "/image/tab_records_off.png";
        //    settingWinBtn.backgroundImage = "/image/tab_settings_on.png";
        // };
        tmp2 = "callbackToShowTwitterSetting";
        // The binding holder is found before the function is built, matching the order of a var
        // assignment. The function with id 6 is then stored under callbackToShowTwitterSetting.
        tmp8 = ScriptRuntime.bind(cx, scope, tmp2);
        tmp1 = new win_nav_win(scope, cx, 6);
        tmp1.enclosingFn = this;
        tmp0 = ScriptRuntime.setName(tmp8, tmp1, cx, scope, tmp2);
        // /var callbackToShowTwitterSetting = function()
        // {
        //    countWin.hide();
        //    recordsWin.hide();
        //    settingWin.show();
        //    visibleWindow = "setting";
        //    Ti.App.fireEvent('resumeSettingWin');
        //    Ti.App.fireEvent('showTwitterView');
        //    countWinBtn.backgroundImage = "/image/tab_count_off.png";
        //    recordsWinBtn.backgroundImage = "/image/tab_records_off.png";
        //    settingWinBtn.backgroundImage = "/image/tab_settings_on.png";
        // };

        // Ti.App.addEventListener('showTwitterSetting', callbackToShowTwitterSetting);
        tmp2 = "Ti";
        tmp9 = "addEventListener";
        tmp0 = ScriptRuntime.name(cx, scope, tmp2);
        tmp0 = ScriptRuntime.getObjectProp(tmp0, "App",
              cx, scope);
        tmp7 = ScriptRuntime.getPropFunctionAndThis(tmp0, 
                  tmp9, cx, scope);
        tmp8 = ScriptRuntime.lastStoredScriptable(cx);
        tmp3 = "callbackToShowTwitterSetting";
        tmp0 = ScriptRuntime.name(cx, scope, tmp3);
        // The listener is read back by name, so the app-wide 'showTwitterSetting' event runs the
        // id-6 instance, onShowTwitterSetting. This call's result is the value runScript returns.
        tmp0 = OptRuntime.call2(tmp7, tmp8, "showTwitterSetting", tmp0, cx, scope);
        // /Ti.App.addEventListener('showTwitterSetting', callbackToShowTwitterSetting);

	    return tmp0;
	}
	
	/**
	 * Click listener with id 1. It reads e.source.id and passes it to changeWindow. It ignores its
	 * scope argument and uses the parent scope set by initScriptFunction, which is where runScript
	 * defined changeWindow and the other names.
	 */
	private Object onCountTabClick(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
	    Scriptable parentScope = this.getParentScope();

	    Object tmp0, e;
	    String tmp2;
	    Object[] args0;
	    
	    // When the listener is called with no arguments, args is padded with undefined, so e is
	    // undefined. Reading e.source then raises a script TypeError rather than a Java array
	    // index error.
	    e = (args.length < 1) ? 
		        ScriptRuntime.padArguments(args, 1)[0] 
		                      : args[0];
		        	
		tmp0 = ScriptRuntime.getObjectProp(e, "source", 
				cx, parentScope);
		// The tab is chosen by the id of the event's source object, not by which listener fired.
		tmp0 = ScriptRuntime.getObjectProp(tmp0, "id", 
				cx, parentScope);
    	
    	tmp2 = "changeWindow";
		args0 = (new Object[] { tmp0 });
		
		// callName resolves changeWindow at call time, so runScript must already have run in this
		// parent scope. Example: a tap on the count tab yields id "countWinBtn", which selects
		// changeWindow's first branch.
		tmp0 = OptRuntime.callName(args0, tmp2, cx, parentScope);

        // Always returns undefined, and changeWindow's result is dropped.
        return Undefined.instance;
    }
	
	/**
	 * Same steps as onCountTabClick, for id 2. A tap on the records button yields "recordsWinBtn",
	 * which selects changeWindow's second branch.
	 */
	private Object onRecordsTabClick(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
	    Scriptable parentScope = this.getParentScope();

	    Object tmp0, e;
	    String tmp2;
	    Object[] args0;
	    
	    e = (args.length < 1) ? 
		        ScriptRuntime.padArguments(args, 1)[0] 
		                      : args[0];
		        	
		tmp0 = ScriptRuntime.getObjectProp(e, "source", 
				cx, parentScope);
		tmp0 = ScriptRuntime.getObjectProp(tmp0, "id", 
				cx, parentScope);
    	
    	tmp2 = "changeWindow";
		args0 = (new Object[] { tmp0 });
		
		// This looks changeWindow up by name in the same parent scope.
		tmp0 = OptRuntime.callName(args0, tmp2, cx, parentScope);

        return Undefined.instance;
	}
	
	/**
	 * Same steps again, for id 3. The settings button's id "settingWinBtn" selects changeWindow's
	 * third branch, which can fire saveCounter first.
	 */
	private Object onSettingTabClick(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        Scriptable parentScope = this.getParentScope();

        Object tmp0, e;
        String tmp2;
        Object[] args0;
        
        e = (args.length < 1) ? 
                    ScriptRuntime.padArguments(args, 1)[0] 
                                  : args[0];
                    	
        tmp0 = ScriptRuntime.getObjectProp(e, "source", 
                cx, parentScope);
        tmp0 = ScriptRuntime.getObjectProp(tmp0, "id", 
                cx, parentScope);
        
        tmp2 = "changeWindow";
        args0 = (new Object[] { tmp0 });
        
        tmp0 = OptRuntime.callName(args0, tmp2, cx, parentScope);

        return Undefined.instance;
    }
	
	/**
	 * Runs on each 'open' event of window. It attaches the three tab buttons, opens all three
	 * content windows, then leaves only countWin visible and records that in visibleWindow.
	 */
	private Object onWindowOpen(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        Scriptable parentScope = this.getParentScope();

        Object tmp0;
        Callable tmp2;
        Scriptable tmp3;
        
        // window.add(countWinBtn);
        tmp0 = ScriptRuntime.name(cx, parentScope, "window");
        tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "add", cx, parentScope);
        tmp3 = ScriptRuntime.lastStoredScriptable(cx);
        // The buttons are resolved by name from the parent scope, so they must have been bound by
        // runScript before window opens.
        tmp0 = OptRuntime.call1(tmp2, tmp3, ScriptRuntime.name(cx, parentScope, "countWinBtn"), cx, parentScope);
        // /window.add(countWinBtn);
        
        // window.add(recordsWinBtn);
        tmp0 = ScriptRuntime.name(cx, parentScope, "window");
        tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "add", cx, parentScope);
        tmp3 = ScriptRuntime.lastStoredScriptable(cx);
        tmp0 = OptRuntime.call1(tmp2, tmp3, ScriptRuntime.name(cx, parentScope, "recordsWinBtn"), cx, parentScope);
        // /window.add(recordsWinBtn);
        
        // window.add(settingWinBtn);
        tmp0 = ScriptRuntime.name(cx, parentScope, "window");
        tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "add", cx, parentScope);
        tmp3 = ScriptRuntime.lastStoredScriptable(cx);
        tmp0 = OptRuntime.call1(tmp2, tmp3, ScriptRuntime.name(cx, parentScope, "settingWinBtn"), cx, parentScope);
        // /window.add(settingWinBtn);
        
        // countWin.open();
        tmp0 = ScriptRuntime.name(cx, parentScope, "countWin");
        // All three windows are opened first, so each one exists before hide or show is called on
        // it.
        tmp0 = OptRuntime.callProp0(tmp0, "open", cx, parentScope);
        // /countWin.open();
        
        // recordsWin.open();
        tmp0 = ScriptRuntime.name(cx, parentScope, "recordsWin");
        tmp0 = OptRuntime.callProp0(tmp0, "open", cx, parentScope);
        // /recordsWin.open();
        
        // settingWin.open();
        tmp0 = ScriptRuntime.name(cx, parentScope, "settingWin");
        tmp0 = OptRuntime.callProp0(tmp0, "open", cx, parentScope);
        // /settingWin.open();
        
        // recordsWin.hide();
        tmp0 = ScriptRuntime.name(cx, parentScope, "recordsWin");
        // The records and settings windows are hidden after they open. This leaves count as the
        // start tab, which matches the count button's "on" image set in runScript.
        tmp0 = OptRuntime.callProp0(tmp0, "hide", cx, parentScope);
        // /recordsWin.hide();
        
        // settingWin.hide();
        tmp0 = ScriptRuntime.name(cx, parentScope, "settingWin");
        tmp0 = OptRuntime.callProp0(tmp0, "hide", cx, parentScope);
        // /settingWin.hide();
        
        // visibleWindow = "count";
        tmp3 = ScriptRuntime.bind(cx, parentScope, "visibleWindow");
        // Sets the shared marker that onWindowBack and changeWindow read. From now on, a back
        // press on the count tab is handled by the count branches.
        tmp0 = ScriptRuntime.setName(tmp3, "count", cx, parentScope, "visibleWindow");
        // /visibleWindow = "count";
        
        // countWin.show();
        tmp0 = ScriptRuntime.name(cx, parentScope, "countWin");
        // countWin is shown last, after the other two are hidden.
        tmp0 = OptRuntime.callProp0(tmp0, "show", cx, parentScope);
        // /countWin.show();

        return Undefined.instance;
    }
	
	/**
	 * Handles the back key with id 5. It asks the visible content window, through an app event, to
	 * close its inner view, and closes window only when no known inner view is showing. Which
	 * event fires depends first on visibleWindow, compared with ==, and then on that window's
	 * showView.
	 */
	private Object onWindowBack(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        Scriptable parentScope = this.getParentScope();

        Object tmp0;
        Callable tmp2;
        Scriptable tmp3;
        
        // Ti.API.info("++++++ settingWindow +++++" + settingWin.showView);
 		tmp0 = ScriptRuntime.name(cx, parentScope, "Ti");
        tmp0 = ScriptRuntime.getObjectProp(tmp0, "API", cx, parentScope);
        tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "info", cx, parentScope);
        tmp3 = ScriptRuntime.lastStoredScriptable(cx);
        // add joins the prefix with settingWin.showView. A null showView, its starting value,
        // appears as the text "null" in the log line.
        tmp0 = ScriptRuntime.add("++++++ settingWindow +++++", 
        		ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "settingWin"), "showView", cx, parentScope));
        tmp0 = OptRuntime.call1(tmp2, tmp3, tmp0, cx, parentScope);
        // /Ti.API.info("++++++ settingWindow +++++" + settingWin.showView);
        
        if (ScriptRuntime.eq(ScriptRuntime.name(cx, parentScope, "visibleWindow"), "count")
            && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "countWin"), "showView", cx, parentScope),
                                "countup"))
        {
            // Ti.App.fireEvent('hideCountup');
            tmp0 = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "App", cx, parentScope);
            // Reached when the count tab is visible and showView is "countup". hideCountup is
            // fired and window stays open.
            tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "fireEvent", cx, parentScope);
            tmp3 = ScriptRuntime.lastStoredScriptable(cx);
            tmp0 = OptRuntime.call1(tmp2, tmp3, "hideCountup", cx, parentScope);
            // /Ti.App.fireEvent('hideCountup');
        }
        else if (ScriptRuntime.eq(ScriptRuntime.name(cx, parentScope, "visibleWindow"), "count")
                 && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "countWin"), "showView", cx, parentScope),
                                     "twitter"))
        {
            // Ti.App.fireEvent('hideTwitter');
            tmp0 = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "App", cx, parentScope);
            // Count tab with showView "twitter" fires hideTwitter. Count with any other showView,
            // including null, falls through every branch to the final close.
            tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "fireEvent", cx, parentScope);
            tmp3 = ScriptRuntime.lastStoredScriptable(cx);
            tmp0 = OptRuntime.call1(tmp2, tmp3, "hideTwitter", cx, parentScope);
            // /Ti.App.fireEvent('hideTwitter');
        }
        else if (ScriptRuntime.eq(ScriptRuntime.name(cx, parentScope, "visibleWindow"), "setting"))
        {
            // On the settings tab each known showView has its own hide event: "twitter",
            // "deleteItems", "soundSetting" and "countFigureSetting". showView is read from
            // settingWin again for each test.
            if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "settingWin"), "showView", cx, parentScope),
                                 "twitter"))
            {
                // Ti.App.fireEvent('hideTwitterView');
                tmp0 = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "App", cx, parentScope);
                tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "fireEvent", cx, parentScope);
                tmp3 = ScriptRuntime.lastStoredScriptable(cx);
                tmp0 = OptRuntime.call1(tmp2, tmp3, "hideTwitterView", cx, parentScope);
                // /Ti.App.fireEvent('hideTwitterView');
            }
            else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "settingWin"), "showView", cx, parentScope),
                                      "deleteItems"))
            {
                // Ti.App.fireEvent('hideDeleteItemView');
                tmp0 = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "App", cx, parentScope);
                tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "fireEvent", cx, parentScope);
                tmp3 = ScriptRuntime.lastStoredScriptable(cx);
                tmp0 = OptRuntime.call1(tmp2, tmp3, "hideDeleteItemView", cx, parentScope);
                // /Ti.App.fireEvent('hideDeleteItemView');
            }
            else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "settingWin"), "showView", cx, parentScope),
                                      "soundSetting"))
            {
                // Ti.App.fireEvent('hideSoundSettingView');
                tmp0 = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "App", cx, parentScope);
                tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "fireEvent", cx, parentScope);
                tmp3 = ScriptRuntime.lastStoredScriptable(cx);
                tmp0 = OptRuntime.call1(tmp2, tmp3, "hideSoundSettingView", cx, parentScope);
                // /Ti.App.fireEvent('hideSoundSettingView');
            }
            else if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "settingWin"), "showView", cx, parentScope),
                                      "countFigureSetting"))
            {
                // Ti.App.fireEvent('hideCountFigureSettingView');
                tmp0 = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "App", cx, parentScope);
                tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "fireEvent", cx, parentScope);
                tmp3 = ScriptRuntime.lastStoredScriptable(cx);
                tmp0 = OptRuntime.call1(tmp2, tmp3, "hideCountFigureSettingView", cx, parentScope);
                // /Ti.App.fireEvent('hideCountFigureSettingView');
            }
            else
            {
                // window.close();
                tmp0 = ScriptRuntime.name(cx, parentScope, "window");
                // Settings tab with an unmatched showView, for example the starting null, closes
                // window.
                tmp0 = OptRuntime.callProp0(tmp0, "close", cx, parentScope);
                // /window.close();
            }
        }
        else if (ScriptRuntime.eq(ScriptRuntime.name(cx, parentScope, "visibleWindow"), "records")
            && ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "recordsWin"), "showView", cx, parentScope),
                                "recordDetail"))
        {
            // Ti.App.fireEvent('hideRecordDetail');
            tmp0 = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "App", cx, parentScope);
            // The records tab has only the "recordDetail" inner view. Any other showView on that
            // tab reaches the close below.
            tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "fireEvent", cx, parentScope);
            tmp3 = ScriptRuntime.lastStoredScriptable(cx);
            tmp0 = OptRuntime.call1(tmp2, tmp3, "hideRecordDetail", cx, parentScope);
            // /Ti.App.fireEvent('hideRecordDetail');
        }
        else
        {
            // window.close();
            tmp0 = ScriptRuntime.name(cx, parentScope, "window");
            // Also reached while visibleWindow is still null, before onWindowOpen has run.
            tmp0 = OptRuntime.callProp0(tmp0, "close", cx, parentScope);
            // /window.close();
        }
        
        return Undefined.instance;
    }
	
	/**
	 * Listener with id 6 for the app-wide 'showTwitterSetting' event. It switches to the settings
	 * tab and then asks for its Twitter view. Unlike changeWindow's settings branch, it never
	 * fires saveCounter. It fires resumeSettingWin before showTwitterView, then sets the tab
	 * images.
	 */
	private Object onShowTwitterSetting(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
	    Scriptable parentScope = this.getParentScope();

	    Object tmp0;
	    Callable tmp2;
	    Scriptable tmp3;
	    
	    // callbackToShowTwitterSetting() start
		// countWin.hide();
		tmp0 = ScriptRuntime.name(cx, parentScope, "countWin");
		tmp0 = OptRuntime.callProp0(tmp0, "hide", cx, parentScope);
		// /countWin.hide();

		// recordsWin.hide();
		tmp0 = ScriptRuntime.name(cx, parentScope, "recordsWin");
		tmp0 = OptRuntime.callProp0(tmp0, "hide", cx, parentScope);
		// /recordsWin.hide();

		// settingWin.show();
		tmp0 = ScriptRuntime.name(cx, parentScope, "settingWin");
		// Both other windows are hidden before settingWin is shown, the same order changeWindow
		// uses.
		tmp0 = OptRuntime.callProp0(tmp0, "show", cx, parentScope);
		// /settingWin.show();

		// visibleWindow = "setting";
		tmp3 = ScriptRuntime.bind(cx, parentScope, "visibleWindow");
		// Setting "setting" here means a later back press reaches onWindowBack's settings branch.
		// That branch fires hideTwitterView if settingWin.showView is then "twitter".
		tmp0 = ScriptRuntime.setName(tmp3, "setting", cx, parentScope, "visibleWindow");
		// /visibleWindow = "setting";

		// Ti.App.fireEvent('resumeSettingWin');
		tmp0 = ScriptRuntime.name(cx, parentScope, "Ti");
		tmp0 = ScriptRuntime.getObjectProp(tmp0, "App", cx, parentScope);
		tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "fireEvent", cx,
				parentScope);
		tmp3 = ScriptRuntime.lastStoredScriptable(cx);
		tmp0 = OptRuntime.call1(tmp2, tmp3, "resumeSettingWin", cx, parentScope);
		// /Ti.App.fireEvent('resumeSettingWin');

		// Ti.App.fireEvent('showTwitterView');
		tmp0 = ScriptRuntime.name(cx, parentScope, "Ti");
		tmp0 = ScriptRuntime.getObjectProp(tmp0, "App", cx, parentScope);
		tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "fireEvent", cx,
				parentScope);
		tmp3 = ScriptRuntime.lastStoredScriptable(cx);
		// Two separate events go out in this order, with resume first and the Twitter view request
		// second.
		tmp0 = OptRuntime.call1(tmp2, tmp3, "showTwitterView", cx, parentScope);
		// /Ti.App.fireEvent('showTwitterView');
        
		// countWinBtn.backgroundImage = "/image/tab_count_off.png";
		ScriptRuntime.setObjectProp(
				ScriptRuntime.name(cx, parentScope, "countWinBtn"), "backgroundImage",
				"/image/tab_count_off.png", cx);
		// /countWinBtn.backgroundImage = "/image/tab_count_off.png";
		
		// recordsWinBtn.backgroundImage = "/image/tab_records_off.png";
		ScriptRuntime.setObjectProp(
				ScriptRuntime.name(cx, parentScope, "recordsWinBtn"), "backgroundImage",
				"/image/tab_records_off.png", cx);
		// /recordsWinBtn.backgroundImage = "/image/tab_records_off.png";
		
		// settingWinBtn.backgroundImage = "/image/tab_settings_on.png";
		ScriptRuntime.setObjectProp(
				ScriptRuntime.name(cx, parentScope, "settingWinBtn"), "backgroundImage",
				"/image/tab_settings_on.png", cx);
		// /settingWinBtn.backgroundImage = "/image/tab_settings_on.png";
		// /callbackToShowTwitterSetting() end

		return Undefined.instance;
	}
	
	/**
	 * Switches tabs given a button id. It hides the other two content windows, shows the chosen
	 * one, updates visibleWindow and the three tab images, and fires that tab's resume event. Any
	 * id other than the three button strings, including undefined, changes nothing and returns
	 * undefined.
	 */
	private Object changeWindow(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
        Scriptable parentScope = this.getParentScope();

        Object tmp0, id;
        Callable tmp2;
        Scriptable tmp3;
        
        // A call with no arguments pads args, so id becomes undefined and no branch matches.
        id = (args.length < 1) ? 
                    ScriptRuntime.padArguments(args, 1)[0] 
                                  : args[0];
                        
        // shallowEq is JavaScript ===, so only the exact string values set as button ids in
        // runScript match.
        if (ScriptRuntime.shallowEq("countWinBtn", id))
        {
            // recordsWin.hide();
            tmp0 = ScriptRuntime.name(cx, parentScope, "recordsWin");
            // The count branch never fires saveCounter; only the records and settings branches do.
            tmp0 = OptRuntime.callProp0(tmp0, "hide", cx, parentScope);
            // /recordsWin.hide();
            
            // settingWin.hide();
            tmp0 = ScriptRuntime.name(cx, parentScope, "settingWin");
            tmp0 = OptRuntime.callProp0(tmp0, "hide", cx, parentScope);
            // /settingWin.hide();
            
            // countWin.show();
            tmp0 = ScriptRuntime.name(cx, parentScope, "countWin");
            tmp0 = OptRuntime.callProp0(tmp0, "show", cx, parentScope);
            // /countWin.show();
            
            // visibleWindow = "count";
            tmp3 = ScriptRuntime.bind(cx, parentScope, "visibleWindow");
            // visibleWindow is updated before the tab images and the resume event.
            tmp0 = ScriptRuntime.setName(tmp3, "count", cx, parentScope, "visibleWindow");
            // /visibleWindow = "count";
        	
            // countWinBtn.backgroundImage = "/image/tab_count_on.png";
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, parentScope, "countWinBtn"), 
        		                        "backgroundImage", "/image/tab_count_on.png", cx);
            // /countWinBtn.backgroundImage = "/image/tab_count_on.png";

            // recordsWinBtn.backgroundImage = "/image/tab_records_off.png";
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, parentScope, "recordsWinBtn"), 
                    "backgroundImage", "/image/tab_records_off.png", cx);
            // /recordsWinBtn.backgroundImage = "/image/tab_records_off.png";
            
            // settingWinBtn.backgroundImage = "/image/tab_settings_off.png";
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, parentScope, "settingWinBtn"), 
                    "backgroundImage", "/image/tab_settings_off.png", cx);
            // /settingWinBtn.backgroundImage = "/image/tab_settings_off.png";

            // Ti.App.fireEvent('resumeCountWin');
            tmp0 = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "App", cx, parentScope);
            tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "fireEvent", cx, parentScope);
            tmp3 = ScriptRuntime.lastStoredScriptable(cx);
            // resumeCountWin is the last step of this branch, after the images change.
            tmp0 = OptRuntime.call1(tmp2, tmp3, "resumeCountWin", cx, parentScope);
            // /Ti.App.fireEvent('resumeCountWin');
        }
        else if (ScriptRuntime.shallowEq("recordsWinBtn", id))
        {   
            // if (visibleWindow == "count" && countWin.showView == "countup")
            if(ScriptRuntime.eq(ScriptRuntime.name(cx, parentScope, "visibleWindow"), "count")
        		&& ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "countWin"), "showView", cx, parentScope),
        					        "countup"))
            {
                // Ti.App.fireEvent('saveCounter');
                tmp0 = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "App", cx, parentScope);
                // Fired only when leaving the count tab while showView is "countup", and before
                // any window is hidden. If records is pressed while records is already visible,
                // the test fails because visibleWindow is "records".
                tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "fireEvent", cx, parentScope);
                tmp3 = ScriptRuntime.lastStoredScriptable(cx);
                tmp0 = OptRuntime.call1(tmp2, tmp3, "saveCounter", cx, parentScope);
                // /Ti.App.fireEvent('saveCounter');
            }
            // /if (visibleWindow == "count" && countWin.showView == "countup")
        	            
            // countWin.hide();
            tmp0 = ScriptRuntime.name(cx, parentScope, "countWin");
            tmp0 = OptRuntime.callProp0(tmp0, "hide", cx, parentScope);
            // /countWin.hide();
            
            // settingWin.hide();
            tmp0 = ScriptRuntime.name(cx, parentScope, "settingWin");
            tmp0 = OptRuntime.callProp0(tmp0, "hide", cx, parentScope);
            // /settingWin.hide();
            
            // recordsWin.show();
            tmp0 = ScriptRuntime.name(cx, parentScope, "recordsWin");
            // The records window is shown after the other two are hidden.
            tmp0 = OptRuntime.callProp0(tmp0, "show", cx, parentScope);
            // /recordsWin.show();
            
            // visibleWindow = "records";
            tmp3 = ScriptRuntime.bind(cx, parentScope, "visibleWindow");
            // visibleWindow becomes "records", which lets onWindowBack check recordsWin.showView
            // for "recordDetail".
            tmp0 = ScriptRuntime.setName(tmp3, "records", cx, parentScope, "visibleWindow");
            // /visibleWindow = "records";
            
            // countWinBtn.backgroundImage = "/image/tab_count_off.png";
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, parentScope, "countWinBtn"), 
                    "backgroundImage", "/image/tab_count_off.png", cx);
            // /countWinBtn.backgroundImage = "/image/tab_count_off.png";
            
            // recordsWinBtn.backgroundImage = "/image/tab_records_on.png";
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, parentScope, "recordsWinBtn"), 
                    "backgroundImage", "/image/tab_records_on.png", cx);
            // /recordsWinBtn.backgroundImage = "/image/tab_records_on.png";
            
            // settingWinBtn.backgroundImage = "/image/tab_settings_off.png";
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, parentScope, "settingWinBtn"), 
                    "backgroundImage", "/image/tab_settings_off.png", cx);
            // /settingWinBtn.backgroundImage = "/image/tab_settings_off.png";

            // Ti.App.fireEvent('resumeRecordsWin');
            tmp0 = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "App", cx, parentScope);
            tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "fireEvent", cx, parentScope);
            tmp3 = ScriptRuntime.lastStoredScriptable(cx);
            // resumeRecordsWin is the last step, after the tab images change.
            tmp0 = OptRuntime.call1(tmp2, tmp3, "resumeRecordsWin", cx, parentScope);
            // /Ti.App.fireEvent('resumeRecordsWin');
        }
        else if (ScriptRuntime.shallowEq("settingWinBtn", id))
        {
            // if (visibleWindow == "count" && countWin.showView == "countup")
            if(ScriptRuntime.eq(ScriptRuntime.name(cx, parentScope, "visibleWindow"), "count")
        		&& ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "countWin"), "showView", cx, parentScope),
        					        "countup"))
            {
                // Ti.App.fireEvent('saveCounter');
                tmp0 = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "App", cx, parentScope);
                // Same save rule as the records branch: fired only when leaving a visible count
                // tab whose showView is "countup".
                tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "fireEvent", cx, parentScope);
                tmp3 = ScriptRuntime.lastStoredScriptable(cx);
                tmp0 = OptRuntime.call1(tmp2, tmp3, "saveCounter", cx, parentScope);
                // /Ti.App.fireEvent('saveCounter');
            }
            // /if (visibleWindow == "count" && countWin.showView == "countup")
        	            
            // countWin.hide();
            tmp0 = ScriptRuntime.name(cx, parentScope, "countWin");
            tmp0 = OptRuntime.callProp0(tmp0, "hide", cx, parentScope);
            // /countWin.hide();
            
            // recordsWin.hide();
            tmp0 = ScriptRuntime.name(cx, parentScope, "recordsWin");
            tmp0 = OptRuntime.callProp0(tmp0, "hide", cx, parentScope);
            // /recordsWin.hide();
            
            // settingWin.show();
            tmp0 = ScriptRuntime.name(cx, parentScope, "settingWin");
            tmp0 = OptRuntime.callProp0(tmp0, "show", cx, parentScope);
            // /settingWin.show();
            
            // visibleWindow = "setting";
            tmp3 = ScriptRuntime.bind(cx, parentScope, "visibleWindow");
            // From here, onWindowBack checks settingWin.showView on a back press.
            tmp0 = ScriptRuntime.setName(tmp3, "setting", cx, parentScope, "visibleWindow");
            // /visibleWindow = "setting";

            // Ti.App.fireEvent('resumeSettingWin');
            tmp0 = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "App", cx, parentScope);
            tmp2 = ScriptRuntime.getPropFunctionAndThis(tmp0, "fireEvent", cx, parentScope);
            tmp3 = ScriptRuntime.lastStoredScriptable(cx);
            // Here resumeSettingWin fires before the tab images change, whereas in the records
            // branch the resume event comes last.
            tmp0 = OptRuntime.call1(tmp2, tmp3, "resumeSettingWin", cx, parentScope);
            // /Ti.App.fireEvent('resumeSettingWin');
            
            // countWinBtn.backgroundImage = "/image/tab_count_off.png";
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, parentScope, "countWinBtn"), 
                    "backgroundImage", "/image/tab_count_off.png", cx);
            // /countWinBtn.backgroundImage = "/image/tab_count_off.png";
            
            // recordsWinBtn.backgroundImage = "/image/tab_records_off.png";
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, parentScope, "recordsWinBtn"), 
                    "backgroundImage", "/image/tab_records_off.png", cx);
            // /recordsWinBtn.backgroundImage = "/image/tab_records_off.png";
            
            // settingWinBtn.backgroundImage = "/image/tab_settings_on.png";
            ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, parentScope, "settingWinBtn"), 
                    "backgroundImage", "/image/tab_settings_on.png", cx);
            // /settingWinBtn.backgroundImage = "/image/tab_settings_on.png";
        }
        
        // Reached from every branch, and also when no id matched.
        return Undefined.instance;
	}

	/**
	 * Passes a fresh script instance with functionId 0 to TiScriptRunner.main, together with the
	 * command-line arguments.
	 */
	public static void main(String[] args)
    {
        TiScriptRunner.main(new win_nav_win(), args);
    }

    /**
     * Builds the top-level script instance. functionId 0 makes call run runScript. No scope is
     * attached here; exec or call supplies it.
     */
    public win_nav_win()
    {
        this.functionId = 0;
    }
    
    /**
     * Builds an inner function instance and attaches it to scope. The switch covers ids 2 to 7,
     * and every other id, including 1, takes the default branch.
     */
    public win_nav_win(Scriptable scope, Context cx, int id)
    {
        this.functionId = id;
        switch (id)
        {
        case 2 :
            initOnRecordsTabClick(cx, scope);
            break;
        case 3 :
            initOnSettingTabClick(cx, scope);
            break;
        case 4 :
            initOnWindowOpen(cx, scope);
            break;
        case 5 :
            initOnWindowBack(cx, scope);
            break;
        case 6 :
        	initOnShowTwitterSetting(cx, scope);
        	break;
        case 7 :
        	initChangeWindow(cx, scope);
        	break;
        default :
            // id 1 lands here.
            initOnCountTabClick(cx, scope);
            break;
        }
    }
    
    /**
     * All seven init methods do the same thing. initScriptFunction sets this function's parent
     * scope to scope and gives it its prototype. Each body later reads that scope with
     * getParentScope, so passing the script scope here is what lets handlers find window, countWin
     * and the other names.
     */
    private final void initOnCountTabClick(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
    }
    
    private final void initOnRecordsTabClick(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
    }
    
    private final void initOnSettingTabClick(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
    }
    
    private final void initOnWindowOpen(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
    }
    
    private final void initOnWindowBack(Context cx, Scriptable scope)
    {
        initScriptFunction(cx, scope);
    }
    
    private final void initOnShowTwitterSetting(Context cx, Scriptable scope)
    {
    	initScriptFunction(cx, scope);
    }
    
    /**
     * changeWindow gets the same scope setup as the handlers, so its body also reads names from
     * the script scope.
     */
    private final void initChangeWindow(Context cx, Scriptable scope)
    {
    	initScriptFunction(cx, scope);
    }
    
    /**
     * Entry point for every instance. The first call on a Context that has no top call goes
     * through doTopCall, which sets up the top-call state and calls back into this method. The
     * switch then dispatches on functionId, and id 0 runs the script body.
     */
    @Override
    public final Object call(Context cx, Scriptable scope, Scriptable thisObj,
                             Object[] args)
    {
        if (!ScriptRuntime.hasTopCall(cx)) {
            return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        }
        else
            switch (functionId)
            {
            case 1 :
                return onCountTabClick(cx, scope, thisObj, args);
            case 2 :
            	return onRecordsTabClick(cx, scope, thisObj, args);
            case 3 :
            	return onSettingTabClick(cx, scope, thisObj, args);
            case 4 :
                return onWindowOpen(cx, scope, thisObj, args);
            case 5 :
                return onWindowBack(cx, scope, thisObj, args);
            case 6 :
            	return onShowTwitterSetting(cx, scope, thisObj, args);
            case 7 :
            	return changeWindow(cx, scope, thisObj, args);
            default :
                return runScript(cx, scope, thisObj, args);
            }
    }
    
    @Override
    public final Object exec(Context cx, Scriptable scope)
    {
        // Runs the instance with scope as both scope and this, and with null args. runScript never
        // reads args, so null causes no failure there.
        return call(cx, scope, scope, null);
    }
    
    @Override
    public String getFunctionName()
    {
        // Only id 7 has a name, and it must stay "changeWindow": initFunction in runScript defines
        // the statement function under this name, and the click handlers call it by that name. The
        // empty strings leave the handlers and the script unnamed.
        switch (functionId)
        {
        case 0 :
            return "";
        case 1 :
            return "";
        case 2 :
        	return "";
        case 3 :
        	return "";
        case 4 :
            return "";
        case 5 :
            return "";
        case 6 :
        	return "";
        case 7 :
        	return "changeWindow";
        }
        return "";
    }
    
    @Override
    public int getLanguageVersion()
    {
        // Reports the default JavaScript language version for every id.
        return Context.VERSION_DEFAULT;
    }
    
    @Override
    public int getParamAndVarCount()
    {
        // Counts parameters plus local variables for each id. For id 0 the count is 12, so Rhino
        // asks getParamOrVarName for indices 0 to 11. Ids 4 and 6 take no parameter and declare no
        // locals, so their count is 0.
        switch (functionId)
        {
        case 0 :
            return 12;
        case 1 :
            return 1;
        case 2 :
        	return 1;
        case 3 :
        	return 1;
        case 4 :
            return 0;
        case 5 :
            return 1;
        case 6 :
        	return 0;
        case 7 :
        	return 1;
        }
        return 12;
    }
    
    @Override
    public int getParamCount()
    {
        // Ids 1, 2, 3, 5 and 7 take one parameter (e, or id for changeWindow); every other id,
        // including the script, takes none. For those ids the single parameter slot is also the
        // only param-or-var slot.
        switch (functionId)
        {
        case 1 :
            return 1;
        case 2 :
        	return 1;
        case 3 : 
        	return 1;
        case 5 :
            return 1;
        case 7 :
        	return 1;
        }
        return 0;
    }
    
    @Override
    public String getParamOrVarName(int index)
    {
        // Each inner function has at most one slot, so its name is fixed whatever the index.
        switch (functionId)
        {
        case 1 :
            return "e";
        case 2 :
        	return "e";
        case 3 :
            return "e";
        case 4 :
        case 6 :
            return null;
        case 5 :
            return "e";
        case 7 :
        	return "id";
        default :
            // the top-level script and any unknown id share the script's variable table
            switch (index)
            {
            // Index 0 has no case and falls to the default "window", as would any index of 12 or
            // more. Indices 1 to 11 give the other script variables, with changeWindow at 11
            // declared alongside them.
            case 1: return "visibleWindow";
            case 2: return "logoBackgroud";
            case 3: return "logoImage";
            case 4: return "countWinBtn";
            case 5: return "recordsWinBtn";
            case 6: return "settingWinBtn";
            case 7: return "countWin";
            case 8: return "recordsWin";
            case 9: return "settingWin";
            case 10: return "callbackToShowTwitterSetting";
            case 11: return "changeWindow";
            default: return "window";
            }
        }
    }

    @Override
    public boolean getParamOrVarConst(int index)
    {
        // Every name is reported as non-constant, so Rhino declares them all as ordinary writable
        // variables. The handlers rely on this when they reassign visibleWindow.
        return false;
    }
    
}
