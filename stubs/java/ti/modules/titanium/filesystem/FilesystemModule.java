/*
 * Stand-in for the Titanium runtime (a host, not rebuilt): a module that the app boots and whose
 * members its scripts do not call.
 */
package ti.modules.titanium.filesystem;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;

/**
 * Has no members, unlike Titanium's Ti.Filesystem, which offers getFile.
 */
public class FilesystemModule extends TiModule {
    public FilesystemModule(TiContext context) {
        super(context);
    }
}
