/*
 * Stand-alone static helpers that take the object they act on as their first argument and adjust
 * views, dialogs, colors and text. Most change only that argument and return nothing, and no state
 * is kept between calls. getSavedTheme and getLocalizedString both read the private preferences
 * file APP_PREFS, under the keys THEME_ID and language. dpToPxForView funnels into dpToPx. The
 * padding setters each reread the view's current padding, so only the named sides change.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import app.theme.AppTheme;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseFragment;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import dialog.ClickActionListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;


public final class ViewExtensionsKt {
    /**
     * messageRes must be a string resource id.
     */
    public static final void showToast(BaseFragment baseFragment, int messageRes) {
        Toast.makeText(baseFragment.activity, messageRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * A missing THEME_ID, or no preferences object, yields id 0, which goes to AppTheme.fromId
     * like any stored id.
     */
    public static final AppTheme getSavedTheme(Context context) {
        long themeId;
        SharedPreferences sharedPreferences = context.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            themeId = sharedPreferences.getLong("THEME_ID", 0);
        } else {
            themeId = 0;
        }
        return AppTheme.fromId(themeId);
    }

    public static final String getLocalizedString(Context context, int resource) {
        // The configuration is copied so that setting the locale below leaves the caller's context
        // untouched; only the derived context sees the saved language.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        String language;
        SharedPreferences sharedPreferences = context.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
        if (sharedPreferences!=null){
          // Falls back to "en" when no language has been stored.
          language = sharedPreferences.getString("language", "en");
        }else {
            language = null;
        }
        configuration.setLocale(new Locale(String.valueOf(language)));
        // The new context resolves resources for the chosen locale, so a stored "de" makes
        // getString return the German string where one exists and the default one otherwise.
        Context localizedContext = context.createConfigurationContext(configuration);
        String string = localizedContext.getResources().getString(resource);
        // Fails with an exception if getString returned null, rather than passing null to the
        // caller.
        Intrinsics.checkNotNullExpressionValue(string,"createConfigurationConte\u2026urces.getString(resource)");
        return string;
    }


    /**
     * Loads model into imageView as a Drawable with a 300 ms crossfade, using the application
     * context for the loader.
     */
    public static final ViewTarget<ImageView, Drawable> loadImage(ImageView imageView, Object model) {
        // These Kotlin runtime checks throw at once on a null view or model instead of failing
        // inside Glide. Using the application context means the request is not tied to an activity
        // or fragment lifecycle.
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(model, "model");
        // Glide picks the scale transformation that fits the view's scale type.
        return Glide.with(imageView.getContext().getApplicationContext()).load(model)
                .transition(DrawableTransitionOptions.withCrossFade(300)).into(imageView);
    }


    public static final void setPositiveButton(AlertDialog.Builder builder, String text, Function0<Unit> action) {
        // Both button helpers wrap the action in ClickActionListener and differ only in the second
        // constructor argument: 0 here, 1 for the negative button.
        ClickActionListener listener = new ClickActionListener(action, 0);
        builder.setPositiveButton(text, listener);
    }

    public static final void setNegativeButton(AlertDialog.Builder builder, String text, Function0<Unit> action) {
        ClickActionListener listener = new ClickActionListener(action, 1);
        builder.setNegativeButton(text, listener);
    }

    public static final String toHexColorString(int color) {
        // The color is masked before formatting, and %06X pads the result to at least six
        // upper-case hex digits after the #.
        String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(color & 16777215)}, 1));
        Intrinsics.checkNotNullExpressionValue(format,"java.lang.String.format(format, *args)");
        return format;
    }


    public static final AlertDialog createAlertDialog(Context context,
            Function1<? super AlertDialog.Builder, Unit> block) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // block runs against the builder before create, so the titles and buttons it sets are part
        // of the built dialog; the dialog is returned without being shown.
        block.invoke(builder);
        return builder.create();
    }

    public static final int dpToPx(Context context, int dp) {
        // Multiplies by the screen density and truncates toward zero: a density of 2.75 and 10 dp
        // give 27.5, returned as 27.
        return (int) (context.getResources().getDisplayMetrics().density * dp);
    }


    public static final int dpToPxForView(View view, int dp) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context,"context");
        return dpToPx(context, dp);
    }

    public static final void setMaxLinesWithEllipsis(TextView textView, int lines) {
        // Text beyond the line limit is cut at the end with an ellipsis; setMaxLinesEllipsize
        // below does the same after a null check.
        textView.setMaxLines(lines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public static final void setMaxLinesEllipsize(TextView textView, int lines) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setMaxLines(lines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public static final void setSize(ViewGroup viewGroup, int width, int height) {
        // Replaces any existing layout params with plain ones, so parent-specific fields such as
        // margins are not carried over.
        viewGroup.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public static final void setBold(TextView textView) {
        // The current family is kept.
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }

    public static final void setBackgroundColorRes(View view, int res) {
        // res is a color resource id, resolved against the view's own context so that themed
        // colors follow that context.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), res));
    }

    public static final void setPaddingBottom(View view, int px) {
        // The three kept sides are reread on each call, so calls compose: setPaddingStart followed
        // by setPaddingEnd sets both sides.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), px);
    }

    public static final void setPaddingHorizontal(View view, int px) {
        view.setPadding(px, view.getPaddingTop(), px, view.getPaddingBottom());
    }

    public static final void setTintColor(AppCompatImageView imageView, int color) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // SRC_IN keeps the image's alpha shape and replaces all its colors with the given one.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static final void setTintColorRes(AppCompatImageView imageView, Context context, int res) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // Works like setTintColor, but the color comes from a resource resolved with the passed
        // context rather than the view's own context.
        imageView.setColorFilter(ContextCompat.getColor(context, res), PorterDuff.Mode.SRC_IN);
    }

    public static final void setPaddingStart(View view, int px) {
        // Writes the left edge directly, whatever the layout direction; setPaddingEnd likewise
        // writes the right edge.
        view.setPadding(px, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static final void setPaddingEnd(View view, int px) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), px, view.getPaddingBottom());
    }

    public static final void setSelectableBackground(View view) {
        // Below Lollipop nothing changes, not even clickability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedValue typedValue = new TypedValue();
            view.getContext().getTheme().resolveAttribute(16843534, typedValue, true); // android:attr/selectableItemBackground
            view.setBackgroundResource(typedValue.resourceId);
            // Made clickable so that touches put the view into the pressed state the background
            // reacts to.
            view.setClickable(true);
        }
    }

    public static final void setSelectableBackgroundBorderless(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedValue typedValue = new TypedValue();
            view.getContext().getTheme().resolveAttribute(16843868, typedValue, true); // android:attr/selectableItemBackgroundBorderless
            view.setBackgroundResource(typedValue.resourceId);
            view.setClickable(true);
        }
    }

    public static final void setTextAppearanceCompat(TextView textView, Context context, int styleRes) {
        // Before Marshmallow only the overload taking a Context exists; from Marshmallow on, the
        // context argument is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            textView.setTextAppearance(context, styleRes);
        } else {
            textView.setTextAppearance(styleRes);
        }
    }

    public static final void setTextAppearanceCompatExt(TextView textView, Context context, int styleRes) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            textView.setTextAppearance(context, styleRes);
        } else {
            textView.setTextAppearance(styleRes);
        }
    }

    public static final void setTextColorRes(TextView textView, int res) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), res));
    }

    public static final void setPaddingVertical(View view, int px) {
        view.setPadding(view.getPaddingLeft(), px, view.getPaddingRight(), px);
    }

    public static final int parseColorSafe(String colorString) {
        Intrinsics.checkNotNullParameter(colorString, "<this>");
        // An empty string gives black. Any other string goes to Color.parseColor, which throws
        // IllegalArgumentException on text it cannot parse, such as "#12".
        if (!(colorString.length() == 0)) {
            return Color.parseColor(colorString);
        }
        return Color.BLACK;
    }
}
