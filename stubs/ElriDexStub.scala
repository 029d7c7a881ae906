// A stand-in for ElriDex's web services, for the tests and the example only: one HTTPS server on
// 127.0.0.1 port 443 that answers the REST and SOAP calls the two clients make, computing every
// answer from the request and the same elridex { .. } config the clients read.
package nl.elridex.stub

import java.io.FileInputStream
import java.nio.charset.StandardCharsets.UTF_8
import java.security.{KeyStore, MessageDigest}
import java.util.Base64
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicLong

import akka.actor.ActorSystem
import akka.http.scaladsl.marshallers.xml.ScalaXmlSupport
import akka.http.scaladsl.model.StatusCodes
import akka.http.scaladsl.server.Directives._
import akka.http.scaladsl.server.Route
import akka.http.scaladsl.{ConnectionContext, Http}
import de.heikoseeberger.akkahttpjson4s.Json4sSupport
import javax.net.ssl.{KeyManagerFactory, SSLContext}
import nl.elridex.barcode.BarcodeResponse
import nl.elridex.config.ElriDexConfig
import nl.elridex.label.LabelResponse.{LabelResponseType, ShipmentResponseType}
import nl.elridex.label.types.{AddressTypes, PrinterTypes}
import nl.elridex.label.{GenerateLabel, LabelResponse}
import nl.elridex.soap.SoapServiceConfig
import org.json4s.ext.{EnumNameSerializer, JavaTypesSerializers, JodaTimeSerializers}
import org.json4s.jackson.Serialization
import org.json4s.{DefaultFormats, Formats}

import scala.concurrent.Future
import scala.util.{Failure, Success, Try}
import scala.xml.{Elem, NodeSeq, Null, TopScope}

class ElriDexStub(config: ElriDexConfig) {
  private[this] val counter = new AtomicLong
  /** The SOAP operations answered, in order. */
  val operations = new ConcurrentLinkedDeque[String]

  val route: Route = rest ~
    soap(config.barcodeService, "BarcodeWebService", Seq("GenerateBarcode")) { request =>
      checkCustomer(request)
      <Barcode>{required(request, "Type") + required(request, "Range") + next(required(request, "Serie"))}</Barcode>
    } ~
    soap(config.labelService, "LabellingWebService", Seq("GenerateLabel", "GenerateLabelWithoutConfirmation")) { request =>
      checkCustomer(request)
      val shipment = request \\ "Shipment"
      val barcode = required(shipment, "Barcode")
      val receiver = (shipment \\ "Address").find(a => (a \ "AddressType").text.trim == AddressTypes.Receiver.toString)
        .getOrElse(throw new IllegalArgumentException("A receiver address is required"))
      val content = label(barcode, Seq(required(receiver, "Name"), required(receiver, "Street") + " " + required(receiver, "HouseNr"),
        required(receiver, "Zipcode") + " " + required(receiver, "City"), required(receiver, "Countrycode")))
      <ResponseShipments><ResponseShipment>
        <Barcode>{barcode}</Barcode>
        <Labels><Label><Content>{content}</Content><Labeltype>Label</Labeltype></Label></Labels>
        <ProductCodeDelivery>{required(shipment, "ProductCodeDelivery")}</ProductCodeDelivery>
        <Warnings/>
      </ResponseShipment></ResponseShipments>
    }

  /** The next number of a serie such as "0000-9999", as wide as its bounds. */
  private[this] def next(serie: String): String = {
    val Array(low, high) = serie.split('-')
    val number = BigInt(low) + BigInt(counter.incrementAndGet()) % (BigInt(high) - BigInt(low) + 1)
    number.toString.reverse.padTo(high.length, '0').reverse
  }

  /** The label is not rendered: its stand-in is this plain text, base64 encoded. */
  private[this] def label(barcode: String, receiver: Seq[String]): String =
    Base64.getEncoder.encodeToString(("ElriDex label (stand-in)" +: s"Barcode: $barcode" +: receiver).mkString("\n").getBytes(UTF_8))

  private[this] def rest: Route = {
    import Json4sSupport._
    implicit val formats: Formats = DefaultFormats ++ JavaTypesSerializers.all ++ JodaTimeSerializers.all +
      new EnumNameSerializer(AddressTypes) + new EnumNameSerializer(PrinterTypes)
    implicit val serialization: Serialization.type = Serialization
    def error(message: String) = Map("Errors" -> Seq(Map("Description" -> message)))

    pathPrefix("shipment") {
      optionalHeaderValueByName("apiKey") {
        case key if !key.contains(config.apiKey) => complete(StatusCodes.Unauthorized -> error("Invalid apiKey"))
        case _ =>
          (path("v1_1" / "barcode") & get & parameters("CustomerCode", "CustomerNumber".as[Int], "Type", "Range", "Serie")) {
            (code, number, barcodeType, range, serie) =>
              if (!Seq("2S", "3S", "CC", "CP", "CD", "CF").contains(barcodeType)) complete(StatusCodes.BadRequest -> error(s"Invalid Type $barcodeType"))
              else if (code != config.customer.code || number != config.customer.number) complete(StatusCodes.BadRequest -> error("Unknown customer"))
              else complete(BarcodeResponse(barcodeType + range + next(serie)))
          } ~
          (path("v2_1" / "label") & post & parameter("confirm".as[Boolean]) & entity(as[GenerateLabel])) { (_, command) =>
            val shipment = command.Shipments
            shipment.Addresses.find(_.AddressType == AddressTypes.Receiver) match {
              case None => complete(StatusCodes.BadRequest -> error("A receiver address is required"))
              case Some(receiver) =>
                val content = label(shipment.Barcode, Seq(receiver.Name, receiver.Street + " " + receiver.HouseNr,
                  receiver.Zipcode + " " + receiver.City, receiver.Countrycode))
                complete(LabelResponse(Nil, Seq(ShipmentResponseType(shipment.ProductCodeDelivery,
                  Seq(LabelResponseType(content, None, "Label")), shipment.Barcode, Nil))))
            }
          }
      }
    }
  }

  /**
   * GET wdslPath answers the service's WSDL; POST basePath/operation checks the SOAPAction, the
   * Body and the UsernameToken, then wraps what answer gives in operationResponse. Any fault is a
   * 500 holding a CifException.
   */
  private[this] def soap(service: SoapServiceConfig, name: String, names: Seq[String])(answer: NodeSeq => NodeSeq): Route = {
    import ScalaXmlSupport._
    val actions = names.map(operation => operation -> s"http://elridex.nl/cif/services/$name/I$name/$operation").toMap
    val wsdl =
      <wsdl:definitions xmlns:wsdl="http://schemas.xmlsoap.org/wsdl/" xmlns:soap="http://schemas.xmlsoap.org/wsdl/soap/" name={name}>
        <wsdl:binding name={name + "Binding"} type={"I" + name}>
          {actions.map { case (operation, action) =>
            <wsdl:operation name={operation}><soap:operation soapAction={action} style="document"/></wsdl:operation> }}
        </wsdl:binding>
      </wsdl:definitions>
    def envelope(body: NodeSeq) =
      <s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/"><s:Body>{body}</s:Body></s:Envelope>

    (get & path(separateOnSlashes(service.wdslPath))) {
      complete(wsdl)
    } ~
    (post & pathPrefix(separateOnSlashes(service.basePath)) & path(Segment) & optionalHeaderValueByName("SOAPAction") & entity(as[NodeSeq])) {
      (operation, action, request) =>
        Try {
          if (!actions.get(operation).exists(action.contains)) throw new IllegalArgumentException(s"Wrong SOAPAction for $operation")
          if (!(request \\ "Body" \ "_").headOption.exists(_.label == operation)) throw new IllegalArgumentException(s"The Body holds no $operation")
          if ((request \\ "Username").text.trim != config.username || (request \\ "Password").text.trim != sha1(config.password))
            throw new IllegalArgumentException("Invalid username or password")
          if ((request \\ "Password" \ "@Type").text != passwordText) throw new IllegalArgumentException("Unknown password Type")
          operations.add(operation)
          Elem(null, operation + "Response", Null, TopScope, true, answer(request): _*)
        } match {
          case Success(response) => complete(envelope(response))
          case Failure(fault) => complete(StatusCodes.InternalServerError -> envelope(
            <s:Fault><faultcode>s:Client</faultcode><faultstring>{fault.getMessage}</faultstring>
              <detail><CifException><Errors><ExceptionData>
                <Description>{operation}</Description><ErrorMsg>{fault.getMessage}</ErrorMsg><ErrorNumber>1</ErrorNumber>
              </ExceptionData></Errors></CifException></detail>
            </s:Fault>))
        }
    }
  }

  private[this] def required(node: NodeSeq, name: String): String =
    (node \\ name).headOption.map(_.text.trim).filter(_.nonEmpty).getOrElse(throw new IllegalArgumentException(s"$name is required"))

  private[this] def checkCustomer(request: NodeSeq): Unit =
    if (required(request \\ "Customer", "CustomerCode") != config.customer.code || required(request \\ "Customer", "CustomerNumber") != config.customer.number.toString)
      throw new IllegalArgumentException("Unknown customer")

  private[this] val passwordText = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText"

  private[this] def sha1(password: String): String =
    MessageDigest.getInstance("SHA-1").digest(password.getBytes(UTF_8)).map("%02x".format(_)).mkString
}

object ElriDexStub {
  /**
   * Serves with the key of the keystore this JVM trusts (javax.net.ssl.trustStore), whose
   * certificate names api-sandbox.elridex.nl, api.elridex.nl and localhost.
   */
  def start(config: ElriDexConfig)(implicit system: ActorSystem): Future[ElriDexStub] = {
    val password = sys.props("javax.net.ssl.trustStorePassword").toCharArray
    val keyStore = KeyStore.getInstance("PKCS12")
    keyStore.load(new FileInputStream(sys.props("javax.net.ssl.trustStore")), password)
    val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm)
    keyManagers.init(keyStore, password)
    val sslContext = SSLContext.getInstance("TLS")
    sslContext.init(keyManagers.getKeyManagers, null, null)
    val stub = new ElriDexStub(config)
    Http().newServerAt("127.0.0.1", 443).enableHttps(ConnectionContext.httpsServer(sslContext)).bind(stub.route)
      .map(_ => stub)(system.dispatcher)
  }
}
