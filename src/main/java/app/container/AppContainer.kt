/*
 * Declares the repository and server API the app depends on, and lazily builds one shared
 * ServerApiProvider from the application context, returning that same instance on every later
 * call.
 */
package app.container

import android.app.Application
import android.content.Context
import app.audio.paging.AudioRepository
import com.evbeto.pranksounds.api.ServerApi

interface AppContainer {

    // repository-level classes
    val repository: AudioRepository
    val serverApi: ServerApi

    companion object {
        private val lock = Any()
        private var instance: AppContainer? = null
        fun getInstance(context: Context): AppContainer {
            // Locking keeps concurrent first calls from creating two instances.
            synchronized(lock){
                if (instance == null){
                    instance = ServerApiProvider(context.applicationContext as Application)
                }
                return instance!!
            }
        }

    }
}
