/*
 * Stores the repository's fetched hearts result as the view model's hearts state.
 */
package app.favorites

class FetchNumHeartsCoroutine(private val viewModel: FavoritesViewModel) {
    suspend fun fetch(){
        viewModel.heartsState.value = viewModel.repository.fetchNumHearts()
    }
}
