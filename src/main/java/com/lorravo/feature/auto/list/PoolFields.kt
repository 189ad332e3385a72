package com.lorravo.feature.auto.list

import app.model.Chapter

internal val Chapter.position get() = location

/** The icon name, which tells the pool's speed or that it is out of order. */
internal val Chapter.status get() = iconName()
