package bundle

import android.os.Bundle
import navigation.Navigator
import navigation.args.RouteArgs

/** The route arguments that intent extras or fragment arguments carry, if any. */
fun Bundle.toParameters(): RouteArgs? = getParcelable(Navigator.ARGS)
