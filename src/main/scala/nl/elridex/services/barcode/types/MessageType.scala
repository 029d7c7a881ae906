package nl.elridex.services.barcode.types

import org.joda.time.DateTime

/**
 * messageID: ID of message to Barcode WebService. MANDATORY, LENGTH: [1-12]
 * messageTimeStamp: Timestamp of message. MANDATORY
 * @param messageId 1-12 chars - The ID of the message
 * @param messageTimeStamp The timestamp of the message
 */
case class MessageType(messageId: String = "1", messageTimeStamp: DateTime = DateTime.now()) {
  // The default "1" passes this check. The default timestamp is taken anew for each instance
  // built.
  require(messageId.length >= 1 && messageId.length <= 12, "MessageId should have a length of 1 - 12")
}
