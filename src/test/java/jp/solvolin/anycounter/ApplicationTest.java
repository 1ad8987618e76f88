/*
 * Checks how the Robolectric-built application is put together: its deploy type system property,
 * its app info and stylesheet classes, and the modules it boots, in order. It also checks that the
 * resource ids compiled into R match those the resource table finds by name.
 */
package jp.solvolin.anycounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ti.modules.titanium.analytics.AnalyticsModule;
import ti.modules.titanium.android.AndroidModule;
import ti.modules.titanium.api.APIModule;
import ti.modules.titanium.app.AppModule;
import ti.modules.titanium.database.DatabaseModule;
import ti.modules.titanium.filesystem.FilesystemModule;
import ti.modules.titanium.json.JSONModule;
import ti.modules.titanium.locale.LocaleModule;
import ti.modules.titanium.media.MediaModule;
import ti.modules.titanium.network.NetworkModule;
import ti.modules.titanium.platform.PlatformModule;
import ti.modules.titanium.ui.UIModule;
import ti.modules.titanium.xml.XMLModule;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
    @Test
    public void startsFromTheManifestWithItsAppInfoStylesheetAndModules() {
        AnycounterApplication app = (AnycounterApplication) RuntimeEnvironment.getApplication();
        // The property must be set by the time the application exists; getString gives null for an
        // unset key, which would fail here.
        assertEquals("production", app.getSystemProperties().getString("ti.deploytype"));
        assertTrue(app.appInfo instanceof AnycounterAppInfo);
        assertTrue(app.stylesheet instanceof ApplicationStylesheet);
        // The lists are compared in order and by exact class, so adding, removing, reordering or
        // subclassing a booted module fails this test.
        assertEquals(List.of(XMLModule.class, NetworkModule.class, PlatformModule.class, LocaleModule.class,
                MediaModule.class, AppModule.class, DatabaseModule.class, AnalyticsModule.class, JSONModule.class,
                APIModule.class, UIModule.class, FilesystemModule.class, AndroidModule.class),
                app.modules.stream().map(Object::getClass).collect(Collectors.toList()));
    }

    @Test
    public void aaptGivesTheResourcesTheIdsInR() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        String pkg = "jp.solvolin.anycounter";
        // getIdentifier returns 0 for an unknown name, so a missing or renamed resource shows up
        // as a 0 in the right-hand list.
        assertEquals(List.of(R.drawable.appicon, R.drawable.background, R.layout.titanium_tabgroup, R.style.Theme_Titanium),
                List.of(resources.getIdentifier("appicon", "drawable", pkg), resources.getIdentifier("background", "drawable", pkg),
                        resources.getIdentifier("titanium_tabgroup", "layout", pkg), resources.getIdentifier("Theme_Titanium", "style", pkg)));
    }
}
