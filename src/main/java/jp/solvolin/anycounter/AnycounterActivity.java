/*
 * Supplies the app's launch activity, inheriting all behaviour from TiRootActivity.
 */
package jp.solvolin.anycounter;

import org.appcelerator.titanium.TiRootActivity;

public final class AnycounterActivity extends TiRootActivity {
}
