/*
 * Callbacks for an action view being collapsed or expanded; the interface is marked deprecated.
 */
package ui.actionmode;

@Deprecated
public interface ActionViewListener {
    void onActionViewCollapsed();

    void onActionViewExpanded();
}
