/*
 * Declares an empty Android ViewModel with no state or behaviour of its own.
 */
package feedback4

import androidx.lifecycle.ViewModel

class FeedbackScreenViewModel : ViewModel()
