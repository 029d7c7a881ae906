/*
 * Turns label and barcode requests into XML with the transformer traits and checks the resulting
 * elements by path. labelXml builds one fixed label request, varying only the confirm flag and
 * optional customs. The label tests check which operation the SOAP Body names, that None fields
 * are left out, how codes are zero-padded, and where customs sit. The barcode test checks the
 * security header, the timestamp format and the command fields.
 */
package nl.elridex.xml

import nl.elridex.security.{SecurityHeader, UsernameToken}
import nl.elridex.services.barcode.commands.{BarcodeRequest, GenerateBarcode}
import nl.elridex.services.barcode.types.{BarcodeType, CustomerType => BarcodeCustomer, MessageType => BarcodeMessage}
import nl.elridex.services.barcode.xml.ElriDexBarcodeToXmlTransformers
import nl.elridex.services.label.commands.{GenerateLabelCommand, GenerateLabelRequest}
import nl.elridex.services.label.types._
import nl.elridex.services.label.xml.ElriDexLabelToXmlTransformers
import org.joda.time.DateTime
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class ToXmlTransformersTest {
  /**
   * Both requests use the same header; the barcode test checks how its username and password are
   * written.
   */
  private val security = SecurityHeader(UsernameToken("user", "secret"))

  /**
   * confirm picks the operation: true gives GenerateLabel and false gives
   * GenerateLabelWithoutConfirmation.
   */
  private def labelXml(confirm: Boolean, customs: Option[CustomsType] = None) = new ElriDexLabelToXmlTransformers {}.toXml(GenerateLabelRequest(security, GenerateLabelCommand(
    MessageType(printerType = PrinterTypes.GraphicFilePDF),
    CustomerType(collectionLocation = "123456", customerCode = "ABCD", customerNumber = 11223344),
    ShipmentType(
      Seq(AddressType(AddressTypes.Receiver, city = "Utrecht", companyName = None, countryCode = "NL", firstName = None,
        houseNr = "1", houseNrExt = None, name = "Jansen", street = "Dorpsstraat", zipCode = "1234AB")),
      barcode = "3SABCD123456789", contacts = Seq(ContactType(1)), dimension = DimensionType(weight = 1000),
      productCodeDelivery = "3085", productOptions = Seq(ProductOptionType(Some(5), Some(12))), remark = Some("fragile"), customs = customs),
    confirm)))

  @Test
  def labelRequestLeavesOutNoneAndPadsCodes(): Unit = {
    val xml = labelXml(confirm = true)
    // Body followed by _ selects the Body's child elements, and the first of them is the operation
    // element.
    assertEquals("GenerateLabel", (xml \\ "Body" \ "_").head.label)
    assertEquals("fragile", (xml \\ "Shipment" \ "Remark").text)
    Seq("Area", "Email", "HouseNrExt", "Reference", "Customs", "CollectionTimeStampEnd", "Height")
      .foreach(name => assertTrue((xml \\ name).isEmpty, name))
    // ContactType(1) is written zero-padded to two digits.
    assertEquals("01", (xml \\ "ContactType").text)
    // Characteristic 5 and option 12 are each zero-padded to three digits.
    assertEquals(("005", "012"), ((xml \\ "Characteristic").text, (xml \\ "Option").text))
  }

  @Test
  def unconfirmedLabelRequestUsesTheWithoutConfirmationOperation(): Unit =
    assertEquals("GenerateLabelWithoutConfirmation", (labelXml(confirm = false) \\ "Body" \ "_").head.label)

  @Test
  def customsStandOnceInTheShipment(): Unit = {
    val customs = CustomsType(Content = ContentType("Books", 2, 500, 20, "490199", "NL"), Currency = "EUR",
      HandleAsNonDeliverable = false, ShipmentType = "Commercial Goods")
    // This path matches only when Customs is a direct child of Shipment.
    assertEquals("EUR", (labelXml(confirm = true, Some(customs)) \\ "Shipment" \ "Customs" \ "Currency").text)
  }

  @Test
  def barcodeRequestCarriesTheCommandAndTheSha1OfThePassword(): Unit = {
    val xml = new ElriDexBarcodeToXmlTransformers {}.toXml(BarcodeRequest(security, GenerateBarcode(
      BarcodeMessage("7", new DateTime(2026, 2, 1, 10, 20, 30)), BarcodeCustomer("ABCD", 11223344),
      BarcodeType("3S", "ABCD", "000000000-999999999"))))
    assertEquals("user", (xml \\ "Username").text)
    // The text is trimmed before comparing, so whitespace around the digest does not matter.
    assertEquals("e53e230f35ee1f058832fec639bce320e95a6ebf", (xml \\ "Password").text.trim)
    // Timestamps are written day, month, year, then 24-hour time.
    assertEquals("01-02-2026 10:20:30", (xml \\ "MessageTimeStamp").text)
    // Type, Range and Serie come from the BarcodeType, and CustomerCode and CustomerNumber from
    // the customer, each read from its own element.
    assertEquals(Seq("3S", "ABCD", "000000000-999999999", "ABCD", "11223344"),
      Seq("Type", "Range", "Serie", "CustomerCode", "CustomerNumber").map(name => (xml \\ name).text))
  }
}
