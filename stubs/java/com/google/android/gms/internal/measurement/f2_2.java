// Stand-in for an R8 static holder: b is emoji2 DefaultEmojiCompatConfig.create(Context). The provider
// lookup is the real one; the font loader it would wrap is not reachable, so a found provider is
// wrapped with metadata.FontMetadataLoader.
package com.google.android.gms.internal.measurement;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;

import config.EmojiConfig;
import metadata.FontMetadataLoader;

public final class f2_2 {
    private f2_2() {
    }

    public static EmojiConfig b(Context context) {
        if (DefaultEmojiCompatConfig.create(context) == null) {
            return null;
        }
        return new EmojiConfig(new FontMetadataLoader());
    }
}
