package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import utils.ScreenConfig

/** The views of a screen built in code; [root] is what the screen shows. */
interface ScreenUi {
    val root: View
}

/**
 * A screen of views built in code ([binding]) rather than compose: its feature's dependencies are loaded
 * first ([initDependencies]), then the views are shown and set up ([onCreateViews]).
 */
abstract class BaseActivity : FragmentActivity() {
    abstract val binding: ScreenUi
    abstract val viewModel: BaseViewModel
    abstract val screenConfig: ScreenConfig

    /** The part of the screen kept clear of the system bars when [screenConfig] asks it. */
    abstract val container: View

    open fun initDependencies() = Unit

    abstract fun onCreateViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        initDependencies()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        container.fitsSystemWindows = screenConfig.fitsSystemWindows
        onCreateViews()
    }
}
