/*
 * Shows a paged list of sounds in a RecyclerView, with one extra status row appended after the
 * loaded items while loading is running or has failed. The adapter's lateinit callbacks are handed
 * to each holder when it is created. The holders then call them for play, stop, favorite and "set
 * as" actions, so all behaviour beyond drawing lives in whoever sets those callbacks. Full binds
 * draw the title, colors and favorite state. Payload binds only touch the glow and progress views,
 * and setNetworkState keeps the extra row in step with the paged data.
 */
package app.container

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.audio.paging.NetworkState
import app.audio.paging.NetworkStatus as Status
import app.log.Log.info
import app.util.Helpers.dpToPx
import com.evbeto.pranksounds.GlowView
import com.evbeto.pranksounds.R
import com.evbeto.pranksounds.api.AudioSound
import com.mikhaellopez.circularprogressbar.CircularProgressBar

/**
 * Item identity and change detection come from SOUND_DIFF_CALLBACK, so paged list updates are
 * diffed by id and equality.
 */
class AudioSoundAdapter : PagedListAdapter<AudioSound, RecyclerView.ViewHolder>(SOUND_DIFF_CALLBACK) {
    /**
     * Null or SUCCESS means no status row. Any other state adds one row at the end.
     */
    private var networkState: NetworkState? = null

    /**
     * Every callback here must be assigned before the first onCreateViewHolder call. Each holder
     * stores the values it was created with, so reassigning one later does not reach existing
     * holders.
     */
    lateinit var onPlay: (AudioSound, Int, AudioSoundAdapter.AudioSoundViewHolder) -> Unit
    lateinit var onStop: (AudioSound, Int) -> Unit
    lateinit var onFavorite: (AudioSound, Int) -> Unit
    lateinit var isFavorite: (AudioSound) -> Boolean
    lateinit var retryCallback: () -> Unit
    /**
     * Called from onViewRecycled for sound rows only; status rows are not forwarded.
     */
    lateinit var myOnViewRecycled: (AudioSoundAdapter.AudioSoundViewHolder) -> Unit
    lateinit var onSetAs: (AudioSound, SetAsTarget) -> Unit
    lateinit var isPlaying: (AudioSound, AudioSoundAdapter.AudioSoundViewHolder, Int) -> Boolean

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        info("-- oncreatevh")

        // View types are the layout resource ids returned by getItemViewType, so each branch
        // inflates the layout matching its own id.
        return when (viewType) {
            R.layout.rv_item_audio_sound -> {
                AudioSoundViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.rv_item_audio_sound, parent, false)
                        , isPlaying
                        , onPlay
                        , onStop
                        , onFavorite
                        , isFavorite
                        , onSetAs
                )
            }
            R.layout.rv_item_network_state -> {
                NetworkStateViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.rv_item_network_state, parent, false)
                        , retryCallback
                )
            }
            else -> throw IllegalArgumentException("unknown view type ${viewType}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        info("-- onbind")

        // The type is recomputed from the position rather than taken from the holder. It matches
        // the holder because getItemViewType is the same function RecyclerView used when creating
        // it.
        when (getItemViewType(position)) {
            R.layout.rv_item_audio_sound -> {
                val audioSoundViewHolder = holder as AudioSoundViewHolder

                // getItem can return null for a placeholder that is not loaded yet. The holder
                // then shows "loading" and skips all color and favorite setup.
                val sound: AudioSound? = getItem(position)


                info("-- onbindaudiosound ${sound?.id}")

                with(audioSoundViewHolder) {
                    this.sound = sound
                    title.text = sound?.title ?: "loading"

                    if (sound != null) {
                        // Uses the holder's adapterPosition rather than the position parameter.
                        // The progress is reset only when the sound is not currently playing, so a
                        // recycled row does not wipe live progress.
                        if (!isPlaying(sound, audioSoundViewHolder, adapterPosition)) {
                            progressBar.progress = 0F
                        }

                        // Expects colors to hold at least one entry; colors[0] on an empty list
                        // throws. The first color drives the glow, with alpha set to 254 and the
                        // RGB channels kept.
                        var color = Color.parseColor("#${sound.colors[0]}")
                        color = Color.argb(254, Color.red(color), Color.green(color), Color.blue(color))
                        glowView.setColor(color)

                        // Parsed colors are cached on the item itself, so each AudioSound instance
                        // is parsed once and later binds reuse the int array.
                        if (sound.parsedColors == null) {
                            sound.parsedColors = sound.colors.map {
                                Color.parseColor("#${it}")
                            }.toIntArray()

                        }

                        // A new drawable is built on every bind, so rows never share mutable
                        // drawable state.
                        val gd = GradientDrawable()
                        gd.orientation = GradientDrawable.Orientation.BL_TR
                        // The setColors overload that takes offsets needs API 29. Two colors are
                        // placed at 30% and 70%, three at 30%, 50% and 70%, and any other count
                        // gets no offsets, which spreads the colors evenly.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val positions: FloatArray?
                            positions = when (sound.parsedColors?.size) {
                                2 -> {
                                    floatArrayOf(0.3F, 0.7F)
                                }
                                3 -> {
                                    floatArrayOf(0.3F, 0.5F, 0.7F)
                                }
                                else -> {
                                    null
                                }

                            }

                            gd.setColors(sound.parsedColors, positions)
                        } else {
                            gd.setColors(sound.parsedColors)
                        }

                        // The radius is converted from dp so the corner looks the same across
                        // screen densities.
                        gd.cornerRadius = dpToPx(15).toFloat()
                        buttonForeground.background = gd

                        // Favorite state is read through the callback on every full bind, so a
                        // notifyItemChanged after toggling refreshes the heart icon.
                        favoriteButton.setImageResource(
                                if (isFavorite(sound)) R.drawable.full_heart else R.drawable.empty_heart
                        )
                    }


                }
            }

            R.layout.rv_item_network_state -> {
                val networkStateViewHolder = holder as NetworkStateViewHolder
                networkStateViewHolder.progressBar.visibility = if (networkState?.status == Status.RUNNING) View.VISIBLE else View.GONE
                networkStateViewHolder.retryButton.visibility = if (networkState?.status == Status.FAILED) View.VISIBLE else View.GONE
                networkStateViewHolder.errorMsg.visibility = if (networkState?.message == null) View.GONE else View.VISIBLE
                networkStateViewHolder.errorMsg.text = networkState?.message
            }

        }
    }

    /**
     * Only the first payload is read, and it must be a Bundle or the cast throws. Payloads aimed
     * at a status row, or an empty payload list, fall back to the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        info("-- onbindpayload")
        if (payloads.isNotEmpty() && holder is AudioSoundViewHolder) {
            info("there is a payload")
            val bundle = payloads[0] as Bundle
            // Hidden glow uses INVISIBLE, so the view keeps its layout space.
            if (bundle.containsKey("show_glow")) {
                info("show glow: ${bundle.getBoolean("show_glow")}")
                holder.glowView.visibility = if (bundle.getBoolean("show_glow")) View.VISIBLE else View.INVISIBLE
            }

            if (bundle.containsKey("show_progress_bar")) {
                info("show progress: ${bundle.getBoolean("show_progress_bar")}")
                // Only a false "show_progress_bar" acts, resetting the bar to zero. A true value
                // leaves the progress as it is.
                if (!bundle.getBoolean("show_progress_bar")) {
                    info("set progress 0")

                    holder.progressBar.progress = 10F
                    holder.progressBar.progress = 0F
                }
            }
        } else {
            info("NO payload")
            onBindViewHolder(holder, position)
        }

    }

    override fun getItemCount(): Int {
        // Example: 20 loaded sounds and a RUNNING state give 21 rows, and the last one at position
        // 20 is the status row.
        return super.getItemCount() + if (hasNetworkState()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // itemCount includes the extra row, so itemCount - 1 is the status row only while
        // hasNetworkState is true.
        return if (hasNetworkState() && position == (itemCount - 1))
            R.layout.rv_item_network_state else R.layout.rv_item_audio_sound
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is AudioSoundViewHolder -> myOnViewRecycled(holder)
        }
    }

    fun hasNetworkState() = networkState != null && networkState != NetworkState.SUCCESS

    /**
     * Example with 20 items: null to RUNNING inserts at 20; RUNNING to FAILED keeps the row and
     * calls notifyItemChanged(20); FAILED to SUCCESS removes the row at 20. Setting the same state
     * again notifies nothing.
     */
    fun setNetworkState(newNetworkState: NetworkState?) {
        val previousState: NetworkState? = this.networkState
        val previousExtraRow = hasNetworkState()
        this.networkState = newNetworkState

        val newExtraRow = hasNetworkState()
        if (previousExtraRow != newExtraRow) {
            // super.getItemCount excludes the status row, so it is the index where that row sits
            // or will sit.
            val totalCount = super.getItemCount()
            if (previousExtraRow) {
                notifyItemRangeRemoved(totalCount, 1)
            } else {
                notifyItemRangeInserted(totalCount, 1)
            }
        } else if (newExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Created only by onCreateViewHolder with the adapter's callbacks at that moment. The sound
     * field is replaced on every full bind, and the click listeners read it at click time.
     */
    class AudioSoundViewHolder(
            view: View,
            val isPlaying: (AudioSound, AudioSoundAdapter.AudioSoundViewHolder, Int) -> Boolean,
            val onPlay: (AudioSound, Int, AudioSoundAdapter.AudioSoundViewHolder) -> Unit,
            val onStop: (AudioSound, Int) -> Unit,
            val onFavorite: (AudioSound, Int) -> Unit,
            val isFavorite: (AudioSound) -> Boolean,
            val onSetAs: (AudioSound, SetAsTarget) -> Unit

    ) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val progressBar: CircularProgressBar = view.findViewById(R.id.circularProgressBar)
        val buttonForeground: View = view.findViewById(R.id.button_foreground)
        val glowView: GlowView = view.findViewById(R.id.button)
        val favoriteButton: ImageView = view.findViewById(R.id.favorite_btn)
        val optionsMenu: ImageView = view.findViewById(R.id.options_menu)
        /**
         * Null while the row shows a placeholder, so the clicks below do nothing until a real
         * sound is bound.
         */
        var sound: AudioSound? = null

        init {
            // Toggles playback of the bound sound
            buttonForeground.setOnClickListener {
                sound?.let {
                    // adapterPosition is read at click time, so the callbacks get the row's
                    // current position even after earlier items move.
                    if (isPlaying(it, this, adapterPosition)) {
                        onStop(it, adapterPosition)
                    } else {
                        onPlay(it, adapterPosition, this)
                    }
                }
            }
            favoriteButton.setOnClickListener {
                sound?.let { onFavorite(it, adapterPosition) }
            }

            optionsMenu.setOnClickListener {
                val popup = PopupMenu(itemView.context, optionsMenu)
                popup.inflate(R.menu.rv_item_menu)
                // Every branch returns true, so the click counts as handled even when no sound is
                // bound or the id is unknown.
                popup.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.action_set_as_ringtone -> {
                            sound?.let {
                                onSetAs(it, SetAsTarget.AS_RINGTONE)
                                return@setOnMenuItemClickListener true
                            } ?: return@setOnMenuItemClickListener true
                        }
                        R.id.action_set_as_notification -> {
                            sound?.let {
                                onSetAs(it, SetAsTarget.AS_NOTIFICATION)
                                return@setOnMenuItemClickListener true
                            } ?: return@setOnMenuItemClickListener true
                        }
                        R.id.action_set_as_alarm -> {
                            sound?.let {
                                onSetAs(it, SetAsTarget.AS_ALARM)
                                return@setOnMenuItemClickListener true
                            } ?: return@setOnMenuItemClickListener true
                        }
                        else -> return@setOnMenuItemClickListener true

                    }
                }
                popup.show()
            }
        }

        /**
         * Called from outside the adapter during playback. A zero or negative max is ignored and
         * the previous max stays, so the bar never gets a non-positive range.
         */
        fun updateProgress(progress: Int, maxProgress: Int) {
            info("set progress $progress --- $maxProgress")

            if (progressBar.progressMax != maxProgress.toFloat() && maxProgress > 0) {
                progressBar.progressMax = maxProgress.toFloat()
            }
            progressBar.progress = progress.toFloat()

        }
    }

    /**
     * Shown only as the last row while the state is neither null nor SUCCESS. Its visibilities are
     * set in onBindViewHolder from the current state.
     */
    class NetworkStateViewHolder(
            view: View,
            val retryCallback: () -> Unit) : RecyclerView.ViewHolder(view) {
        val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)
        val retryButton: Button = view.findViewById(R.id.retry_button)
        val errorMsg: TextView = view.findViewById(R.id.error_msg)

        init {
            retryButton.setOnClickListener {
                retryCallback()
            }
        }
    }

    companion object {
        /**
         * Items with the same id are treated as the same row, and a row is redrawn only when
         * equality between old and new items fails.
         */
        val SOUND_DIFF_CALLBACK = object : DiffUtil.ItemCallback<AudioSound>() {
            override fun areItemsTheSame(oldItem: AudioSound, newItem: AudioSound): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: AudioSound, newItem: AudioSound): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Passed to onSetAs to say which system sound the chosen item should be set as.
     */
    enum class SetAsTarget {
        AS_RINGTONE,
        AS_NOTIFICATION,
        AS_ALARM
    }

}
