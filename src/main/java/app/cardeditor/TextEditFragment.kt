/*
 * Builds a text editing screen entirely in code: a toolbar with a back button, an OK check icon in
 * the top end corner, a full-size EditText below the toolbar, and a shadow divider under the
 * toolbar. createView fills the lateinit fields ivOk and editText, and onViewCreated and
 * onDestroyView depend on those fields, so createView must run first. onViewCreated closes the
 * first open bottom menu in MainActivity, fills the field from the "text" argument and connects
 * the OK icon to a DelegatingClickListener. onDestroyView unregisters the EditText from
 * MainActivity.
 */
package app.cardeditor

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.ui.BackIconHelper
import app.ui.ControlPaddingHelper
import app.ui.FrameLayoutFactory
import app.ui.base.BaseFragment
import app.ui.base.DelegatingClickListener
import app.ui.bottommenu.BottomMenuFragment
import app.ui.dpToPxForView
import app.ui.getLocalizedString
import app.ui.setBackgroundColorRes
import app.ui.setTextColorRes
import app.ui.setTintColorRes
import app.widget.ToolbarView
import com.briravik.flashcardpro.R
import com.briravik.flashcardpro.features.MainActivity

/**
 * Fragment for editing text contents.
 */
class TextEditFragment : BaseFragment() {

    // 편집 확정(OK) 버튼 아이콘
    lateinit var ivOk: AppCompatImageView
    // 텍스트 입력란
    lateinit var editText: EditText

    /** 결과 텍스트를 전달하는 콜백 */
    interface OnTextSubmitListener {
        fun onTextSubmitted(text: String)
    }

    var listener: OnTextSubmitListener? = null

    override fun setupLayout() {
        // These sizes are assigned before super.setupLayout() runs.
        minSize = 0
        maxSize = 3
        super.setupLayout()
    }

    /**
     * 텍스트 편집 화면을 프로그램 방식으로 구성한다.
     * 상단 툴바, OK 버튼, EditText, 구분선을 쌓은 기본 레이아웃이다.
     */
    override fun createView(context: Context): View {
        // The wrapper fills its parent in both directions.
        val wrapper = FrameLayoutFactory.createFrameLayout(this.context, MATCH_PARENT, MATCH_PARENT)
        setBackgroundColorRes(wrapper, theme.backgroundColor)
        val toolbarView = ToolbarView(wrapper.context)
        // The 56 dp toolbar height matches the size of the OK icon and the divider's top margin.
        toolbarView.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, dpToPxForView(toolbarView, 56))
        setBackgroundColorRes(toolbarView, theme.toolbarColor)
        setTextColorRes(toolbarView.tvTitle, theme.textColor)
        setTintColorRes(toolbarView.ivControl, this.context, theme.iconColor)
        setTintColorRes(toolbarView.ivMenu, this.context, theme.iconColor)
        toolbarView.ivControl.layoutParams = FrameLayout.LayoutParams(dpToPxForView(toolbarView, 56), dpToPxForView(toolbarView, 56))
        // The back control is 56 by 56 dp, with 16 dp of padding passed through
        // ControlPaddingHelper.
        val paddedControl = ControlPaddingHelper.setControlPadding(toolbarView, 16, toolbarView.ivControl, dpToPxForView(toolbarView, 16), dpToPxForView(toolbarView, 16), dpToPxForView(toolbarView, 16))
        // Back taps go to a BackClickListener that holds this fragment.
        BackIconHelper.setupBackButton(toolbarView, paddedControl).setOnClickListener(BackClickListener(this))
        toolbarView.setTitle(getLocalizedString(this.context, R.string.edit_text))
        wrapper.addView(toolbarView)
        // The toolbar is also kept in the toolbarView field so the base class can reach it.
        this.toolbarView = toolbarView

        val check = AppCompatImageView(wrapper.context)
        val okParams = FrameLayout.LayoutParams(dpToPxForView(check, 56), dpToPxForView(check, 56))
        // FrameLayout draws its children in the order they are added, so the OK icon, added after
        // the toolbar, sits on top of the toolbar's end corner.
        okParams.gravity = Gravity.END
        check.layoutParams = okParams
        val pad = dpToPxForView(check, 16)
        check.setPadding(pad, pad, pad, pad)
        check.setImageResource(R.drawable.ic_check)
        setTintColorRes(check, this.context, theme.iconColor)
        wrapper.addView(check)
        this.ivOk = check

        val editText = AppCompatEditText(wrapper.context, null)
        val textParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // The 72 dp top margin is the 56 dp toolbar plus a 16 dp gap.
        textParams.topMargin = dpToPxForView(editText, 72)
        textParams.leftMargin = dpToPxForView(editText, 16)
        textParams.rightMargin = dpToPxForView(editText, 16)
        editText.layoutParams = textParams
        editText.hint = getLocalizedString(this.context, R.string.edit_text_hint)
        setTextColorRes(editText, theme.textColor)
        editText.setHintTextColor(ContextCompat.getColor(this.context, theme.hintColor))
        // Gravity.TOP starts the text at the top of the full-height field instead of in the
        // middle.
        editText.gravity = Gravity.TOP
        wrapper.addView(editText)
        this.editText = editText

        val divider = View(wrapper.context)
        val dividerParams = FrameLayout.LayoutParams(MATCH_PARENT, dpToPxForView(divider, 2))
        // The 2 dp divider begins at 56 dp, right under the toolbar, and is added last so it is
        // drawn above the other children.
        dividerParams.topMargin = dpToPxForView(divider, 56)
        divider.layoutParams = dividerParams
        divider.setBackgroundResource(R.drawable.pre_lollipop_elevation)
        wrapper.addView(divider)
        return wrapper
    }

    /**
     * This reads editText, so createView must have run before the view is destroyed.
     */
    override fun onDestroyView() {
        (this.activity as MainActivity).unregisterEditText(this.editText)
    }


    /**
     * 열려 있는 하단 메뉴(BottomMenuFragment)를 닫고, 전달받은 텍스트로 입력란을 채운 뒤
     * OK 버튼 탭 리스너를 등록한다.
     */
    override fun onViewCreated(view: View?, args: Bundle?) {
        // The view and the arguments are stored on the base class fields before the fields are
        // filled.
        this.contentView = view
        view?.isClickable = true
        this.arguments = args
        val pagerFragments = (activity as MainActivity).fragments

        run {
            var i = 0
            val size = pagerFragments.size
            while (i < size) {
                // Only the first fragment whose class is exactly BottomMenuFragment is removed;
                // subclasses don't match this check.
                if (pagerFragments[i].javaClass == BottomMenuFragment::class.java) {
                    (activity as MainActivity).removeFragment(pagerFragments[i], false, false)
                    break
                }
                i++
            }
        }
        if (args != null) {
            // A missing bundle, a missing key or a null value stored under "text" each leaves the
            // field empty.
            this.editText.setText(args.getString("text", "") ?: "")
        } else {
            this.editText.setText("")
        }
        // The listener is attached after the text is set, so OK taps always act on a filled field.
        this.ivOk.setOnClickListener(DelegatingClickListener(this))
    }

}
