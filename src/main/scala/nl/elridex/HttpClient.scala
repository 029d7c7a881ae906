package nl.elridex

import akka.actor.ActorSystem
import akka.http.scaladsl.Http
import akka.http.scaladsl.marshalling.{Marshal, ToEntityMarshaller}
import akka.http.scaladsl.model.{HttpHeader, HttpMethods, HttpRequest, RequestEntity, Uri}
import akka.http.scaladsl.unmarshalling.{FromEntityUnmarshaller, Unmarshal}
import akka.stream.Materializer

import scala.concurrent.{ExecutionContext, Future}

/**
 * Sends one REST call and reads the answer body as T; every failure comes back as a Left.
 */
trait HttpClient {
  def sendRequest[T](uri: Uri, headers: Option[HttpHeader])
                    (implicit unmarshaller: FromEntityUnmarshaller[T]): Future[Either[RequestFailure, T]]

  def sendCommand[C, T](uri: Uri, command: C, headers: Option[HttpHeader])
                       (implicit marshaller: ToEntityMarshaller[C], unmarshaller: FromEntityUnmarshaller[T]): Future[Either[RequestFailure, T]]
}

class HttpClientImpl(implicit system: ActorSystem, materializer: Materializer, ec: ExecutionContext) extends HttpClient {

  override def sendRequest[T](uri: Uri, headers: Option[HttpHeader])
                             (implicit unmarshaller: FromEntityUnmarshaller[T]): Future[Either[RequestFailure, T]] =
    send[T](Future.successful(HttpRequest(HttpMethods.GET, uri, headers.toList)))

  override def sendCommand[C, T](uri: Uri, command: C, headers: Option[HttpHeader])
                                (implicit marshaller: ToEntityMarshaller[C], unmarshaller: FromEntityUnmarshaller[T]): Future[Either[RequestFailure, T]] =
    send[T](Marshal(command).to[RequestEntity].map(HttpRequest(HttpMethods.POST, uri, headers.toList, _)))

  /**
   * A 2xx answer gives its body as T; any other status gives a failure naming the status and the
   * body. A failed call, marshalling or unmarshalling gives a failure with its message.
   */
  private[this] def send[T](request: Future[HttpRequest])
                           (implicit unmarshaller: FromEntityUnmarshaller[T]): Future[Either[RequestFailure, T]] =
    request.flatMap(Http().singleRequest(_)).flatMap { response =>
      if (response.status.isSuccess())
        Unmarshal(response.entity).to[T].map(Right(_))
      else
        Unmarshal(response.entity).to[String].map(body => Left(RequestFailure(s"${response.status}: $body")))
    }.recover {
      case t: Throwable => Left(RequestFailure(t.getMessage))
    }
}
