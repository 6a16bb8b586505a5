package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager

// scrolls the list back to its first visible item
class FavoritesFirstVisibleScrollTask(private val owner: FavoritesPagedListObserver): Runnable {
    override fun run(){
        // Throws unless a LinearLayoutManager is set.
        val manager = (owner.recyclerView.layoutManager as LinearLayoutManager)
        // Returns -1 when no item is laid out, as with an empty list.
        when(val position = manager.findFirstVisibleItemPosition()){
            -1 -> {
                // no visible item, nothing to scroll to
            }
            else -> owner.recyclerView.scrollToPosition(position)
        }
    }
}
