/*
 * Tells a debug build from a release build.
 */
package app.core2

enum class BuildType { DEBUG, RELEASE }
