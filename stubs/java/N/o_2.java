// Stand-in for OnApplyWindowInsetsListener as the shrunk build names it (with its insets type).
package N;

import android.view.View;

public interface o_2 {
    /** onApplyWindowInsets. */
    r0_2 s(View view, r0_2 insets);
}
