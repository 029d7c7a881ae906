/*
 * Defines the SOAPAction header, which is rendered only in requests with the given action string
 * as its value; the companion supplies the header name and builds the header when parsing a value.
 */
package nl.elridex.soap

import akka.http.scaladsl.model.headers.{ModeledCustomHeader, ModeledCustomHeaderCompanion}

import scala.util.Try

final class SoapActionHeader(action: String) extends ModeledCustomHeader[SoapActionHeader] {
  override def renderInRequests(): Boolean = true
  override def renderInResponses(): Boolean = false
  override val companion = SoapActionHeader
  override def value(): String = action
}

object SoapActionHeader extends ModeledCustomHeaderCompanion[SoapActionHeader] {
  override val name = "SOAPAction"
  override def parse(action: String) = Try(new SoapActionHeader(action))
}
