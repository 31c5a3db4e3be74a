// Stand-in for AccessibilityViewCommand as the shrunk build has it (the unused arguments dropped):
// perform the action on the view.
package O;

import android.view.View;

public interface p_2 {
    boolean e(View view);
}
