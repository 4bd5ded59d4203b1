/*
 * Click listener that dismisses the given SettingsFragment; createView attaches it to the
 * toolbar's back control.
 */
package app.settings;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
public final SettingsFragment fragment;

public FragmentClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
        }

@Override
public final void onClick(View view) {
        this.fragment.dismiss();
        }
        }
