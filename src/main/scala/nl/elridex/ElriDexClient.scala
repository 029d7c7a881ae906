/*
 * Wraps two calls to a shipment HTTP API behind a trait. Each method builds an https URI on
 * config.host, adds the apiKey header and hands it to an HttpClient, whose Future of Either holds
 * a RequestFailure or the decoded response. The companion apply wires in a new HttpClientImpl, and
 * the implicit formats below drive Json4sSupport's JSON marshalling.
 */
package nl.elridex

import akka.actor.ActorSystem
import akka.http.scaladsl.model.Uri
import akka.http.scaladsl.model.headers.RawHeader
import akka.stream.Materializer
import de.heikoseeberger.akkahttpjson4s.Json4sSupport
import nl.elridex.barcode._
import nl.elridex.config.ElriDexConfig
import nl.elridex.label._
import nl.elridex.label.types.{AddressTypes, PrinterTypes}
import org.json4s.ext.{EnumNameSerializer, JavaTypesSerializers, JodaTimeSerializers}
import org.json4s.jackson.Serialization
import org.json4s.{DefaultFormats, Formats}

import scala.concurrent.{ExecutionContext, Future}

trait ElriDexClient {
  def generateBarcode(countryCode: String): Future[Either[RequestFailure, BarcodeResponse]]
  def generateLabel(command: GenerateLabel, confirm: Boolean): Future[Either[RequestFailure, LabelResponse]]
}

//noinspection TypeAnnotation
object ElriDexClient {
  def apply(config: ElriDexConfig)
           (
             implicit system: ActorSystem,
             materializer: Materializer,
             ec: ExecutionContext
           ): ElriDexClient = new ElriDexClientImpl(config, new HttpClientImpl)(system, ec)
}

//noinspection TypeAnnotation
class ElriDexClientImpl(config: ElriDexConfig, httpClient: HttpClient)
                      (implicit system: ActorSystem, ec: ExecutionContext)
  extends ElriDexClient with Json4sSupport {

  /**
   * AddressTypes and PrinterTypes enums are written by name rather than by id, with Java and Joda
   * types serialized on top of the defaults.
   */
  implicit private val baseFormats: Formats = DefaultFormats ++
    JavaTypesSerializers.all ++
    JodaTimeSerializers.all +
    new EnumNameSerializer(AddressTypes) +
    new EnumNameSerializer(PrinterTypes)
  implicit private val baseSerialization = Serialization

  override def generateBarcode(countryCode: String): Future[Either[RequestFailure, BarcodeResponse]] = {
    // GenerateBarcode derives the query values from the country code and config; CustomerNumber is
    // the only one needing toString.
    val command = GenerateBarcode(countryCode, config)
    // The path stays relative until withHost and withScheme make it an absolute https URI.
    val uri = Uri(s"/shipment/v1_1/barcode")
      .withQuery(Uri.Query(
        "CustomerCode" -> command.CustomerCode,
        "CustomerNumber" -> command.CustomerNumber.toString,
        "Type" -> command.Type,
        "Range" -> command.Range,
        "Serie" -> command.Serie
      ))
      .withHost(config.host).withScheme("https")

    httpClient.sendRequest[BarcodeResponse](
      uri,
      headers = Some(RawHeader("apiKey", config.apiKey))
    )
  }

  override def generateLabel(command: GenerateLabel, confirm: Boolean): Future[Either[RequestFailure, LabelResponse]] = {
    // Confirm travels in the query as "true" or "false", while the label command itself is sent as
    // the request body.
    val uri = Uri(s"/shipment/v2_1/label")
      .withQuery(Uri.Query("confirm" -> confirm.toString))
      .withHost(config.host).withScheme("https")

    httpClient.sendCommand[GenerateLabel, LabelResponse](
      uri,
      command = command,
      headers = Some(RawHeader("apiKey", config.apiKey))
    )
  }
}
