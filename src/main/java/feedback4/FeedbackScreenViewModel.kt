package feedback4

import androidx.lifecycle.t0_2

/**
 * Holds no state or behaviour of its own beyond what the base class provides.
 */
class FeedbackScreenViewModel : t0_2()
