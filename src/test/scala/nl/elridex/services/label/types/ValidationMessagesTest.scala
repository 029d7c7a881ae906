/*
 * Checks that validation in the label types rejects bad fields with an IllegalArgumentException
 * whose message names the field.
 */
package nl.elridex.services.label.types

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class ValidationMessagesTest {
  private val receiver = AddressType(AddressTypes.Receiver, city = "Utrecht", companyName = None, countryCode = "NL",
    firstName = None, houseNr = "1", houseNrExt = None, name = "Jansen", street = "Dorpsstraat", zipCode = "1234AB")

  /**
   * build is taken by name so it first runs inside assertThrows; the trailing unit makes the block
   * an Executable, and the thrown message is returned.
   */
  private def failure(build: => Any): String =
    assertThrows(classOf[IllegalArgumentException], () => { build; () }).getMessage

  private def shipment(downPartnerLocation: Option[String] = None, reference: Option[String] = None) =
    ShipmentType(Seq(receiver), barcode = "3SABCD123456789", dimension = DimensionType(weight = 1000),
      downPartnerLocation = downPartnerLocation, productCodeDelivery = "3085", reference = reference)

  @Test
  def messagesNameTheFieldThatFailed(): Unit = {
    // An 11-character DownPartnerLocation and a 35-character Reference are both too long; a
    // product option whose value is out of range reports a wrong length.
    assertEquals("requirement failed: DownPartnerLocation too long", failure(shipment(downPartnerLocation = Some("12345678901"))))
    assertEquals("requirement failed: Reference length too long", failure(shipment(reference = Some("x" * 35))))
    assertEquals("requirement failed: Option wrong length", failure(ProductOptionType(Some(118), Some(1000))))
  }
}
