package com.lorravo.androcket_extensions

import android.content.ContextWrapper
import android.view.View

/** The context of [view], as the ContextWrapper the image loading and menu helpers take. */
class ViewContextWrapper(view: View) : ContextWrapper(view.context)
