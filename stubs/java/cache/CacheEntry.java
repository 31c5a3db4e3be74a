// Stand-in for Glide's DiskLruCache.Entry (private in the library), under the name
// app.db.query.Query uses: the files of one cache entry and its current editor.
package cache;

import java.io.File;

public final class CacheEntry {
    public boolean readable;
    public Object currentEditor;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    public CacheEntry(File[] cleanFiles, File[] dirtyFiles) {
        this.cleanFiles = cleanFiles;
        this.dirtyFiles = dirtyFiles;
    }
}
