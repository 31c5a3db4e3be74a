// Stand-in for Play services' DynamiteModule: there is no Play services package here, so every
// maps module is the stand-in renderer shipped in the app's own class path, and its context is
// the application context.
package loader;

import android.content.Context;

public final class ModuleLoader {
    public static final Object versionPolicy = "PREFER_REMOTE";

    public final Context moduleContext;

    private ModuleLoader(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    public static ModuleLoader load(Context context, Object versionPolicy, String moduleId) {
        Context app = context.getApplicationContext();
        return new ModuleLoader(app != null ? app : context);
    }
}
