/*
 * Pairs a SecurityHeader with a GenerateBarcode command as one immutable request value.
 */
package nl.elridex.services.barcode.commands

import nl.elridex.security.SecurityHeader

case class BarcodeRequest(security: SecurityHeader,
                          command: GenerateBarcode)
