/*
 * Contract for views that can show a message given as a string resource id.
 */
package app.ui.base;

public interface BaseView {
    void showMessage(int messageRes);
}
