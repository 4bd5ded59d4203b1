package app.animator

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The item animator of the quiz card list.
 */
class ListItemAnimator : DefaultItemAnimator()
