/*
 * A base bottom-sheet dialog fragment that draws its UI in a ComposeView built from
 * composeContent(). It exposes its child fragment manager, view lifecycle owner and a context
 * through the host interfaces. Once the view exists, onViewCreated runs the init, setup,
 * presenter-ready, bind-data and bind-listeners steps in that order inside one runCatching. A
 * throw in any step is logged and the remaining steps are skipped. Fragment changes go through
 * runInTransaction, which does nothing when no child manager can be obtained.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import app.core2.AddFragmentTransaction
import app.core2.AppGlobals
import app.core2.ResourceAccess
import app.core2.TransitionAnim
import app.drawing.logThrowable
import com.norvirio.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), FragmentHost, ResourceAccess {

    // The child fragment manager, or null when it cannot be obtained (e.g. fragment not attached)
    val safeFragmentManager: FragmentManager?
        get() = runCatching { childFragmentManager }.getOrNull()

    override fun fragmentManager(): FragmentManager? = safeFragmentManager

    /**
     * Returns null both when the child manager is unavailable and when no fragment sits in that
     * container id.
     */
    override fun fragmentAt(id: Int) : Fragment? = safeFragmentManager?.findFragmentById(id)

    override fun lifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    /**
     * Falls back from the fragment's context to its activity, then to the application, so a
     * Context is returned even when detached.
     */
    override val ctx: Context
        get() = context ?: activity ?: AppGlobals.getApplication()

    /**
     * Throws if the fragment is not attached, or if the activity is not a BaseActivity.
     */
    override fun activity(): BaseActivity = requireActivity() as BaseActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(ctx).apply {
            setTag(R.id.consume_window_insets_tag, false)
            // Ties disposal of the composition to the view tree lifecycle, so it follows the
            // fragment's view rather than window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(composeContent())
        }
    }

    override fun onDestroyView() {
        // Clears this fragment's ViewModelStore before the view is torn down, so its view models
        // are cleared each time the view is destroyed.
        viewModelStore.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runCatching {
            onInitViews()
            onSetupViews()
            // The presenter is told the view is ready only after views are initialised and set up,
            // and before data is bound.
            presenter().onViewReady()
            onBindData()
            onBindListeners()
        }.onFailure { onFailure -> onFailure.logThrowable() }
    }


    override fun runInTransaction(block: FragmentTransaction.() -> Unit) {
        safeFragmentManager?.let {
            val transaction = it.beginTransaction()
            block(transaction)
            // Committing with state loss allowed avoids an exception after state is saved, but
            // such changes can be lost on restore.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Goes through runInTransaction, so the add is silently dropped when the child manager is
     * unavailable.
     */
    override fun addFragment(containerId: Int, fragment: Fragment, transition: TransitionAnim?, addToBackStack : Boolean) = runInTransaction(
        AddFragmentTransaction(
        containerId = containerId,
        fragment = fragment,
        transition = transition,
        addToBackStack = addToBackStack
    )
    )

    /**
     * Lifecycle hooks default to no-ops; subclasses override only those they need.
     */
    open fun onInitViews() = Unit
    open fun onSetupViews() = Unit
    open fun onBindData() = Unit
    open fun onBindListeners() = Unit

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every entry of the child back stack; any
     * exception is swallowed without logging.
     */
    fun popBackStackSafely() {
        runCatching {
            safeFragmentManager?.let { manager ->
                manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

}
