/*
 * Message header with a required printer type; construction throws IllegalArgumentException when
 * messageID exceeds twelve characters.
 */
package nl.elridex.services.label.types

import org.joda.time.DateTime

case class MessageType(
  messageID: String = "1",
  messageTimeStamp: DateTime = DateTime.now,
  printerType: PrinterTypes.Value
) {
  require(messageID.length <= 12, "MessageID wrong length")
}
