/*
 * Sends each HTTP request to the configured host over HTTPS and returns its first response as a
 * future, using Akka Streams to implement SoapHttpServer.
 */
package nl.elridex.soap

import akka.stream.scaladsl.{Sink, Source}

import scala.concurrent.Future
import akka.http.scaladsl.Http
import akka.http.scaladsl.model.{HttpRequest, HttpResponse}
import akka.stream.ActorMaterializer
import akka.actor.ActorSystem

case class ElriDexHttpServer(config: SoapServiceConfig, actorSystem: ActorSystem) extends SoapHttpServer {
  implicit val system: ActorSystem = actorSystem
  implicit val materializer: ActorMaterializer = ActorMaterializer()

  val http = Http(system).outgoingConnectionHttps(host = config.host)

  /**
   * Each call runs the connection flow again, so every request opens its own HTTPS connection, and
   * the future fails if no response arrives.
   */
  override def sendRequest(request: HttpRequest): Future[HttpResponse] = Source.single(request).via(http).runWith(Sink.head)
}
