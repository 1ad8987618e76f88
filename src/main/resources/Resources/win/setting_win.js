var window = Ti.UI.currentWindow;
