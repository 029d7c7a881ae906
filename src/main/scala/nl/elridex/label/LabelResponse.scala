package nl.elridex.label

import nl.elridex.label.LabelResponse._

/**
 * Holds merged labels and per-shipment responses side by side; neither sequence is checked for
 * being non-empty. The capitalised field names stand as written, so renaming one changes what any
 * field-name-based mapping sees.
 */
case class LabelResponse(MergedLabels: Seq[MergedLabelType], ResponseShipments: Seq[ShipmentResponseType])

/**
 * The nested types live here and are imported at the top so the constructor above can name them
 * unqualified.
 */
object LabelResponse {

  /**
   * @param ProductCodeDelivery Product code
   * @param Labels              The label(s) returned for this shipment
   * @param Barcode             Barcode that identifies this shipment
   * @param Warnings            Warnings that were generated during processing of the request for this shipment
   */
  case class ShipmentResponseType(ProductCodeDelivery: String, Labels: Seq[LabelResponseType], Barcode: String, Warnings: Seq[WarningResponseType])

  /**
   * @param ProductCodeDelivery Product code
   * @param Labels              The label(s) that were merged
   * @param Warnings            Warnings that were generated during processing of the request for all merged shipments
   * @param Barcodes            All barcodes that were merged
   */
  case class MergedLabelType(ProductCodeDelivery: String, Labels: Seq[LabelResponseType], Warnings: Seq[WarningResponseType], Barcodes: Seq[String])

  /**
   * @param Content     The label in the format that was requested
   * @param ContentType The type of content that was requested
   * @param Labeltype   The label type that was requested
   */
  case class LabelResponseType(Content: String, ContentType: Option[String], Labeltype: String)

  /**
   * @param Code        Warning code
   * @param Description Warning message
   */
  case class WarningResponseType(Code: String, Description: String)

}
