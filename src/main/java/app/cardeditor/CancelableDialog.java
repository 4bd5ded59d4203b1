package app.cardeditor;

import app.ui.base.BaseFragment;

/**
 * A dialog screen that can be cancelled by tapping its background (DelegatingClickListener kind 2).
 */
public abstract class CancelableDialog extends BaseFragment {
}
