/*
 * Turns a label-service XML response into a LabelResponse. fromLabelResponse takes the first
 * ResponseShipments element and maps each direct ResponseShipment child to a shipment. Each
 * shipment gathers its Label and Warning elements at any depth. Required fields become empty
 * strings when their element is missing; optional fields become None when absent or blank.
 */
package nl.elridex.services.label.xml

import nl.elridex.services.label.responses._
import nl.elridex.services.label.responses.types._
import nl.elridex.xml.ElriDexFromXmlTransformers
import scala.xml.NodeSeq

trait ElriDexLabelFromXmlTransformers extends ElriDexFromXmlTransformers {
  private[this] def labelFromXml(elem: NodeSeq) = LabelResponseType(
    content                 = (elem \ "Content").text.trim,
    contentType             = (elem \ "Contenttype").headOption.map(_.text.trim).filter(_.nonEmpty),
    labelType               = (elem \ "Labeltype").text.trim
  )

  private[this] def warningFromXml(elem: NodeSeq) = WarningResponseType(
    code                    = (elem \ "Code").text.trim,
    description             = (elem \ "Description").text.trim
  )

  /**
   * The barcode is taken untrimmed, unlike the other text fields.
   */
  private[this] def labelShipmentFromXml(elem: NodeSeq) = ShipmentResponseType(
    barcode                 = (elem \ "Barcode").text,
    downPartnerBarcode      = (elem \ "DownPartnerBarcode" ).headOption.map(_.text.trim).filter(_.nonEmpty),
    downPartnerID           = (elem \ "DownPartnerID").headOption.map(_.text.trim).filter(_.nonEmpty),
    labels                  = (elem \\ "Label").map(labelFromXml),
    productCodeDelivery     = (elem \ "ProductCodeDelivery").text.trim,
    warnings                = (elem \\ "Warning").map(warningFromXml)
  )

  /**
   * Returns None when no ResponseShipments element exists anywhere in elem.
   */
  def fromLabelResponse(elem: NodeSeq): Option[LabelResponse] =
    (elem \\ "ResponseShipments").headOption.map { it => LabelResponse(
      shipments               = (it \ "ResponseShipment").map(labelShipmentFromXml)
  ) }
}
