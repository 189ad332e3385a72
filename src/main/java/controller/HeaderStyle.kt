package controller

/** How a sheet's head is drawn: on the sheet's surface. */
enum class HeaderStyle { SURFACE }
