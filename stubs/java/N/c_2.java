// Stand-in for ContentInfoCompat.BuilderCompat (private in the library).
package N;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    f_2 build();

    /** setLinkUri. */
    void n(Uri uri);

    void setExtras(Bundle extras);

    /** setFlags. */
    void w(int flags);
}
