package nl.elridex.soap

import akka.actor.{Actor, ActorLogging, Stash, Status}
import akka.http.scaladsl.marshallers.xml.ScalaXmlSupport
import akka.http.scaladsl.marshalling.Marshal
import akka.http.scaladsl.model.{HttpMethods, HttpRequest, HttpResponse, MessageEntity, StatusCodes, Uri}
import akka.http.scaladsl.unmarshalling.Unmarshal
import akka.pattern.pipe
import akka.stream.{ActorMaterializer, Materializer}
import nl.elridex.soap.SoapServiceClient.Unstash
import scala.concurrent.Future
import scala.xml.NodeSeq

object SoapServiceClient {
  /** Used to give back [[Stash]]ed messages */
  case object Unstash
}

trait SoapServiceClient extends Actor with ActorLogging with Stash with ScalaXmlSupport {
  import context.dispatcher
  implicit val materializer: Materializer = ActorMaterializer()

  /** This is the [[SoapHttpServer]] instance that can be used to
    * send the [[HttpRequest]]
    */
  val httpServer: SoapHttpServer
  /** The config for this service, contains stuff like the wdslPath and the basePath */
  val serviceConfig: SoapServiceConfig

  var serviceOperations: Map[String, String] = Map.empty

  /**
    * Before the actor starts, grab the wsdl and parse it to find
    * the [[serviceOperations]]
    */
  override def preStart(): Unit = {
    httpServer
      .sendRequest(HttpRequest(method = HttpMethods.GET, Uri(s"/${serviceConfig.wdslPath}")))
      .pipeTo(self)
  }

  def receive: Receive = {
    case HttpResponse(StatusCodes.OK, headers, entity, _) =>
      Unmarshal(entity).to[NodeSeq].map { wsdl =>
        serviceOperations = (for {
          // Only wsdl-prefixed operations with a name and a nested operation carrying soapAction
          // count; others are dropped, e.g. name "Get" with soapAction "urn:get" gives "Get" ->
          // "urn:get".
          operation <- wsdl \\ "operation" if operation.prefix == "wsdl" && operation.attribute("name").isDefined
          operationName <- operation.attribute("name").map(_.text)
          soapOperation <- (operation \ "operation").headOption
          soapAction <- soapOperation.attribute("soapAction").map(_.text)
        } yield {
          operationName -> soapAction
        }).toMap
        // Piped to self: let's unstash all the messages and become active
        Unstash
      } pipeTo self
    // Any non-200 answer to the wsdl request stops the actor.
    case resp@HttpResponse(code, headers, entity, _) =>
      log.error("Failed to get the wsdl, resp: {}, stopping...", resp)
      context.stop(self)
    // So does a wsdl request that fails, or a wsdl that can't be read as XML.
    case Status.Failure(t) =>
      log.error(t, "Failed to get the wsdl, stopping...")
      context.stop(self)
    case Unstash =>
      log.debug("Unstashing messages, becoming active")
      // Become running first so the replayed messages are handled by it.
      context.become(running)
      unstashAll()
    case msg =>
      log.debug("Stashing msg: {}", msg)
      stash()
  }

  /**
    * The running state, when the wsdl has been parsed
    * this actor will be in this state
    */
  def running: Receive

  /**
    * Use this to make calls on the soap service
    * @param operation The soap operation to use
    * @param requestContent The content of the request
    * @tparam T The type of the requestContent
    * @return a [[Future]] of [[SoapResponse]]
    */
  protected[this] def soapCall[T](operation: String, requestContent: T)(implicit toXml: T => NodeSeq): Future[SoapResponse] = {
    // The type ascription applies the implicit toXml conversion, so the ScalaXmlSupport NodeSeq
    // marshaller builds the entity.
    Marshal(requestContent: NodeSeq).to[MessageEntity].flatMap { entity =>
      httpServer.sendRequest(HttpRequest()
        .withMethod(HttpMethods.POST)
        .withUri(s"/${serviceConfig.basePath}/$operation")
        .withHeaders(SoapActionHeader(serviceOperations(operation)))
        .withEntity(entity)
      )
    }.flatMap {
      case HttpResponse(statusCode, _, respEntity, _) =>
        Unmarshal(respEntity).to[NodeSeq].map { xml =>
          // Non-200 bodies are still parsed, so the caller gets the returned XML with the flag
          // false.
          if(statusCode == StatusCodes.OK)
            SoapResponse(true, xml)
          else
            SoapResponse(false, xml)
        }.recover {
          // This only covers unparsable response bodies; a failed send still fails the returned
          // Future.
          case t: Throwable =>
            log.error(t, "Unable to transform response to xml")
            SoapResponse(false, NodeSeq.Empty)
        }
    }
  }
}
