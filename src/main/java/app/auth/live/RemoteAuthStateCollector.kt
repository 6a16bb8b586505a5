package app.auth.live

import androidx.lifecycle.LiveDataScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CancellationException

internal class RemoteAuthStateCollector(
        private val session: FirebaseUser?,
        private val owner: LoginViewModel
) {

    suspend fun collect(value: LiveDataScope<LoginViewModel.AuthState>) {
        // Only a verified token or a null session emits a state; other paths leave authState
        // unchanged.
        if (session != null) {
            // Retrieve this user's token
            val token = owner.getIdTokenForUser(session)

            // Pass it to the back end
            if (token == null) {
                FirebaseAuth.getInstance().signOut()
            } else {
                // A thrown verification counts as unverified and takes the same branch as a failed
                // response; a cancelled one rejected nothing and signs no one out.
                val verified = try {
                    // and wait for a response
                    owner.serverApiLazy.value.verifyIdToken(token)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }

                if (verified?.success == true) {
                    // If the response was successful, then we are done.
                    // Otherwise, the firebase session is dropped.
                    value.emit(LoginViewModel.AuthState.AUTHENTICATED)
                } else {
                    FirebaseAuth.getInstance().signOut()
                }
            }
        } else {
            // finally emits UNAUTHENTICATED even if signOut throws.
            try {
                owner.audioRepository.signOut()
            } finally {
                value.emit(LoginViewModel.AuthState.UNAUTHENTICATED)
            }
        }
    }
}
