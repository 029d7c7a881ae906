/*
 * Groups message, customer and barcode values into one immutable command, compared by all three
 * fields.
 */
package nl.elridex.services.barcode.commands

import nl.elridex.services.barcode.types._

case class GenerateBarcode(message: MessageType,
                           customer: CustomerType,
                           barcode: BarcodeType)
