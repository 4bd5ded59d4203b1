package app.cardeditor;

import app.ui.base.BaseFragment;

/**
 * A dialog screen that closes when its background is tapped (DelegatingClickListener kind 5).
 */
public abstract class SimpleDialog extends BaseFragment {
}
