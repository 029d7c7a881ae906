package nl.elridex.label.types

import scala.language.implicitConversions

/*
<xs:complexType name="GroupType">
<xs:sequence>
<xs:element name="GroupCount" type="xs:int" minOccurs="0"/>           num 3
<xs:element name="GroupSequence" type="xs:int" minOccurs="0"/>    num 3
<xs:element name="GroupType" type="xs:int" minOccurs="0"/>           num 2
<xs:element name="MainBarcode" type="xs:string" minOccurs="0"/> num 11-15
</xs:sequence>
</xs:complexType>
*/

case class GroupType (groupCount: Option[Int], groupSequence: Option[Int], groupType: Option[Int], mainBarcode: Option[String]) {
  require (groupCount.forall(_.toString.length <= 3), "GroupCount wrong length")
  require (groupSequence.forall(_.toString.length <= 3), "GroupSequence wrong length")
  // Exactly two characters: 10 to 99 pass, 7 fails, and -5 passes through its sign.
  require (groupType.forall (_.toString.length == 2), "GroupType wrong length")
  // Inclusive range of 11 to 15 characters.
  require (mainBarcode.forall(mb => mb.toString.length >= 11 && mb.toString.length <= 15), "MainBarcode wrong length")
}
