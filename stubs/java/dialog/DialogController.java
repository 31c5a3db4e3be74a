// Stand-in for AppCompat AlertController (restricted): the button handler and the message a button
// click sends to it.
package dialog;

import android.os.Handler;

public class DialogController {
    public final Handler handler;
    public final Object messageProvider;

    public DialogController(Handler handler, Object messageProvider) {
        this.handler = handler;
        this.messageProvider = messageProvider;
    }
}
