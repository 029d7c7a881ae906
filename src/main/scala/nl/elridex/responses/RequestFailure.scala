/*
 * Reply that carries a single failure message as plain text.
 */
package nl.elridex.responses

case class RequestFailure(message: String) extends ElriDexResponse
