package app.model

/** The kind of community feedback a pool's feedback list is filtered on. */
enum class SortOrder { CHECKIN, REPORT, COMMENT }
