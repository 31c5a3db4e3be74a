// Stand-in for AppCompat's package-private DropDownListView: only the selection-hidden flag that
// SpinnerSelectionListener's library branch sets.
package popup;

public class DropDownList {
    public boolean listSelectionHidden;

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }
}
