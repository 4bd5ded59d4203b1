/*
 * Builds the deck screen inside a DrawerLayout and keeps the shown list in step with the mode and
 * label filter. createView makes the toolbar, set list, shadow and button as content, plus the
 * label drawer; onViewCreated creates and injects the presenter; onResume asks it for labels and,
 * through loadSets, for the sets that mode and label call for. The presenter answers through
 * showSets and showLabels, which rebuild the adapters' menus with list indices as menu ids, and
 * the click listeners map those ids back into sets and labels. Mode changes come from the app bar
 * menu through onCustomEvent, label changes from the drawer.
 */
package app.setlist

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cardeditor.DismissDialogListener
import app.cardeditor.SetDbListener
import app.cardeditor.SetDetailFragment
import app.menu.CircularRevealFragment
import app.menu.MenuAdapter
import app.menu.MenuItem
import app.menu.OnMenuItemSelectedListener
import app.sets.labels.LabelListItem
import app.settings.SettingsFragment
import app.ui.base.BaseFragment
import app.ui.bottommenu.BottomMenu
import app.ui.createAlertDialog
import app.ui.dpToPxForView
import app.ui.getLocalizedString
import app.theme2.UiColors
import app.ui.setBackgroundColorRes
import app.ui.setSelectableBackgroundBorderless
import app.ui.setTextColorRes
import app.ui.setTintColorRes
import app.widget.ToolbarView
import com.briravik.flashcardpro.R
import com.briravik.flashcardpro.core.db.tables.SetDb
import com.briravik.flashcardpro.features.MainActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The deck list: the sets of the current mode (0 active, 1 archive, 2 trash), a drawer of labels
 * that filters the active sets, an add / empty-trash button and the app bar menu.
 */
class SetListFragment : BaseFragment(), SetListView, SetDbListener {

    class State {
        /**
         * Chooses which presenter call loadSets makes, the title, the button icon and which
         * entries getAppBar offers.
         */
        var mode = 0
    }

    val state = State()
    lateinit var presenter: SetListPresenter
    /**
     * The same object as presenter, so reading it before onViewCreated fails like presenter does.
     */
    val viewModel: SetListPresenter get() = presenter
    lateinit var drawerLayout: DrawerLayout
    lateinit var header: ToolbarView
    lateinit var fab: FloatingActionButton
    val setsAdapter = MenuAdapter(BottomMenu())
    val labelsAdapter = MenuAdapter(BottomMenu())
    /**
     * The list last shown; its indices are the menu ids of setsAdapter rows, which the row
     * listener turns back into sets[menuId].
     */
    var sets: List<SetDb> = emptyList()
    /**
     * Indexed the same way for the drawer rows.
     */
    var labels: List<LabelListItem> = emptyList()
    // The drawer label the active sets are filtered by, if any.
    var label: String? = null
    /**
     * Holds only what setPosition last stored and getPosition hands back.
     */
    var listPosition = 0

    override fun createView(context: Context): View {
        drawerLayout = DrawerLayout(context)
        val content = FrameLayout(context)
        content.setBackgroundColorRes(theme.backgroundColor)

        header = ToolbarView(context)
        // The 56 height matches the top margin of the list and the shadow, so both start just
        // under the toolbar.
        header.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, header.dpToPxForView(56))
        header.setBackgroundColorRes(theme.toolbarColor)
        header.tvTitle.setTextColorRes(theme.toolbarTextColor)
        val padding = header.dpToPxForView(16)
        header.ivControl.setPadding(padding, padding, padding, padding)
        header.ivControl.setImageResource(R.drawable.ic_label)
        header.ivControl.setTintColorRes(context, theme.toolbarIconColor)
        header.ivControl.setSelectableBackgroundBorderless()
        header.ivControl.setOnClickListener(OpenDrawerClickListener(this))
        header.addView(header.ivControl)
        header.ivMenu.setPadding(padding, padding, padding, padding)
        header.ivMenu.setImageResource(android.R.drawable.ic_menu_more)
        header.ivMenu.setTintColorRes(context, theme.toolbarIconColor)
        header.ivMenu.setSelectableBackgroundBorderless()
        // The overflow icon opens the app bar menu as a separate fragment.
        header.ivMenu.setOnClickListener { showAppBarMenu() }
        content.addView(header)

        val rv = RecyclerView(context)
        // MenuAdapter writes its rows in the theme's resText, the text colour of card surfaces.
        rv.setBackgroundColorRes(UiColors.cardBackground)
        rv.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            topMargin = rv.dpToPxForView(56)
        }
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        setsAdapter.listener = OnMenuItemSelectedListener { onSetClicked(sets[it.menuId]) }
        rv.adapter = setsAdapter
        content.addView(rv)

        // Added after the list, so the FrameLayout draws this strip over the list's top edge.
        val shadow = View(context)
        shadow.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, shadow.dpToPxForView(2)).apply {
            topMargin = shadow.dpToPxForView(56)
        }
        shadow.setBackgroundResource(R.drawable.pre_lollipop_elevation)
        content.addView(shadow)

        fab = FloatingActionButton(context)
        val fabSize = fab.dpToPxForView(56)
        // Placed in the bottom end corner, 16 from each edge.
        fab.layoutParams = FrameLayout.LayoutParams(fabSize, fabSize, Gravity.BOTTOM or Gravity.END).apply {
            val margin = fab.dpToPxForView(16)
            setMargins(margin, margin, margin, margin)
        }
        fab.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, theme.accentColor))
        fab.setColorFilter(ContextCompat.getColor(context, theme.fabIconColor), PorterDuff.Mode.SRC_IN)
        fab.setImageResource(R.drawable.ic_add)
        fab.setOnClickListener(CardActionClickListener(this, 0))
        content.addView(fab)
        // DrawerLayout takes its first child as the main content and a child with START gravity as
        // the sliding panel.
        drawerLayout.addView(content, DrawerLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        val drawer = RecyclerView(context)
        drawer.setBackgroundColorRes(UiColors.cardBackground)
        drawer.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        labelsAdapter.listener = OnMenuItemSelectedListener { onLabelClicked(labels[it.menuId]) }
        drawer.adapter = labelsAdapter
        // 280 wide, sliding in from the start edge.
        drawerLayout.addView(drawer, DrawerLayout.LayoutParams(drawer.dpToPxForView(280), MATCH_PARENT, GravityCompat.START))
        return drawerLayout
    }

    override fun onViewCreated(view: View?, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        presenter = SetListPresenter(this)
        component.injectSetListPresenter(presenter)
        // setTitle writes into header, so createView must have run first.
        setTitle(R.string.app_name)
    }

    /**
     * Shows the current mode: its title, the button's icon and its sets.
     */
    fun showWithoutAnimation() {
        // Switching mode drops the drawer filter, so the new mode lists all its sets.
        label = null
        when (state.mode) {
            0 -> setTitle(R.string.app_name)
            1 -> setTitle(R.string.archive)
            else -> setTitle(R.string.trash)
        }
        // In trash the button shows a close icon instead of add.
        fab.setImageResource(if (state.mode == 2) R.drawable.ic_close else R.drawable.ic_add)
        loadSets()
    }

    private fun loadSets() {
        // The local copy lets the label branch below use it as non-null, which a mutable property
        // does not allow.
        val label = label
        // Mode comes before the label: in archive or trash the label is ignored, and in mode 0
        // label "Verbs" gives searchSets("Verbs").
        when {
            state.mode != 0 -> presenter.fetchSets(state.mode)
            label != null -> presenter.searchSets(label)
            else -> presenter.loadSets()
        }
    }

    override fun onResume() {
        // Also runs when a set screen closes, since the list and the labels may have changed there.
        presenter.loadLabels()
        loadSets()
    }

    override fun onStop() {
        // Clears both references the presenter holds to this screen.
        presenter.attachedView = null
        presenter.view = null
    }

    private fun onSetClicked(set: SetDb) {
        // A set in trash asks whether to put it back; any other set opens its detail screen.
        if (set.isTrash) {
            val dialog = createAlertDialog(requireContext()) { it.setTitle(set.title) }
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getLocalizedString(requireContext(), R.string.yes),
                PutBackSetClickListener(this, set, dialog))
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getLocalizedString(requireContext(), R.string.no),
                DismissDialogListener(dialog, 0))
            dialog.show()
        } else {
            SetDetailFragment().apply {
                // Passed under "id", the key the set screens read their set from.
                savedState = Bundle().apply { putLong("id", set.id) }
                listener = this@SetListFragment
            }.let {
                (activity as MainActivity).showFragment(it, true)
            }
        }
    }

    private fun onLabelClicked(label: LabelListItem) {
        // Labels filter only active sets, so choosing one switches to mode 0 and shows the label
        // as the title.
        state.mode = 0
        this.label = label.title
        header.setTitle(label.title)
        fab.setImageResource(R.drawable.ic_add)
        drawerLayout.closeDrawer(GravityCompat.START)
        loadSets()
    }

    override fun getAppBar(): BottomMenu {
        val menu = BottomMenu()
        // Offers only the views not on screen; "sets" also appears under a label filter as the way
        // back to the full list. Mode 0 without a label gives archive, trash and settings; mode 2
        // gives sets, archive and settings.
        if (state.mode != 0 || label != null) menu.addEntry(MENU_SETS, getLocalizedString(requireContext(), R.string.app_name))
        if (state.mode != 1) menu.addEntry(MENU_ARCHIVE, getLocalizedString(requireContext(), R.string.archive))
        if (state.mode != 2) menu.addEntry(MENU_TRASH, getLocalizedString(requireContext(), R.string.trash))
        menu.addEntry(MENU_SETTINGS, getLocalizedString(requireContext(), R.string.settings))
        return menu
    }

    private fun showAppBarMenu() {
        val location = IntArray(2)
        header.ivMenu.getLocationInWindow(location)
        // The centre of the overflow icon in window coordinates: an icon at x 1000 and 56 wide
        // gives 1028.
        val menu = CircularRevealFragment(getAppBar(), (location[0] + header.ivMenu.width / 2).toFloat(),
            (location[1] + header.ivMenu.height / 2).toFloat())
        menu.listener = OnMenuItemSelectedListener {
            (activity as MainActivity).popFragment(false, false)
            onCustomEvent(it)
        }
        (activity as MainActivity).addFragment(menu, false)
    }

    override fun onCustomEvent(item: MenuItem?) {
        // A null item or an unknown id does nothing.
        when (item?.menuId) {
            MENU_SETTINGS -> (activity as MainActivity).showFragment(SettingsFragment(), true)
            MENU_SETS, MENU_ARCHIVE, MENU_TRASH -> {
                // The item is non-null here, since its id matched a menu constant, and that id
                // becomes the new mode.
                state.mode = item!!.menuId
                CardActionClickListener(this, 1).onClick(header.ivMenu)
            }
        }
    }

    override fun onSetDeleted(set: SetDb) {
        // A deleted or restored set changes the current mode's list, so it is fetched again.
        loadSets()
    }

    override fun onSetRestored(set: SetDb) {
        loadSets()
    }

    override fun onTrashCleared() {
        // Clears the list directly without asking the presenter.
        showSets(emptyList())
    }

    override fun showSets(sets: List<SetDb>) {
        this.sets = sets
        // The whole menu is replaced, with each set's index as its id and its title as the text.
        setsAdapter.menu = BottomMenu().apply { sets.forEachIndexed { i, set -> addEntry(i, set.title) } }
        setsAdapter.notifyDataSetChanged()
    }

    override fun showLabels(labels: List<LabelListItem>) {
        this.labels = labels
        labelsAdapter.menu = BottomMenu().apply { labels.forEachIndexed { i, label -> addEntry(i, label.title) } }
        labelsAdapter.notifyDataSetChanged()
    }

    override fun hideProgress() {
    }

    override fun getPosition(): Int = listPosition

    override fun setPosition(position: Int) {
        listPosition = position
    }

    override fun setTitle(title: Int) {
        header.setTitle(getLocalizedString(requireContext(), title))
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        // Menu ids equal the mode they switch to.
        const val MENU_SETS = 0
        const val MENU_ARCHIVE = 1
        const val MENU_TRASH = 2
        /**
         * 3 matches no mode, so this entry opens settings instead of changing state.mode.
         */
        const val MENU_SETTINGS = 3
    }
}
