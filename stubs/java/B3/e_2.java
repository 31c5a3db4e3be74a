// Stand-in for Crashlytics' FileStore: s is its files directory.
package B3;

import java.io.File;

public final class e_2 {
    public final File s;

    public e_2(File filesDir) {
        this.s = filesDir;
    }
}
