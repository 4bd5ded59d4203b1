/*
 * Shows gallery images as RecyclerView cells, with at most one checked after a tap. items holds
 * each path with its selection flag. A tap calls select, which clears the other flags, sets the
 * tapped one, updates path and redraws only the changed positions through notifyItemChanged.
 * onBindViewHolder reads the flag to show or hide the check icon.
 */
package cards

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewExtensionsKt
import com.briravik.flashcardpro.R

/**
 * Square cells of gallery images. A tap selects one image (marked with a check) and keeps its
 * path in [path], which the picker's OK button crops.
 */
class ImageGridAdapter : RecyclerView.Adapter<ImageGridAdapter.Holder>() {
    @JvmField val items = ArrayList<Item>()
    @JvmField var callback: Callback? = null
    /**
     * Empty until a cell is tapped; each tap overwrites it with the newly selected item's path.
     */
    @JvmField var path: String = ""

    class Item(@JvmField val path: String, @JvmField var selected: Boolean = false)

    interface Callback {
        fun onImagePicked(path: String)
    }

    class Holder(view: View, val image: ImageView, val check: ImageView) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val cell = FrameLayout(parent.context)
        // Each cell is as tall as half the parent's width, e.g. 540px for a 1080px parent. Before
        // the parent is laid out its width is 0, so 160dp is used instead.
        val side = parent.width / 2
        cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (side > 0) side else ViewExtensionsKt.dpToPxForView(parent, 160))
        val image = AppCompatImageView(parent.context)
        image.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        cell.addView(image)
        val check = AppCompatImageView(parent.context)
        val margin = ViewExtensionsKt.dpToPxForView(parent, 8)
        check.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END).apply { setMargins(margin, margin, margin, margin) }
        check.setImageResource(R.drawable.ic_check_circle)
        cell.addView(check)
        val holder = Holder(cell, image, check)
        cell.setOnClickListener {
            // The position is read at tap time because holders are reused for other rows.
            // NO_POSITION, seen while the adapter is updating, is ignored.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) select(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        ViewExtensionsKt.loadImage(holder.image, item.path)
        holder.check.visibility = if (item.selected) View.VISIBLE else View.GONE
    }

    private fun select(position: Int) {
        for (i in items.indices) {
            if (items[i].selected && i != position) {
                items[i].selected = false
                notifyItemChanged(i)
            }
        }
        items[position].selected = true
        path = items[position].path
        notifyItemChanged(position)
    }
}
