/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): what the runtime reads of the app's
 * info. The app id names the package of the app's compiled scripts.
 */
package org.appcelerator.titanium;

/**
 * Only getId here; Titanium's ITiAppInfo also declares the name, version and more.
 */
public interface ITiAppInfo {
    String getId();
}
