/*
 * Supplies the app's stylesheet, with all behaviour inherited unchanged from TiStylesheet.
 */
package jp.solvolin.anycounter;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet {
}
