package container

/** A screen that may use a back press itself: true when it did, false lets its host close it. */
interface Dismissible {
    fun canClose(): Boolean
}
