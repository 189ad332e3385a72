/*
 * Send and skip callbacks wired to the ReviewActions buttons.
 */
package app.review.ui

interface ReviewActionListener {
    fun onSend()
    fun onSkip()
}
