/*
 * Marker view contract for the settings screen; it adds nothing to BaseView.
 */
package app.settings;

import app.ui.base.BaseView;

public interface SettingsView extends BaseView {
}
