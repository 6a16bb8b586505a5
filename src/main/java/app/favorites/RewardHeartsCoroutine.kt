package app.favorites

import androidx.lifecycle.viewModelScope
import app.audio.paging.Resource
import app.audio.paging.ResourceStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * retries counts earlier failed attempts; starting from 0 this allows 4 requests in total.
 */
class RewardHeartsCoroutine(private val viewModel: FavoritesViewModel, private val amount: Int, private val retries:Int) {

    // starts reward in the view model's scope, so Java callers need not be coroutines
    fun launch() = viewModel.viewModelScope.launch { reward() }

    // modifies the viewModel heartsState to have improved value
    suspend fun reward(){
        // posts the value to the server and returns the status so we can update our value
        when(val result = viewModel.repository.rewardHearts(amount).status){
            ResourceStatus.ERROR->{
                // tries again after an error, capped to 3 retries
                if(retries >= 3)
                    return
                // waits 3 seconds and tries again
                delay(3000)
                // The retry runs in a new viewModelScope coroutine; this call does not wait for
                // it.
                viewModel.viewModelScope.launch { RewardHeartsCoroutine(viewModel, amount, retries+1).reward() }
                return
            }
            ResourceStatus.SUCCESS -> {
                // this means our server value updated
                val value = viewModel.heartsState.value
                // Skipped while no count is loaded; otherwise 10 hearts plus amount 5 gives 15.
                value?.data?.let{
                    // adapting the number of hearts to our new value
                    viewModel.heartsState.value = Resource(ResourceStatus.SUCCESS, it+amount, null)
                }
                return
            }
            ResourceStatus.LOADING -> {
                // intentionally blank
            }
        }

    }
}
