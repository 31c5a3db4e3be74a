// Stand-in for emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader (private): lock and executor
// are set by the caller. The downloadable-font machinery it drives is not reachable from here, so a
// load reports failure.
package metadata;

import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.Executor;

public class FontMetadataLoader implements EmojiCompat.MetadataRepoLoader {
    public final Object lock = new Object();
    public Executor executor;

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
        callback.onFailed(new UnsupportedOperationException("Downloadable emoji font loading is not available"));
    }
}
