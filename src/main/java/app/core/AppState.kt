/*
 * Holds one shared enabled flag, false until set, in a lazily built instance.
 */
package app.core

class AppState() {
    var enabled = false

    fun isEnabled() = enabled

    companion object {
        @Volatile
        private var instance: AppState? = null

        fun getInstance(): AppState {
            return instance ?: synchronized(this) {
                // The second null check under the lock stops two racing threads from each creating
                // an instance.
                instance ?: AppState().also { instance = it }
            }
        }
    }
}
