package nl.elridex.services.barcode

import akka.actor.Props
import akka.pattern.pipe
import nl.elridex.config.ElriDexConfig
import nl.elridex.responses.{ElriDexResponse, RequestFailure}
import nl.elridex.security.{SecurityHeader, UsernameToken}
import nl.elridex.services.barcode.commands.{BarcodeRequest, GenerateBarcode, GenerateBarcodeByCountryCode}
import nl.elridex.services.barcode.types.{BarcodeType, CustomerType, MessageType}
import nl.elridex.services.barcode.xml.{ElriDexBarcodeFromXmlTransformers, ElriDexBarcodeToXmlTransformers}
import nl.elridex.soap.{SoapHttpServer, SoapServiceClient, SoapServiceConfig}

import scala.concurrent.Future

/**
  * ElriDex barcode api client using the SOAP api.
  *
  * @param config ElriDexConfig
  * @param httpServer Http server to make the calls on, this is a separate parameter to enable sharing of http server(pools)
  *                   between soap endpoints
  */
class ElriDexBarcodeClientActor(config: ElriDexConfig, val httpServer: SoapHttpServer)
  extends SoapServiceClient
    with ElriDexBarcodeToXmlTransformers
    with ElriDexBarcodeFromXmlTransformers {
  import context.dispatcher

  val serviceConfig: SoapServiceConfig = config.barcodeService

  def running: Receive = {

    case cmd: GenerateBarcodeByCountryCode =>
      // Captured here so the re-sent command below keeps the original requester as its sender, and
      // the reply goes to them rather than to this actor.
      val cmdSender = sender()

      // Countries without a mapping fall back to the configured global pack barcode type.
      val barcodeType = CountryCodes.countryToBarcodeTypeMapping.getOrElse(cmd.countryCode, config.globalPackBarcodeType)
      val messageType = MessageType()
      val customerType = CustomerType(config.customer.code, config.customer.number)
      // Only the 2S and 3S types use the regular customer code; every other type uses the global
      // pack customer code.
      val range = if(Seq("2S", "3S").contains(barcodeType)) config.customer.code else config.globalPackCustomerCode
      // Each serie is as wide as the serial part of its type: seven digits for 2S, nine for 3S,
      // four otherwise.
      val serie = barcodeType match {
        case "2S" => "0000000-9999999"
        case "3S" => "000000000-999999999"
        case _ => "0000-9999"
      }
      val command = GenerateBarcode(messageType, customerType, BarcodeType(barcodeType, range, serie))

      // This will cause the command with barcode type to be send to self and
      // match with the next case to generate the barcode
      self.tell(command, cmdSender)

    case cmd: GenerateBarcode =>
      // Read now, because sender() is no longer valid once the Future completes.
      val cmdSender = sender()

      val request = BarcodeRequest(SecurityHeader(UsernameToken(config.username, config.password)), cmd)

      generateBarcode(request).pipeTo(cmdSender)
  }

  log.info("ElriDex barcode client client started")

  private[this] def generateBarcode(request: BarcodeRequest): Future[ElriDexResponse] = {
    soapCall("GenerateBarcode", request)(toXml).map {
      case soapResponse if soapResponse.success ⇒
      // parse the xml according to the response type
        barcodeFromXml(soapResponse.xml) match {
        case Some(response) ⇒ response

        case None ⇒
          log.warning("Unable to transform elridex xml={}", soapResponse.xml)
          RequestFailure("Unable to transform result")
      }
      case failedSoapResponse ⇒
        // try to parse the error from the xml, when success = false
        exceptionFromXml(failedSoapResponse.xml)

    }.recover {
      // Any failure of the call is turned into a RequestFailure
      case t ⇒
        log.error(t, "Failed to generate barcode, request={}", request)
        RequestFailure(t.getMessage)
    }
  }

}

object ElriDexBarcodeClientActor {
  final val name = "barcode"

  def props(config: ElriDexConfig, http: SoapHttpServer): Props =
    // The arguments are matched to the constructor by reflection, so their order and types must
    // follow it.
    Props(classOf[ElriDexBarcodeClientActor], config, http)
}
