// Stand-in for FancyButtons' mehdi.sakout.fancybuttons.FancyButton (the library is not served):
// a plain button view. Layouts give it android:text, android:background and android:textColor;
// the code only uses what android.widget.Button already has (text, background, enabled, clicks).
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FancyButton extends Button {

    public FancyButton(Context context) {
        super(context);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FancyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
