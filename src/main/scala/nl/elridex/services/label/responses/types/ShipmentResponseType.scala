/*
 * Groups one shipment's barcode, delivery product code, labels and warnings, with an optional
 * down-partner barcode and down-partner ID; the label and warning sequences may be empty.
 */
package nl.elridex.services.label.responses.types

case class ShipmentResponseType(barcode: String,
                                downPartnerBarcode: Option[String],
                                downPartnerID: Option[String],
                                labels: Seq[LabelResponseType],
                                productCodeDelivery: String,
                                warnings: Seq[WarningResponseType])
