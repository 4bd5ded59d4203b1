package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.briravik.flashcardpro.R;

public class ThemeOverlayWrapper {

    // Theme attributes that may be set on the view itself
    public static final int[] themeAttrs = new int[]{
            android.R.attr.theme,
            R.attr.theme
    };
    public static final int[] overlayAttrs = new int[]{
            R.attr.materialThemeOverlay
    };

    /**
     * Returns the context unchanged when the view requests no materialThemeOverlay, or when the
     * context already carries it. Otherwise it returns a new wrapper.
     */
    public static Context wrapWithOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // Look up the overlay theme requested for this view
        TypedArray obtainedStyles = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        // A missing overlay attribute yields 0, which the check below treats as no overlay.
        int materialThemeOverlay = obtainedStyles.getResourceId(0, 0);
        obtainedStyles.recycle();
        // Comparing theme resource ids keeps nested views from stacking the same overlay twice.
        boolean contextHasOverlay = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == materialThemeOverlay;

        // Wrap only when an overlay is set and the context does not carry it yet
        if (materialThemeOverlay != 0 && !contextHasOverlay) {
            Context themedContext = new ContextThemeWrapper(context, materialThemeOverlay);

            // Re-apply the view's own theme on top of the overlay
            TypedArray themeReferenced = context.obtainStyledAttributes(attributeSet, themeAttrs);
            int themeRes = themeReferenced.getResourceId(0, 0);
            int appThemeRes = themeReferenced.getResourceId(1, 0);
            themeReferenced.recycle();

            // android:theme wins over app:theme. Applying it with force=true lets the view's own
            // theme override the overlay's values.
            int currentTheme = themeRes != 0 ? themeRes : appThemeRes;
            if (currentTheme != 0)
                themedContext.getTheme().applyStyle(currentTheme, true);

            return themedContext;
        } else
            return context;
    }

}
