// Stand-in for ContentInfoCompat.Compat (private in the library): the platform ContentInfo view.
package N;

import android.content.ClipData;
import android.view.ContentInfo;

public interface e_2 {
    /** getClip. */
    ClipData a();

    /** getFlags. */
    int j();

    /** getWrapped. */
    ContentInfo k();

    /** getSource. */
    int p();
}
