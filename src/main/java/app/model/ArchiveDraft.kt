package app.model

/** A help-centre category a support request is filed under. */
typealias ArchiveDraft = SupportCategoryModel
