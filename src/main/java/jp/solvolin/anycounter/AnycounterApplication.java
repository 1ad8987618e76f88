/*
 * Starts the Titanium application. onCreate runs the base setup, installs this app's metadata and
 * stylesheet, then finishes startup. bootModules registers the built-in modules the scripts can
 * call, using the context it is given.
 */
package jp.solvolin.anycounter;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;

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

public final class AnycounterApplication extends TiApplication {
    private static final String TAG = "AnycounterApplication";

    @Override
    public void onCreate() {
        super.onCreate();

        // appInfo is assigned before postAppInfo is called, so that call sees this app's metadata.
        // Constructing it also sets ti.deploytype to production.
        appInfo = new AnycounterAppInfo(this);
        postAppInfo();
        
        stylesheet = new ApplicationStylesheet();
        
        // Called last, so startup is completed only after both appInfo and stylesheet are set.
        postOnCreate();
    }
    
    @Override
    protected void bootModules(TiContext context) {
        
            // Adds thirteen built-in modules to the inherited modules list, each built with the
            // same context. A module not listed here is not added by this method.
            modules.add(new XMLModule(context));
            modules.add(new NetworkModule(context));
            modules.add(new PlatformModule(context));
            modules.add(new LocaleModule(context));
            modules.add(new MediaModule(context));
            modules.add(new AppModule(context));
            modules.add(new DatabaseModule(context));
            modules.add(new AnalyticsModule(context));
            modules.add(new JSONModule(context));
            modules.add(new APIModule(context));
            modules.add(new UIModule(context));
            modules.add(new FilesystemModule(context));
            modules.add(new AndroidModule(context));
            
    }
}
