/*
 * Lets this package's files call app.model.Chapter FavoritePool.
 */
package model

typealias FavoritePool = app.model.Chapter
