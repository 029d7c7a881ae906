/*
 * Drives both clients end to end against the local stub server. It reads the config, waits for the
 * stub to bind, then calls the REST client and the SOAP actor in turn, blocking on each future and
 * printing its answer. Each label call runs only after its own barcode call succeeds: the REST
 * label takes the barcode from the first REST call, and the SOAP labels take the barcode from SOAP
 * GenerateBarcode. A final actor with a changed password shows how a refused SOAP call comes back,
 * and then the actor system is terminated.
 */
package nl.elridex.example

import java.io.File

import akka.actor.ActorSystem
import akka.pattern.ask
import akka.stream.Materializer
import akka.util.Timeout
import com.typesafe.config.ConfigFactory
import nl.elridex.config.ElriDexConfig
import nl.elridex.services.barcode.commands.{GenerateBarcode, GenerateBarcodeByCountryCode}
import nl.elridex.services.barcode.responses.BarcodeResponse
import nl.elridex.services.barcode.types.{BarcodeType, CustomerType, MessageType => BarcodeMessage}
import nl.elridex.services.label.commands.{GenerateLabel, GenerateLabelWithoutConfirmation}
import nl.elridex.services.label.types.{AddressType, AddressTypes, DimensionType, MessageType, PrinterTypes, ShipmentType}
import nl.elridex.stub.ElriDexStub
import nl.elridex.{ElriDexClient, ElriDexClientActor, label}

import scala.concurrent.duration._
import scala.concurrent.{Await, Future}

/**
 * Runs every call of both clients against the stand-in in stubs/ and prints each result.
 */
object ElriDexExample {
  /**
   * Loaded once, when the object initialises, from a path resolved against the working directory;
   * the tests import this config, restLabel, soapShipment and message from here.
   */
  val config: ElriDexConfig = ElriDexConfig(ConfigFactory.parseFile(new File("example/elridex.conf")))

  /** A REST label command for a parcel to a receiver in Utrecht. */
  def restLabel(barcode: String): label.GenerateLabel = label.GenerateLabel(
    Message = label.types.MessageType(Printertype = label.types.PrinterTypes.GraphicFilePDF),
    Shipments = label.types.ShipmentType(
      Addresses = Seq(label.types.AddressType(label.types.AddressTypes.Receiver, City = "Utrecht", CompanyName = None,
        Countrycode = "NL", FirstName = Some("Anna"), HouseNr = "12", HouseNrExt = None, Name = "Jansen",
        Street = "Dorpsstraat", Zipcode = "3512AB")),
      Barcode = barcode, Dimension = label.types.DimensionType(Weight = 1500), ProductCodeDelivery = "3085"))

  /** The same parcel for the SOAP label service. */
  def soapShipment(barcode: String): ShipmentType = ShipmentType(
    addresses = Seq(AddressType(AddressTypes.Receiver, city = "Utrecht", companyName = None, countryCode = "NL",
      firstName = Some("Anna"), houseNr = "12", houseNrExt = None, name = "Jansen", street = "Dorpsstraat", zipCode = "3512AB")),
    barcode = barcode, dimension = DimensionType(weight = 1500), productCodeDelivery = "3085")

  /**
   * One printer message serves both SOAP label commands below and the client tests that import it.
   */
  val message: MessageType = MessageType(printerType = PrinterTypes.GraphicFilePDF)

  def main(args: Array[String]): Unit = {
    implicit val system: ActorSystem = ActorSystem("elridex-example")
    implicit val materializer: Materializer = Materializer(system)
    // Bounds both the ask of every actor call and each Await in show, so a call slower than 30
    // seconds fails main with a timeout.
    implicit val timeout: Timeout = Timeout(30.seconds)
    import system.dispatcher
    // Blocks until the future completes and returns its value, so later steps can use an earlier
    // answer; a failed future rethrows here and ends main before terminate is reached.
    def show[T](call: String, result: Future[T]): T = {
      val answer = Await.result(result, timeout.duration)
      println(s"$call: $answer")
      answer
    }

    // The stub must be bound before any client call, or the first call finds no server.
    Await.result(ElriDexStub.start(config), timeout.duration)

    val client = ElriDexClient(config)
    // The result is an Either: Right with the barcode response, or Left with a failure message.
    val restBarcode = show("REST barcode for NL", client.generateBarcode("NL"))
    // A country without its own barcode type falls back to the global pack, as the barcode tests
    // check.
    show("REST barcode for US (global pack)", client.generateBarcode("US"))
    // foreach on the Either runs the label call only for a Right; a Left skips it without printing
    // anything.
    restBarcode.foreach(barcode => show("REST label", client.generateLabel(restLabel(barcode.Barcode), confirm = true)))

    // Registered under ElriDexClientActor.name, and a second actor with that name in this system
    // would be refused, so the wrong-password actor below is created unnamed.
    val actor = system.actorOf(ElriDexClientActor.props(config), ElriDexClientActor.name)
    // ask yields Future[Any], so show prints whatever the actor replies, whether a barcode or a
    // failure value.
    show("SOAP barcode for NL", actor ? GenerateBarcodeByCountryCode("NL"))
    show("SOAP barcode for US (global pack)", actor ? GenerateBarcodeByCountryCode("US"))
    // The stub joins type, range and the next serie number padded to the upper bound's width: with
    // a counter of 3, serie 0000000-9999999 gives 0000003, so the barcode is 2S, the customer
    // code, then 0000003.
    val soapBarcode = show("SOAP GenerateBarcode", actor ? GenerateBarcode(BarcodeMessage(),
      CustomerType(config.customer.code, config.customer.number), BarcodeType("2S", config.customer.code, "0000000-9999999")))
    // Only a BarcodeResponse carries a barcode; any other reply, such as a CifException, is
    // printed and both label calls are skipped.
    soapBarcode match {
      case BarcodeResponse(barcode) =>
        show("SOAP GenerateLabel", actor ? GenerateLabel(message, shipment = soapShipment(barcode)))
        show("SOAP GenerateLabelWithoutConfirmation", actor ? GenerateLabelWithoutConfirmation(message, shipment = soapShipment(barcode)))
      case other => println(s"No barcode for the labels: $other")
    }

    // Only the password differs, and the stub compares the request's password with the SHA-1 of
    // its own, so this call comes back as a fault instead of a barcode.
    val wrongPassword = system.actorOf(ElriDexClientActor.props(config.copy(password = "wrong-password")))
    show("SOAP barcode with a wrong password", wrongPassword ? GenerateBarcodeByCountryCode("NL"))

    // The stub's server binding lives in this same system and stops with it.
    system.terminate()
  }
}
