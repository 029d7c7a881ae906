package nl.elridex.services.barcode.xml

import scala.xml.NodeSeq
import nl.elridex.services.barcode.commands.{GenerateBarcode, BarcodeRequest}
import nl.elridex.services.barcode.types.{BarcodeType, CustomerType, MessageType}
import nl.elridex.xml.ElriDexToXmlTransformers

/**
 * Transforms commands so they can be send to the barcode service. Also provides
 * an implicit conversion to convert the request straight to SOAP XML.
 */
trait ElriDexBarcodeToXmlTransformers extends ElriDexToXmlTransformers {

  private[this] def toXml(`type`: MessageType) : NodeSeq =

    <tpp:Message>
      <tpp:MessageID>{`type`.messageId}</tpp:MessageID>
      <tpp:MessageTimeStamp>{`type`.messageTimeStamp.toString(dateTimeFormat)}</tpp:MessageTimeStamp>
    </tpp:Message>

  private[this] def toXml(`type`: CustomerType) : NodeSeq =
    <tpp:Customer>
      <tpp:CustomerCode>{`type`.customerCode}</tpp:CustomerCode>
      <tpp:CustomerNumber>{`type`.customerNumber}</tpp:CustomerNumber>
    </tpp:Customer>

  private[this] def toXml(`type`: BarcodeType) : NodeSeq =
    <tpp:Barcode>
      <tpp:Type>{`type`.`type`}</tpp:Type>
      <tpp:Range>{`type`.range}</tpp:Range>
      <tpp:Serie>{`type`.serie}</tpp:Serie>
    </tpp:Barcode>

  private[this] def toXml(command: GenerateBarcode): NodeSeq =
    <bar:GenerateBarcode>
      {toXml(command.message)}
      {toXml(command.customer)}
      {toXml(command.barcode)}
    </bar:GenerateBarcode>

  implicit def toXml(request: BarcodeRequest): NodeSeq =
    <soapenv:Envelope xmlns:soapenv="http://schemas.xmlsoap.org/soap/envelope/" xmlns:bar="http://elridex.nl/cif/services/BarcodeWebService/" xmlns:tpp="http://elridex.nl/cif/domain/BarcodeWebService/">
      {toXml(request.security)}
      <soapenv:Body>
        {toXml(request.command)}
      </soapenv:Body>
    </soapenv:Envelope>
}
