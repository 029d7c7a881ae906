/*
 * Wraps a single username token as the content of a security header.
 */
package nl.elridex.security

case class SecurityHeader(usernameToken: UsernameToken)
