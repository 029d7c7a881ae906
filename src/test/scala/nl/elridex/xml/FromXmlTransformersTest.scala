package nl.elridex.xml

import nl.elridex.responses.CifException
import nl.elridex.responses.CifException.ExceptionData
import nl.elridex.services.barcode.responses.BarcodeResponse
import nl.elridex.services.barcode.xml.ElriDexBarcodeFromXmlTransformers
import nl.elridex.services.label.responses.LabelResponse
import nl.elridex.services.label.responses.types.{LabelResponseType, ShipmentResponseType, WarningResponseType}
import nl.elridex.services.label.xml.ElriDexLabelFromXmlTransformers
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class FromXmlTransformersTest {
  private val transformers = new ElriDexBarcodeFromXmlTransformers with ElriDexLabelFromXmlTransformers {}

  @Test
  def exceptionFromXmlReadsEveryEntry(): Unit = {
    val fault =
      <s:Envelope><s:Body><s:Fault><detail><CifException><Errors>
        <ExceptionData><Description> </Description><ErrorMsg>Check failed</ErrorMsg><ErrorNumber>8</ErrorNumber></ExceptionData>
        <ExceptionData><Description>Serie</Description><ErrorMsg>Invalid</ErrorMsg><ErrorNumber>9</ErrorNumber></ExceptionData>
      </Errors></CifException></detail></s:Fault></s:Body></s:Envelope>
    assertEquals(CifException(Seq(ExceptionData(None, "Check failed", "8"), ExceptionData(Some("Serie"), "Invalid", "9"))),
      transformers.exceptionFromXml(fault))
    assertEquals(CifException(Nil), transformers.exceptionFromXml(<s:Envelope/>))
  }

  @Test
  def barcodeFromXmlReadsTheResponseElement(): Unit = {
    val answer = <s:Envelope><s:Body><GenerateBarcodeResponse><Barcode> 3SABCD000000001 </Barcode></GenerateBarcodeResponse></s:Body></s:Envelope>
    assertEquals(Some(BarcodeResponse("3SABCD000000001")), transformers.barcodeFromXml(answer))
    assertEquals(None, transformers.barcodeFromXml(<s:Envelope><s:Body/></s:Envelope>))
  }

  @Test
  def fromLabelResponseReadsShipmentsLabelsAndWarnings(): Unit = {
    val answer =
      <s:Envelope><s:Body><GenerateLabelResponse><ResponseShipments><ResponseShipment>
        <Barcode>3SABCD000000001</Barcode><DownPartnerID></DownPartnerID>
        <Labels><Label><Content>bGFiZWw=</Content><Labeltype>Label</Labeltype></Label></Labels>
        <ProductCodeDelivery>3085</ProductCodeDelivery>
        <Warnings><Warning><Code>1</Code><Description>Late</Description></Warning></Warnings>
      </ResponseShipment></ResponseShipments></GenerateLabelResponse></s:Body></s:Envelope>
    assertEquals(Some(LabelResponse(Seq(ShipmentResponseType("3SABCD000000001", None, None,
      Seq(LabelResponseType("bGFiZWw=", None, "Label")), "3085", Seq(WarningResponseType("1", "Late")))))),
      transformers.fromLabelResponse(answer))
    assertEquals(None, transformers.fromLabelResponse(<s:Envelope/>))
  }
}
