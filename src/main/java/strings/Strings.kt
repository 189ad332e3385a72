/*
 * Gives the text.Strings type a name in this package.
 */
package strings

typealias Strings = text.Strings
