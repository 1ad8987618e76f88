/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): the app's stylesheet, which holds no
 * styles here.
 */
package org.appcelerator.titanium;

public class TiStylesheet {
}
