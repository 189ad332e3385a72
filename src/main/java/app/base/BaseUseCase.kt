package app.base

/**
 * Base of the app's use cases. Subclasses pass a classId; nothing reads it.
 */
abstract class BaseUseCase(classId: Int = 0)
