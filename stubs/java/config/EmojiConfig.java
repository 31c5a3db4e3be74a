// Stand-in for emoji2 FontRequestEmojiCompatConfig as seen from inside the library: `loader` is its
// metadata loader (getMetadataRepoLoader() is not public).
package config;

import androidx.emoji2.text.EmojiCompat;

public class EmojiConfig {
    public final EmojiCompat.MetadataRepoLoader loader;

    public EmojiConfig(EmojiCompat.MetadataRepoLoader loader) {
        this.loader = loader;
    }
}
