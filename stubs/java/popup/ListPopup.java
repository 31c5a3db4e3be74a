// Stand-in for AppCompat's ListPopupWindow internals (androidx.appcompat.widget.ListPopupWindow):
// only the package-private drop-down list field that SpinnerSelectionListener's library branch reads.
package popup;

public class ListPopup {
    public DropDownList dropDownList;
}
