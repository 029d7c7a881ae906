/*
 * Abstracts sending one HTTP request and getting its response asynchronously.
 */
package nl.elridex.soap

import scala.concurrent.Future
import akka.http.scaladsl.model.{HttpRequest, HttpResponse}

trait SoapHttpServer {
  def sendRequest(request: HttpRequest): Future[HttpResponse]
}
