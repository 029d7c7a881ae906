/*
 * Reads a barcode service reply into a BarcodeResponse holding the trimmed Barcode text.
 */
package nl.elridex.services.barcode.xml

import nl.elridex.services.barcode.responses._
import nl.elridex.xml.ElriDexFromXmlTransformers

import scala.xml.NodeSeq

trait ElriDexBarcodeFromXmlTransformers extends ElriDexFromXmlTransformers{

  def barcodeFromXml(xml:NodeSeq):Option[BarcodeResponse] = {
    for {
      // Deep search finds the element inside any envelope and uses the first match; with no match
      // the result is None.
      resp <- (xml \\ "GenerateBarcodeResponse").headOption
    } yield BarcodeResponse (
        (resp \ "Barcode").text.trim
      )
  }
}
