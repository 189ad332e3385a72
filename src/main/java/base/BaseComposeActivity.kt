package base

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import ui.LoaderConfig

/** A compose screen whose [content] and [viewModel] are properties; [observeTheme] loads its feature first. */
abstract class BaseComposeActivity : BaseActivity() {
    abstract val viewModel: DialogComposeView
    abstract val content: @Composable () -> Unit
    open val loaderConfig: LoaderConfig get() = LoaderConfig.create()

    /** Runs before the screen is built, so the feature's Koin modules are there for [viewModel]. */
    open fun observeTheme() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        observeTheme()
        super.onCreate(savedInstanceState)
    }

    override fun presenter(): DialogComposeView = viewModel

    override fun composeContent(): @Composable () -> Unit = content
}
