/*
 * A click listener for the drawing screen, where the fixed actionId picks what each tap does. The
 * undo and redo branches share the drawingView's strokes and undone lists: undo moves the newest
 * stroke from strokes to undone, and redo moves it back. The three width branches retint the width
 * buttons and set the pen width. The clear branch starts ClearTask and reports back to the
 * fragment through a callback, and any unmatched id opens the colour picker.
 */
package app.cardeditor

import android.os.Bundle
import android.view.View
import app.image.DrawingView
import app.ui.setTintColorRes
import com.briravik.flashcardpro.features.MainActivity

/**
 * actionId is fixed when the listener is built, so each button needs its own instance; ids 0 to 5
 * have their own branches and any other value falls through to the colour picker.
 */
class DrawToolClickListener(
    private val fragment: DrawFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            // 반복(redo) 스택에 있는 가장 최근 획을 다시 적용 (Redo)
            1 -> {
                val drawingView = fragment.drawingView
                val mainStrokes = drawingView.strokes
                val redoStrokes = drawingView.undone
                // An empty redo list makes the tap do nothing; for example, strokes [a, b] and
                // undone [c] become strokes [a, b, c] and undone [].
                if (redoStrokes.size > 0) {
                    val last = redoStrokes[redoStrokes.size - 1]
                    mainStrokes.add(last)
                    redoStrokes.removeAt(redoStrokes.size - 1)
                    // invalidate schedules a redraw of the view after the lists have changed.
                    drawingView.invalidate()
                    drawingView.onStrokesChanged()
                }
            }

            // 캔버스 지우기 (비동기 ClearTask 실행)
            2 -> {
                val drawingView = fragment.drawingView
                val localFragment = fragment
                drawingView.ClearTask(object : DrawingView.ClearCallback {
                    override fun onClearFinished() {
                        // onCanvasCleared runs only once ClearTask reports completion through the
                        // callback.
                        localFragment.onCanvasCleared()
                    }
                }).execute()
            }

            // 되돌리기 (Undo) - 메인 스트로크의 마지막 획을 redo 스택으로 이동
            0 -> {
                val drawingView = fragment.drawingView
                val mainStrokes = drawingView.strokes
                val redoStrokes = drawingView.undone
                // Undo on an empty stroke list does nothing; otherwise, for example, strokes [a,
                // b] and undone [] become strokes [a] and undone [b].
                if (mainStrokes.size > 0) {
                    // dirty is set only in the undo branch, before the stroke moves; redo and the
                    // width changes leave it alone.
                    drawingView.dirty = true
                    drawingView.invalidate()
                    val last = mainStrokes[mainStrokes.size - 1]
                    redoStrokes.add(last)
                    mainStrokes.removeAt(mainStrokes.size - 1)
                    drawingView.invalidate()
                    drawingView.onStrokesChanged()
                }
            }

            // 굵은 펜 선택 (두께 16dp)
            5 -> {
                // The three width branches mirror each other: only the chosen button gets
                // selectedColor, the other two go back to iconColor, and then the width is set in
                // dp.
                setTintColorRes(fragment.thinButton, fragment.context, fragment.theme.iconColor)
                setTintColorRes(fragment.mediumButton, fragment.context, fragment.theme.iconColor)
                setTintColorRes(fragment.thickButton, fragment.context, fragment.theme.selectedColor)
                fragment.drawingView.setPaintWidthDp(16)
            }

            // 중간 두께 펜 선택 (두께 8dp)
            4 -> {
                setTintColorRes(fragment.thinButton, fragment.context, fragment.theme.iconColor)
                setTintColorRes(fragment.mediumButton, fragment.context, fragment.theme.selectedColor)
                setTintColorRes(fragment.thickButton, fragment.context, fragment.theme.iconColor)
                fragment.drawingView.setPaintWidthDp(8)
            }

            // 얇은 펜 선택 (두께 2dp)
            3 -> {
                setTintColorRes(fragment.thinButton, fragment.context, fragment.theme.selectedColor)
                setTintColorRes(fragment.mediumButton, fragment.context, fragment.theme.iconColor)
                setTintColorRes(fragment.thickButton, fragment.context, fragment.theme.iconColor)
                fragment.drawingView.setPaintWidthDp(2)
            }

            // 색상 선택 (색상 선택 다이얼로그 열기)
            else -> {
                // The cast requires the host activity to be MainActivity, or it throws
                // ClassCastException.
                val parent = fragment.activity as MainActivity
                val dialog = ColorPickerFragment()
                val bundle = Bundle()
                // The picker gets its options through savedState rather than arguments, with the
                // value 3 under the key "type".
                bundle.putInt("type", 3)
                dialog.savedState = bundle
                // The drawing fragment is registered to receive the colour picked in this dialog.
                dialog.drawColorListener = fragment
                parent.addFragment(dialog, true)
            }
        }
    }
}
