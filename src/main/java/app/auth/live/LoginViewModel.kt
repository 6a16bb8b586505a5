package app.auth.live

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations.switchMap
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.container.AppContainer
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.FirebaseUser
import com.evbeto.pranksounds.api.ServerApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

/**
 * This class is the model for the screen that handles authentication,
 * i.e. returning the user from logged out to logged in
 */
class LoginViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Resolved right away in init, since AuthUserLiveData needs it.
     */
    val serverApiLazy: Lazy<ServerApi> = lazy { AppContainer.getInstance(application).serverApi }

    internal val audioRepository = AppContainer.getInstance(application).repository

    val authState: LiveData<AuthState>

    init {
        val firebaseAuth = AuthUserLiveData(serverApiLazy.value)
        // Each new Firebase user starts a fresh collector; distinctUntilChanged keeps repeated
        // states from reaching observers.
        authState = switchMap(firebaseAuth) { firebaseUser ->
            liveData<AuthState>(
                    context = viewModelScope.coroutineContext,
                    timeoutInMs = DEFAULT_TIMEOUT_MS
            ) { RemoteAuthStateCollector(firebaseUser, this@LoginViewModel).collect(this) }
        }.distinctUntilChanged()
    }

    /**
     * Retrieves the 'signed-in' User's ID token to pass to the back-end
     * to get verified.
     */
    suspend fun getIdTokenForUser(user: FirebaseUser?): String? {
        return try {
            // false reuses the cached token unless expired; a null user throws here and, like any
            // failure, yields null.
            val result = user!!.getIdToken(false).await()
            result.token
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Launches the firebase sign in activity.
     */
    fun launchSignIn(fragment: Fragment, requestCode: Int) {
        val providers = arrayListOf(
                AuthUI.IdpConfig.EmailBuilder().build(),
                AuthUI.IdpConfig.GoogleBuilder().build()
        )
        val signInIntentBuilder = AuthUI.getInstance().createSignInIntentBuilder()
        signInIntentBuilder.setAvailableProviders(providers)
        fragment.startActivityForResult(signInIntentBuilder.build(), requestCode)
    }

    /**
     * Whether the current remote authentication state is AUTHENTICATED.
     */
    fun isAuthenticated() = authState.value == AuthState.AUTHENTICATED

    companion object {
        /**
         * The liveData block keeps running this long after its last observer leaves, then is
         * cancelled.
         */
        private const val DEFAULT_TIMEOUT_MS = 5_000L
    }

    enum class AuthState {
        AUTHENTICATED,
        UNAUTHENTICATED
    }
}
