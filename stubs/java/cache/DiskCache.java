// Stand-in for Glide's DiskLruCache, under the name app.db.query.Query uses (whose editor form is
// DiskLruCache.Editor): the cache directory, values per entry, and completing an edit.
package cache;

import java.io.File;
import java.io.IOException;

public final class DiskCache {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /** completeEdit: a successful edit makes the written files the entry's; otherwise they are deleted. */
    public static void completeEdit(DiskCache cache, app.db.query.Query editor, boolean success) throws IOException {
        synchronized (cache) {
            CacheEntry entry = (CacheEntry) editor.source;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                if (success && dirty.exists()) {
                    entry.cleanFiles[i].delete();
                    if (!dirty.renameTo(entry.cleanFiles[i])) throw new IOException("Can't keep " + dirty);
                } else {
                    dirty.delete();
                }
            }
            entry.readable |= success;
            entry.currentEditor = null;
        }
    }
}
