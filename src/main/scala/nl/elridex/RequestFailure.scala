/*
 * Text of a failed request, returned as the Left of the client's calls.
 */
package nl.elridex

case class RequestFailure(message: String)
