package app.dalrotix

import app.comments.CommentListener

/** Callbacks of the pool selector: a pool picked by its index, or the close button, which goes back to the map. */
interface PoolListListener : CommentListener {
    fun onPoolClicked(index: Int)

    fun finishWithResult()

    override fun onDismissed() = finishWithResult()

    override fun onSubmitted() = finishWithResult()
}
