/*
 * Holds a SOAP reply's XML body together with a success flag.
 */
package nl.elridex.soap

import scala.xml.NodeSeq

case class SoapResponse(success: Boolean, xml: NodeSeq)
