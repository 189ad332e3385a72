/*
 * Converts the fragment's arguments with toParameters on each call; throws when either is null.
 */
package navigation.router

import androidx.fragment.app.Fragment
import bundle.toParameters

class FragmentArgsSupplier(
    private val fragment: Fragment
) : () -> Any? by { fragment.arguments!!.toParameters()!! }
