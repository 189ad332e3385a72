/*
 * Holds a factory lambda that creates a Fragment on demand.
 */
package navigation.router

import androidx.fragment.app.Fragment

class FragmentProvider(val factory: () -> Fragment)
