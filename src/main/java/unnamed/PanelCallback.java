/*
 * Declares one callback, switchFragment, which receives two int ids.
 */
package unnamed;

public interface PanelCallback {
    void switchFragment(int id1, int id2);
}
