/*
 * Holds a username and password pair, both as plain strings.
 */
package nl.elridex.security

case class UsernameToken(username: String, password: String)
