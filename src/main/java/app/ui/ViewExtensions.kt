/*
 * Forwards each call unchanged to the ViewExtensionsKt method of the same name, adding no logic.
 * The file-level JvmName is needed because without it this file would compile to
 * app.ui.ViewExtensionsKt, the very class it calls.
 */
@file:JvmName("ViewExtensions")

package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import app.theme.AppTheme

// The Kotlin forms of the ViewExtensionsKt helpers, plain and as extensions, as the Kotlin screens
// call them.

fun getSavedTheme(context: Context): AppTheme = ViewExtensionsKt.getSavedTheme(context)

fun getLocalizedString(context: Context, res: Int): String = ViewExtensionsKt.getLocalizedString(context, res)

fun createAlertDialog(context: Context, block: Function1<AlertDialog.Builder, Unit>): AlertDialog =
    ViewExtensionsKt.createAlertDialog(context, block)

fun dpToPx(context: Context, dp: Int): Int = ViewExtensionsKt.dpToPx(context, dp)

fun View.dpToPxForView(dp: Int): Int = ViewExtensionsKt.dpToPxForView(this, dp)

/**
 * An extension function compiles to a static method taking the receiver first, so
 * View.dpToPxForView(Int) and this function share one JVM signature. The JvmName renames this one
 * to dpToPxOf so both can exist.
 */
@JvmName("dpToPxOf")
fun dpToPxForView(view: View, dp: Int): Int = ViewExtensionsKt.dpToPxForView(view, dp)

fun View.setBackgroundColorRes(res: Int) = ViewExtensionsKt.setBackgroundColorRes(this, res)

/**
 * This has the same signature clash as dpToPxOf and is resolved the same way, as are the two
 * Of-suffixed functions below.
 */
@JvmName("setBackgroundColorResOf")
fun setBackgroundColorRes(view: View, res: Int) = ViewExtensionsKt.setBackgroundColorRes(view, res)

fun TextView.setTextColorRes(res: Int) = ViewExtensionsKt.setTextColorRes(this, res)

@JvmName("setTextColorResOf")
fun setTextColorRes(view: TextView, res: Int) = ViewExtensionsKt.setTextColorRes(view, res)

fun AppCompatImageView.setTintColorRes(context: Context, res: Int) = ViewExtensionsKt.setTintColorRes(this, context, res)

@JvmName("setTintColorResOf")
fun setTintColorRes(view: AppCompatImageView, context: Context, res: Int) =
    ViewExtensionsKt.setTintColorRes(view, context, res)

fun TextView.setMaxLinesEllipsize(lines: Int) = ViewExtensionsKt.setMaxLinesEllipsize(this, lines)

fun View.setPaddingStart(px: Int) = ViewExtensionsKt.setPaddingStart(this, px)

fun ViewGroup.setSize(width: Int, height: Int) = ViewExtensionsKt.setSize(this, width, height)

fun View.setSelectableBackgroundBorderless() = ViewExtensionsKt.setSelectableBackgroundBorderless(this)
