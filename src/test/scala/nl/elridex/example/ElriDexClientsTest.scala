/*
 * Exercises the REST and SOAP client calls against a stub server that the companion object starts
 * once, on first use. Tests share one actor system, timeout and named SOAP client actor. Each test
 * blocks with await, and SOAP calls go through soap, which asks the shared actor and hands back
 * the raw reply for the test to cast. Besides normal answers, the tests cover a wrong API key, an
 * unresolvable host, bad SOAP credentials, and a WSDL that cannot be fetched or parsed.
 */
package nl.elridex.example

import java.net.ConnectException
import java.nio.charset.StandardCharsets.UTF_8
import java.util.Base64

import akka.actor.{Actor, ActorSystem, Props, Terminated}
import akka.http.scaladsl.model.{ContentTypes, HttpEntity, HttpRequest, HttpResponse, Uri}
import akka.pattern.ask
import akka.stream.Materializer
import akka.util.Timeout
import nl.elridex.{ElriDexClient, ElriDexClientActor, HttpClientImpl}
import nl.elridex.example.ElriDexExample._
import nl.elridex.example.ElriDexClientsTest._
import nl.elridex.responses.CifException
import nl.elridex.services.barcode.ElriDexBarcodeClientActor
import nl.elridex.services.barcode.commands.{GenerateBarcode, GenerateBarcodeByCountryCode}
import nl.elridex.services.barcode.responses.BarcodeResponse
import nl.elridex.services.barcode.types.{BarcodeType, CustomerType, MessageType => BarcodeMessage}
import nl.elridex.services.label.commands.{GenerateLabel, GenerateLabelWithoutConfirmation}
import nl.elridex.services.label.responses.LabelResponse
import nl.elridex.soap.SoapHttpServer
import nl.elridex.stub.ElriDexStub
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import scala.concurrent.duration._
import scala.concurrent.{Await, ExecutionContext, Future, Promise}

/**
 * Every call of both clients, run against the stand-in in stubs/ (started once for the run).
 */
class ElriDexClientsTest {
  /**
   * Label content arrives base64 encoded; decoding it as UTF-8 lets a test search the stub's
   * plain-text label for the receiver's name.
   */
  private def decoded(content: String) = new String(Base64.getDecoder.decode(content), UTF_8)

  @Test
  def restBarcodeAndAWrongApiKey(): Unit = {
    // The stub joins type, range and the next serie number, so NL is expected as 3S, ABCD and nine
    // digits.
    assertTrue(await(ElriDexClient(config).generateBarcode("NL")).exists(_.Barcode.matches("3SABCD\\d{9}")))
    assertTrue(await(ElriDexClient(config).generateBarcode("US")).exists(_.Barcode.matches("CD1234\\d{4}")))
    // Only the apiKey differs, so the stub's 401 comes back as a Left whose message starts with
    // the status.
    val refused = await(ElriDexClient(config.copy(apiKey = "wrong")).generateBarcode("NL"))
    assertTrue(refused.left.exists(_.message.startsWith("401")), refused.toString)
  }

  @Test
  def restLabelForTheShipmentsBarcodeNamingTheReceiver(): Unit = {
    // .right.get throws if the call failed, and that exception fails the test.
    val shipment = await(ElriDexClient(config).generateLabel(restLabel("3SABCD123456789"), confirm = true)).right.get.ResponseShipments.head
    assertEquals("3SABCD123456789", shipment.Barcode)
    assertTrue(decoded(shipment.Labels.head.Content).contains("Jansen"))
  }

  @Test
  def failedCallGivesARequestFailure(): Unit =
    // A host under .invalid cannot resolve, so the request fails and send's recover turns the
    // exception into a Left.
    assertTrue(await(new HttpClientImpl().sendRequest[String](Uri("https://unknown.invalid/"), None)).isLeft)

  @Test
  def soapBarcodeByCountry(): Unit = {
    assertTrue(soap(GenerateBarcodeByCountryCode("NL")).asInstanceOf[BarcodeResponse].barcode.matches("3SABCD\\d{9}"))
    assertTrue(soap(GenerateBarcodeByCountryCode("US")).asInstanceOf[BarcodeResponse].barcode.matches("CD1234\\d{4}"))
  }

  @Test
  def soapGenerateBarcode(): Unit = {
    // The serie's bounds are seven digits wide, so the next number is padded to seven digits after
    // 2SABCD.
    val command = GenerateBarcode(BarcodeMessage(), CustomerType("ABCD", 11223344), BarcodeType("2S", "ABCD", "0000000-9999999"))
    assertTrue(soap(command).asInstanceOf[BarcodeResponse].barcode.matches("2SABCD\\d{7}"))
  }

  @Test
  def soapLabelsReachTheirOwnOperations(): Unit = {
    val label = soap(GenerateLabel(message, shipment = soapShipment("3SABCD123456789"))).asInstanceOf[LabelResponse]
    // operations records each answered SOAP operation in order; earlier tests also add to this
    // shared deque, so only peekLast says which operation this call reached.
    assertEquals(("GenerateLabel", "3SABCD123456789"), (stub.operations.peekLast, label.shipments.head.barcode))
    assertTrue(decoded(label.shipments.head.labels.head.content).contains("Jansen"))
    soap(GenerateLabelWithoutConfirmation(message, shipment = soapShipment("3SABCD123456789"))).asInstanceOf[LabelResponse]
    assertEquals("GenerateLabelWithoutConfirmation", stub.operations.peekLast)
  }

  @Test
  def soapClientStopsWhenTheWsdlCannotBeHadOrRead(): Unit =
    // Two WSDL answers are tried, a refused connection and a body that is not XML; with either,
    // the barcode client actor built on this fake server must stop.
    Seq(Future.failed(new ConnectException("Connection refused")),
      Future.successful(HttpResponse(entity = HttpEntity(ContentTypes.`text/xml(UTF-8)`, "no xml")))).foreach { wsdl =>
      val client = system.actorOf(ElriDexBarcodeClientActor.props(config, new SoapHttpServer {
        def sendRequest(request: HttpRequest): Future[HttpResponse] = wsdl
      }))
      // A watcher actor completes the promise on Terminated; if the client never stops, await
      // fails the test after the timeout.
      val stopped = Promise[Terminated]()
      system.actorOf(Props(new Actor {
        context.watch(client)
        def receive: Receive = { case terminated: Terminated => stopped.success(terminated) }
      }))
      await(stopped.future)
    }

  @Test
  def soapBadCredentialsGiveACifException(): Unit = {
    // Left unnamed so it cannot clash with the shared actor already registered under
    // ElriDexClientActor.name.
    val wrong = system.actorOf(ElriDexClientActor.props(config.copy(password = "wrong")))
    val answer = await(wrong ? GenerateBarcodeByCountryCode("NL"))
    // The stub's fault detail arrives as a CifException reply rather than a failed future, so the
    // answer is cast and its error messages compared.
    assertEquals(Seq("Invalid username or password"), answer.asInstanceOf[CifException].errors.map(_.errorMsg))
  }
}

object ElriDexClientsTest {
  implicit val system: ActorSystem = ActorSystem("elridex-test")
  implicit val materializer: Materializer = Materializer(system)
  implicit val timeout: Timeout = Timeout(30.seconds)
  implicit val ec: ExecutionContext = system.dispatcher
  /**
   * Object initialisation blocks until the stub is bound, so the first test to touch the object
   * pays for startup and later tests reuse the server.
   */
  val stub: ElriDexStub = Await.result(ElriDexStub.start(config), timeout.duration)
  /**
   * The single named client actor that soap asks.
   */
  private val actor = system.actorOf(ElriDexClientActor.props(config), ElriDexClientActor.name)

  /**
   * Every wait uses the same 30-second limit as the ask timeout.
   */
  def await[T](result: Future[T]): T = Await.result(result, timeout.duration)
  /**
   * Returns Any, so the caller casts to the reply type it expects, and a reply of another type
   * fails the cast with ClassCastException.
   */
  def soap(message: Any): Any = await(actor ? message)
}
