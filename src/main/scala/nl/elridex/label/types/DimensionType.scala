package nl.elridex.label.types

import scala.language.implicitConversions

/*
<xs:complexType name="DimensionType">
<xs:sequence>
<xs:element name="Height" type="xs:decimal" minOccurs="0"/> decimal(20)
<xs:element name="Length" type="xs:decimal" minOccurs="0"/> decimal(20)
<xs:element name="Volume" type="xs:decimal" minOccurs="0"/> decimal(20)
<xs:element name="Weight" type="xs:decimal"/> decimal(20)
<xs:element name="Width" type="xs:decimal" minOccurs="0"/> decimal(20)
</xs:sequence>
</xs:complexType>
*/

case class DimensionType (Height: Option[Int] = None, Length: Option[Int] = None,
                          Volume: Option[Int] = None, Weight: Int, Width: Option[Int] = None) {
  // Each optional value passes when None; otherwise its decimal string, minus sign included, must
  // be at most 20 characters, so 1500 counts 4.
  require (Height.forall(_.toString.length <= 20), "Height wrong length")
  require (Length.forall(_.toString.length <= 20), "Length wrong length")
  require (Volume.forall(_.toString.length <= 20), "Volume wrong length")
  // Weight is the one mandatory field, so it is checked without Option.
  require (Weight.toString.length <= 20, "Weight wrong length")
  require (Width.forall(_.toString.length <= 20), "Width wrong length")
}
