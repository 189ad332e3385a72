package app.pass.menu

/** Maps the current values of the six state flows behind the pass page to the page state. */
typealias PageStateTransform = (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
