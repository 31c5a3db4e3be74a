// Stand-in for CoordinatorLayout.LayoutParams under its shrunk name: a is the child's behavior.
package A;

public class f_2 extends android.view.ViewGroup.MarginLayoutParams {
    public Object a;

    public f_2(int width, int height) {
        super(width, height);
    }
}
