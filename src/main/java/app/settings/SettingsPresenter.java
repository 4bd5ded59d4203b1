/*
 * Presenter for the settings screen, keeping a typed reference to its SettingsView.
 */
package app.settings;

import app.presenter.BasePresenter;

public final class SettingsPresenter extends BasePresenter {
    public SettingsView view;

    public SettingsPresenter(SettingsView view) {
        super(view);
        this.view = view;
    }
}
