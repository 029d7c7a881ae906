package nl.elridex.label.types

import org.joda.time.DateTime

import scala.language.implicitConversions

/*
<xs:complexType name="MessageType">
<xs:sequence>
<xs:element name="MessageID" type="xs:string" default="1">                  //  an2..12
<xs:element name="MessageTimeStamp" type="xs:dateTime" default-"">  //  utc time without millisecond
<xs:element name="Printertype" type="xs:string"/>
</xs:sequence>
</xs:complexType>
*/

case class MessageType (MessageID: String = "1",
                         MessageTimeStamp: DateTime = DateTime.now(), Printertype: PrinterTypes.Value) {
  // Only an upper bound of 12 characters; the default "1" passes, and a longer ID throws
  // IllegalArgumentException.
  require (MessageID.length <= 12, "MessageID wrong length")
}
