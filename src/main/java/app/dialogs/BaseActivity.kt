/*
 * Provides the shared base for the app's activities. onCreate applies theme and enter transition,
 * restores a saved user, restarts the app through LoadingActivity when the saved router identity
 * no longer matches, registers permission launchers, installs a ComposeView holding the subclass's
 * composeContent(), then calls the init hooks in a fixed order. The same instance acts as
 * FragmentHost, PermissionHost and MediaPickerHost, so fragment transactions, permission requests
 * and EasyImage picking all run through it. onSaveInstanceState writes the two bundle keys that
 * onCreate reads back, and onResume routes deep links through DeepLinkRouter.
 */
package app.dialogs

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.analytics.ListenerDispatcher
import auth.SetLoginInvoke
import auth.SetLoginUC
import app.core2.GrantedCallbackFunction
import app.core2.MediaPickerHost
import app.core2.MultiPermissionResultHandler
import app.core2.PermissionCallback
import app.core2.PermissionHost
import app.core2.PermissionRequestAction
import app.core2.SinglePermissionResultHandler
import app.core2.CameraPickAction
import app.core2.ImageResizer
import app.core2.AddSharedElementsTransaction
import app.core2.AddFragmentTransaction
import app.core2.PermissionRationaleCheck
import app.core2.ResourceAccess
import app.core2.TransitionAnim
import app.drawing.CameraPermissions
import app.drawing.DrawingCleaner
import app.extensions.logThrowable
import app.util.helpers.collectForViewModel
import pl.aprilapps.easyimage.EasyImage
import pl.aprilapps.easyimage.ChooserType
import app.model.AuthenticatedUserModel
import app.navigation.RouterIdentity
import app.remote.SettingsService
import app.route.DeepLinkRouter
import app.session.UserSession
import app.usecases.ChargesLocalStore
import app.usecases.GetUserPassUC
import app.usecases.collectResult
import utils.ScreenUtils
import com.lorravo.feature.loading.presentation.LoadingActivity
import java.io.File
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

/**
 * Subclasses supply composeContent() and presenter() from FragmentHost and may override the init
 * hooks, themeRes(), transitions and onBackRequested().
 */
abstract class BaseActivity : FragmentActivity(), FragmentHost, PermissionHost, MediaPickerHost {

    /**
     * Built once per instance from Koin's SettingsService and ChargesLocalStore; observeEvents
     * invokes it when an EmptyResult event arrives.
     */
    internal val repositories = GetUserPassUC(getKoin().get<SettingsService>(), getKoin().get<ChargesLocalStore>())
    /**
     * Enter animations are applied in onCreate and exit animations in finish().
     */
    open val transitions: TransitionAnim = TransitionAnim.none

    /**
     * Used in onCreate to re-apply a user restored from the saved bundle; its scope runs that
     * login.
     */
    private val userRepository: SetLoginUC = getKoin().get()

    /**
     * Created enabled and never disabled here, so every back press from the dispatcher goes to
     * onBackRequested instead of the default handling.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackRequested()
        }
    }

    override fun onResume() {
        super.onResume()
        // The intent's own URI is routed once; intent.data is cleared before routing so later
        // resumes do not repeat it.
        intent.data?.toString()?.let { uri -> intent.data = null; DeepLinkRouter.route(activity(), uri) }
        // A route queued while no activity could take it is cleared, then routed: a screen that cannot take it either keeps it again.
        DeepLinkRouter.pendingRoute?.let { deepLink ->
            DeepLinkRouter.pendingRoute = null
            DeepLinkRouter.route(activity(), deepLink)
        }
    }

    /**
     * Holds the PermissionRationaleCheck passed to setPendingCallback; resultCallback reads it
     * back.
     */
    var booleanCallback: ((Boolean) -> Unit)? = null
    /**
     * Null until onCreate registers the multiple-permission launcher; permissionsLauncher exposes
     * it.
     */
    var mediaLauncher: ActivityResultLauncher<Array<String>>? = null
    override var filesCallback: ((List<File>) -> Unit)? = null
    /**
     * Replaced on each pickFiles call and shared through pickerConfig; onActivityResult hands
     * results to it only while it is non-null.
     */
    @JvmField
    var imagePicker: EasyImage? = null

    /**
     * Reached through backCallback; subclasses override it to keep the screen open or close
     * differently.
     */
    open fun onBackRequested() = finish()

    open fun initState() {

    }

    open fun initViews() {

    }

    open fun initData() {

    }

    open fun observeEvents() {
        // Each collector reacts to one event type from the view models: an ActivityAction runs its
        // lambda on this activity, a ConfigHolder shows its config here, and an EmptyResult
        // reloads the user pass.
        collectForViewModel(ActivityAction::class) { action -> action.action(this) }
        collectForViewModel(ConfigHolder::class) { holder -> holder.config.show(this) }
        // The use case runs on the lifecycle scope, so it stops with the activity; failures are
        // dropped by IgnoreThrowable and success goes to UserUpdateHandler.instance.
        collectForViewModel(EmptyResult::class) { result ->
            repositories().collectResult(
                lifecycle.coroutineScope,
                IgnoreThrowable,
                UserUpdateHandler.instance
            )
        }

    }

    open fun initListeners() {

    }

    override fun activity(): BaseActivity = this

    override val mediaHelper: BaseActivity get() = this

    override val activity2: ComponentActivity get() = this

    override fun lifecycleOwner(): LifecycleOwner = this

    override val lifecycleOwner: LifecycleOwner get() = this

    override val ctx: Context
        get() = this

    /**
     * Delegates to imagePicker, so reading or assigning pickerConfig uses the same field.
     */
    override var pickerConfig: EasyImage? by ::imagePicker

    override val resultCallback: ((Boolean) -> Unit)?
        get() = booleanCallback

    /**
     * Assigning to booleanCallback works because PermissionRationaleCheck is a (Boolean) -> Unit;
     * a new callback replaces any earlier one.
     */
    override fun setPendingCallback(callback: PermissionRationaleCheck) {
        booleanCallback = callback
    }

    override val permissionsLauncher: ActivityResultLauncher<Array<String>>? get() = mediaLauncher

    /**
     * Returns null instead of throwing if supportFragmentManager cannot be obtained; callers then
     * skip their work, for example getFragmentCount returns 0 and runInTransaction commits
     * nothing.
     */
    override fun fragmentManager(): FragmentManager? {
        var manager: FragmentManager? = null
        try {
            manager = supportFragmentManager
        } catch (e: Throwable) {
        }
        return manager
    }

    override fun fragmentAt(id: Int): Fragment? = fragmentManager()?.findFragmentById(id)

    override fun runInTransaction(block: FragmentTransaction.() -> Unit) {
        // allowStateLoss lets the commit go through even after onSaveInstanceState, at the cost
        // that such a change may not be restored with the saved state.
        fragmentManager()?.commit(allowStateLoss = true) { block() }
    }

    override fun showFragment(
        containerViewId: Int,
        fragment: Fragment,
        transition: TransitionAnim?,
        sharedElements: List<View>?
    ) {
        // AddSharedElementsTransaction is passed as the transaction block, so it runs with the
        // transaction as receiver.
        runInTransaction(AddSharedElementsTransaction(containerViewId, fragment, transition, sharedElements))
    }

    override fun addFragment(containerId: Int, fragment: Fragment, transition: TransitionAnim?, addToBackStack: Boolean) =
        runInTransaction(AddFragmentTransaction(containerId, fragment, transition, addToBackStack))

    fun resourceText(resId: Int, quantity: Int?, vararg args: String): String {
        return ResourceAccess.ResourceHelpers.getPluralString(this, resId, 1, *args)
    }

    override fun requestPermission(
        permission: String,
        callback: PermissionCallback
    ): Unit? {

        // A single permission goes through the same list-based flow as requestPermissions.
        return requestPermissions(listOf(permission), callback)
    }

    override fun pickFiles(
        name: String?,
        multiple: Boolean,
        immediate: Boolean,
        callback: ((List<File>) -> Unit)?
    ) {
        // Replaces any callback left from an earlier pick.
        filesCallback = callback
        val activity = activity()
        // A new picker replaces any earlier one on each call: it offers camera and gallery, keeps
        // images out of the public gallery and allows several files only when multiple is true; a
        // null name gives an empty chooser title.
        imagePicker = EasyImage.Builder(activity)
            .setChooserTitle(name.orEmpty())
            .setFolderName("pictures")
            .allowMultiple(multiple)
            .setChooserType(ChooserType.CAMERA_AND_GALLERY)
            .setCopyImagesToPublicGalleryFolder(false)
            .build()
        // Picking starts only through the permission flow; CameraPickAction receives this host and
        // the immediate flag.
        requestPermissions(CameraPermissions.permissions, CameraPickAction(this, immediate))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // While a picker is set, every activity result is also offered to it; super always
        // receives it. Picker errors are logged, not rethrown.
        val picker = imagePicker
        if (picker != null) {
            try {
                picker.handleActivityResult(requestCode, resultCode, data, activity(), ImageResizer(this))
            } catch (e: Throwable) {
                logThrowable(e)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Same cleanup as finish(), but it calls FragmentActivity.finish directly, so subclass
     * overrides of finish() are bypassed and no exit animation is set.
     */
    fun finishCompletely() {
        DrawingCleaner.release(this)
        viewModelStore.clear()
        super.finish()
    }

    /**
     * Releases drawing resources and clears the view models before finishing; the exit animation
     * pair from transitions is applied right after super.finish(), where the platform expects it.
     */
    override fun finish() {
        DrawingCleaner.release(this)
        viewModelStore.clear()
        super.finish()
        overridePendingTransition(transitions.popExitAnim, transitions.exitAnim)
    }

    /**
     * When non-null, onCreate applies this style before super.onCreate.
     */
    open fun themeRes(): Int? {
        return null
    }

    fun requestPermissions(
        permissions: List<String>,
        callbackContext: PermissionCallback,
    ): Unit? {
        // CameraPermissions.request gets the list as missingPermissions plus separate handlers for
        // the missing and granted outcomes, both wrapping the same callbackContext; its result is
        // returned as is.
        return CameraPermissions.request(
            context = activity(),
            missingPermissions = permissions,
            onMissing = PermissionRequestAction(callbackContext, this, permissions),
            onGranted = GrantedCallbackFunction(callbackContext)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback) // register callback

        // Transition and theme are set before super.onCreate; setTheme must precede content
        // creation to take effect.
        overridePendingTransition(transitions.enterAnim, transitions.popEnterAnim)
        themeRes()?.let { setTheme(it) }
        super.onCreate(savedInstanceState)

        // restore user purely from saved bundle
        if (UserSession.getUser() == null) {
            // API 33 and later use the typed getParcelable overload; older levels fall back to the
            // deprecated untyped one, both reading the key onSaveInstanceState writes.
            val savedUser: AuthenticatedUserModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState?.getParcelable("authenticatedUser", AuthenticatedUserModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState?.getParcelable("authenticatedUser")
            }
            savedUser?.let {
                // The login is applied in a coroutine on userRepository.scope, so the session may
                // not hold the user yet when onCreate continues.
                userRepository.scope.launch { SetLoginInvoke(userRepository, savedUser).invoke() }
            }
        }

// restore persisted identity, or null if none
        val persistedRouterIdentity: Int? = savedInstanceState?.getInt("Router-Identity")
// current identity as Int
        val currentRouterIdentity: Int = System.identityHashCode(RouterIdentity.value)

        // A different hash means RouterIdentity.value is no longer the object present when the
        // state was saved; the app then restarts at LoadingActivity in a fresh task and the
        // process exits, so nothing after this runs.
        if (persistedRouterIdentity != null && persistedRouterIdentity != currentRouterIdentity) {
            val newIntent = Intent(this, LoadingActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(newIntent)
            exitProcess(0)
        }

        // Content draws edge to edge, behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Launchers must be registered before the activity starts, which is why this happens in
        // onCreate.
        activity().registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            SinglePermissionResultHandler(this)
        )

        // This launcher is the one permissionsLauncher returns; MultiPermissionResultHandler
        // receives the grant results.
        mediaLauncher = this.activity().registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            MultiPermissionResultHandler(this)
        )

        run {
            val composeContent = composeContent()
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val rootView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
            // A ComposeView already at the content root is reused with the new content, otherwise
            // a new one is created and set as the content view.
            val existingView = rootView.getChildAt(0)

            (existingView as? ComposeView)
                ?.apply {
                    // No explicit parent context, so the composition is driven by the window's own
                    // recomposer.
                    setParentCompositionContext(null)
                    setContent(composeContent)
                }
                ?: ComposeView(this).apply {
                    setParentCompositionContext(null)
                    setContent(composeContent)

                    val decor = window.decorView
                    // Ensure the DecorView has the lifecycle owners
                    if (decor.findViewTreeLifecycleOwner() == null)  {
                        decor.setViewTreeLifecycleOwner(this@BaseActivity)
                    }
                    if (decor.findViewTreeViewModelStoreOwner() == null) {
                        decor.setViewTreeViewModelStoreOwner(this@BaseActivity)
                    }
                    if (decor.findViewTreeSavedStateRegistryOwner() == null) {
                        decor.setViewTreeSavedStateRegistryOwner(this@BaseActivity)
                    }

                    setContentView(this, layoutParams)
                }
        }

        // On phones the screen is locked to portrait, except on API 26 and 29 where the requested
        // orientation is left unchanged; other devices keep theirs.
        ScreenUtils.isPhone().let {
            if(it){
                if((Build.VERSION.SDK_INT == Build.VERSION_CODES.O) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q)) { }
                else this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
            else it
        }

        // Let the subclass init views / bindings
        initViews()
        initData()


        // Hook order: views and data first, then the presenter is told the view is ready, and only
        // then are view model events collected, state initialised and listeners attached.
        presenter().onViewReady()
        observeEvents()
        initState()
        initListeners()
    }

    /**
     * Writes the two keys onCreate reads: the current user, only when one exists, and the identity
     * hash of RouterIdentity.value.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Persist auth data only when the user exists
        UserSession.userLazy.value?.let { authenticatedUser ->
            outState.putParcelable("authenticatedUser", authenticatedUser)
        }

// store identity as Int
        outState.putInt("Router-Identity", System.identityHashCode(RouterIdentity.value))
    }

    override fun onStart() {
        super.onStart()
        // Clear pending notifications whenever an activity becomes visible.
        NotificationManagerCompat.from(this).cancelAll()
    }

    override fun onDestroy() {
        // Every listener in ListenerDispatcher is stopped whenever any activity is destroyed,
        // including on recreation.
        ListenerDispatcher.listeners.forEach { it.stop() }
        super.onDestroy()
    }

    companion object

}
