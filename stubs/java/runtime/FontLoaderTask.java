// Stand-in for emoji2 EmojiCompatInitializer.BackgroundDefaultLoader (package-private): the context it
// loads the default emoji font for.
package runtime;

import android.content.Context;

public class FontLoaderTask {
    public final Context context;

    public FontLoaderTask(Context context) {
        this.context = context.getApplicationContext();
    }
}
