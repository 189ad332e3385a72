package container

import androidx.fragment.app.Fragment
import app.dialogs.DialogComposeView

/** Presenter of a container screen: remembers the child fragment it shows, if any. */
abstract class ContainerFragmentBase : DialogComposeView() {
    var currentFragment: Fragment? = null
}
