/*
 * A ViewModel base whose Context comes from Koin injection. It exposes viewModelScope under
 * several names, and every accessor returns that same scope, which is cancelled when the view
 * model is cleared.
 */
package app.dialogs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core2.ResourceAccess
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseComposeView : ViewModel(), ResourceAccess, KoinComponent {

    private val contextLazy : Context by inject()

    override val ctx: Context
        get() = contextLazy

    val coroutineScope: CoroutineScope
        get() = viewModelScope

    /** The same scope, under the names the view models call it by. */
    fun scope(): CoroutineScope = viewModelScope

    val viewScope: CoroutineScope
        get() = viewModelScope

    /**
     * The coroutineScope property getter already takes the JVM name getCoroutineScope, so this
     * function needs a different one.
     */
    @JvmName("coroutineScopeOf")
    fun getCoroutineScope(): CoroutineScope = viewModelScope
}
