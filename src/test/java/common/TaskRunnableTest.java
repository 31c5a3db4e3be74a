/*
 * Checks that TaskRunnable, run on a SwipeDismissBehavior with a view, reports that view to the
 * behavior's dismiss listener only when its boolean argument is true.
 */
package common;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Kind 4, the settle step of a swipe to dismiss. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    @Test
    public void aSettledSwipeTellsTheListenerOnlyWhenTheViewIsDismissed() {
        List<View> dismissed = new ArrayList<>();
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        // The listener collects every view passed to onDismiss and ignores drag-state changes.
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View view) {
                dismissed.add(view);
            }

            @Override
            public void onDragStateChanged(int state) {
            }
        });
        View view = new View(RuntimeEnvironment.getApplication());

        // The same behavior and view are used both times, so only the flag differs: the false run
        // leaves the list empty, and the true run adds the view once.
        new TaskRunnable(behavior, view, false).run();
        assertEquals(List.of(), dismissed);
        new TaskRunnable(behavior, view, true).run();
        assertEquals(List.of(view), dismissed);
    }
}
