// Parts of the navigation window: the tab bar lies under the 40dp logo bar, and the content
// windows under the tab bar.
var CA = {};
CA.UI = {};

CA.UI.createTabButton = function(params) {
    params.top = '40dp';
    params.width = '100dp';
    params.height = '50dp';
    return Ti.UI.createButton(params);
};

CA.UI.createContentWindow = function(params) {
    params.top = '90dp';
    params.left = 0;
    params.right = 0;
    params.bottom = 0;
    return Ti.UI.createWindow(params);
};
