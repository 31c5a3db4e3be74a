// Stand-in for a font-loaded callback (obfuscated): h receives the loaded typeface.
package E;

import android.graphics.Typeface;

public interface b_2 {
    void h(Typeface typeface);
}
