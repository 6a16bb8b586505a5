/*
 * Inflates the favorites layout, checks that its three required child views exist, and wires a
 * three-column grid list to a sound adapter and to view models shared with the activity.
 * onCreateView must run first, because onViewCreated, onActivityCreated and onPause all read
 * binding with !!, and onDestroyView clears it again. The first visible position is saved into
 * favoritesViewModel.lastPosition on pause and restored in onActivityCreated. The stop button
 * starts hidden and then follows the playing count. Set-as requests from the adapter are turned
 * into SetAsType values and passed to favoritesViewModel.
 */
package com.evbeto.pranksounds.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evbeto.pranksounds.R
import com.evbeto.pranksounds.api.AudioSound
import app.container.AudioSoundAdapter
import app.auth.live.LoginViewModel
import app.favorites.AudioPlayerViewModel
import app.favorites.FavoritesViewModel
import app.favorites.SetAsType
import app.scroll.AcceptAllSounds
import app.scroll.FavoritesRefreshStateObserver
import app.scroll.FavoriteBindAction
import app.scroll.FavoriteHolderAction
import app.scroll.FavoriteToggleAction
import app.scroll.FavoriteUpdateAction
import app.scroll.FavoritesAuthObserver
import app.scroll.FavoritesClearClickListener
import app.scroll.FavoritesNetworkObserver
import app.scroll.FavoritesPagedListObserver
import app.scroll.FavoritesRefreshListener
import app.scroll.FavoritesRemoveAction
import app.scroll.FavoritesRetryAction
import app.ui.binding.AppBarListBinding

class FavoritesFragment : Fragment() {

  companion object {

    /**
     * Used only as the threshold for playingCount, so any count above 0 shows the stop button.
     */
    const val DEFAULT_INDEX = 0
  }

  /**
   * Holds a value only between onCreateView and onDestroyView, so the fragment does not keep views
   * that have already been destroyed.
   */
  @JvmField var binding: AppBarListBinding? = null
  /**
   * Activity-scoped, so lastPosition and the observed data survive when this fragment's view is
   * recreated.
   */
  val favoritesViewModel: FavoritesViewModel by activityViewModels()
  val loginViewModel: LoginViewModel by activityViewModels()
  val audioPlayerViewModel: AudioPlayerViewModel by activityViewModels()
  /**
   * Created once for each fragment instance and kept across view recreations, so onViewCreated
   * assigns its callbacks again every time.
   */
  @JvmField val adapter: AudioSoundAdapter = AudioSoundAdapter()
  /**
   * Maps each of the three handled adapter targets to the matching SetAsType and forwards the
   * sound unchanged.
   */
  private val setAsCallback: (AudioSound, AudioSoundAdapter.SetAsTarget) -> Unit =
    { sound, setAsType ->
      when (setAsType) {
        AudioSoundAdapter.SetAsTarget.AS_RINGTONE -> {
          favoritesViewModel.requestSetAs(
            sound,
            SetAsType.AS_RINGTONE
          )
        }
        AudioSoundAdapter.SetAsTarget.AS_NOTIFICATION -> {
          favoritesViewModel.requestSetAs(
            sound,
            SetAsType.AS_NOTIFICATION
          )
        }
        AudioSoundAdapter.SetAsTarget.AS_ALARM -> {
          favoritesViewModel.requestSetAs(
            sound,
            SetAsType.AS_ALARM
          )
        }
      }
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view: View = inflater.inflate(R.layout.fragment_favorites, container, false)
    // Tracks the view id that is looked up, to report it when missing
    var missingId = R.id.fav_audio_list
    // The lookups are nested so a failure at any step leaves missingId naming that view; for
    // example, if the list is found but the button is not, it names fav_stop_button.
    val list: RecyclerView? = view.findViewById(R.id.fav_audio_list)
    if (list != null) {
      missingId = R.id.fav_stop_button
      val fab: FloatingActionButton? = view.findViewById(R.id.fav_stop_button)
      if (fab != null) {
        missingId = R.id.fav_swipe_refresh
        val refresh: SwipeRefreshLayout? = view.findViewById(R.id.fav_swipe_refresh)
        if (refresh != null) {
          // The cast requires the layout root to be a CoordinatorLayout, otherwise a
          // ClassCastException is thrown.
          val binding = AppBarListBinding(
            view as CoordinatorLayout,
            list,
            fab,
            refresh
          )
          this.binding = binding
          binding.fab.hide()
          return binding.rootView
        }
      }
    }
    // Reached only when one of the three lookups returned null.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    binding!!.list.scrollToPosition(favoritesViewModel.lastPosition)
  }

  override fun onPause() {
    super.onPause()
    // The cast relies on the GridLayoutManager set in onViewCreated; RecyclerView returns -1 here
    // when no item is visible.
    favoritesViewModel.lastPosition =
      (binding!!.list.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val list: RecyclerView = binding!!.list
    list.layoutManager = GridLayoutManager(
      context,
      3
    )
    adapter.onSetAs = setAsCallback

    adapter.retryCallback = FavoritesRetryAction(this)
    adapter.isPlaying = FavoriteBindAction(this)
    adapter.onPlay = FavoriteUpdateAction(this)
    adapter.onStop = FavoriteToggleAction(this)
    adapter.myOnViewRecycled = FavoriteHolderAction(this)

    list.adapter = adapter
    // Bound to viewLifecycleOwner, so each observer is removed when the view is destroyed and is
    // not stacked up on recreation.
    favoritesViewModel.soundPages.observe(
      viewLifecycleOwner,
      FavoritesPagedListObserver(this, list)
    )
    favoritesViewModel.networkState.observe(
      viewLifecycleOwner,
      FavoritesNetworkObserver(this)
    )

    binding!!.fab.setOnClickListener(FavoritesClearClickListener(this))

    adapter.onFavorite = FavoritesRemoveAction(this)
    adapter.isFavorite = AcceptAllSounds.INSTANCE

    val refresh: SwipeRefreshLayout = binding!!.refresh
    favoritesViewModel.refreshState.observe(
      viewLifecycleOwner,
      FavoritesRefreshStateObserver(refresh)
    )

    refresh.setOnRefreshListener(FavoritesRefreshListener(this))

    loginViewModel.authState.observe(
      viewLifecycleOwner,
      FavoritesAuthObserver(this)
    )

    audioPlayerViewModel.playingCount.observe(
      viewLifecycleOwner,
      { count ->
        if (count > DEFAULT_INDEX) {
          binding!!.fab.show()
        } else {
          binding!!.fab.hide()
        }
      }
    )
  }
}
