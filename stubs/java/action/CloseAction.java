// Stand-in for the AppCompat action-mode close action (internal): execute() finishes the action mode.
package action;

public interface CloseAction {
    void execute();
}
