/*
 * Reports fixed app metadata to the Titanium runtime through ITiAppInfo. Every getter returns a
 * constant, and constructing the object also sets the deploy type.
 */
package jp.solvolin.anycounter;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class AnycounterAppInfo implements ITiAppInfo {
    private static final String LCAT = "AppInfo";

    public AnycounterAppInfo(TiApplication app) {
        // Runs on each construction, so ti.deploytype is already "production" when the application
        // calls postAppInfo.
        app.getSystemProperties().setString("ti.deploytype", "production");
    }

    public String getId()
    {
        return "jp.solvolin.anycounter";
    }

    public String getName()
    {
        return "anycounter";
    }

    public String getVersion()
    {
        return "1.1.1";
    }

    public String getPublisher()
    {
        return "Example Inc";
    }

    public String getUrl()
    {
        return "http://";
    }

    public String getCopyright()
    {
        return "2011 by Example Inc";
    }

    public String getDescription()
    {
        return "anycounter";
    }

    public String getIcon()
    {
        return "appicon.png";
    }

    /**
     * Returning true reports analytics as enabled. The application also boots AnalyticsModule.
     */
    public boolean isAnalyticsEnabled()
    {
        return true;
    }

    public String getGUID()
    {
        return "YOUR_APP_GUID";
    }
    
    public boolean isFullscreen() {
        return false;
    }
    
    public boolean isNavBarHidden() {
        return true;
    }
}
