/*
 * An Akka actor that turns two label commands into SOAP calls and replies with the parsed result.
 * Each command builds a GenerateLabelRequest with a username token from config and either the
 * supplied customer or a default one, differing only in operation name and confirm flag.
 * generateLabel sends it through soapCall, maps success XML through fromLabelResponse and fault
 * XML through exceptionFromXml, and the resulting future is piped to the original sender. The
 * companion supplies the actor name and Props.
 */
package nl.elridex.services.label

import akka.actor._
import akka.pattern.pipe
import nl.elridex.config.ElriDexConfig
import nl.elridex.responses._
import nl.elridex.security.{SecurityHeader, UsernameToken}
import nl.elridex.services.label.commands._
import nl.elridex.services.label.xml.{ElriDexLabelFromXmlTransformers, ElriDexLabelToXmlTransformers}
import nl.elridex.soap.{SoapHttpServer, SoapResponse, SoapServiceClient}

import scala.concurrent.Future

class ElriDexLabelClientActor(config: ElriDexConfig, val httpServer: SoapHttpServer) extends SoapServiceClient with ElriDexLabelToXmlTransformers with ElriDexLabelFromXmlTransformers {
  import context.dispatcher

  val serviceConfig = config.labelService

  log.info(s"ElriDex label client client started")

  /**
   * Built once from config and used whenever a command's customer is None.
   */
  final val defaultCustomerType = types.CustomerType(
    collectionLocation = config.customer.collectionLocation,
    customerCode = config.customer.code,
    customerNumber = config.customer.number
  )

  def running: Receive = {
    case GenerateLabelWithoutConfirmation (message, customer, shipment) =>
      // Captured before the future starts, because sender is tied to the message being handled and
      // may differ by the time the future completes.
      val cmdSender = sender
      generateLabel("GenerateLabelWithoutConfirmation", GenerateLabelRequest(
        SecurityHeader(UsernameToken(config.username, config.password)),
        GenerateLabelCommand(message, customer.getOrElse(defaultCustomerType), shipment, confirm = false)
      )) pipeTo cmdSender

    case GenerateLabel (message, customer, shipment) =>
      val cmdSender = sender
      generateLabel("GenerateLabel", GenerateLabelRequest(
        SecurityHeader(UsernameToken(config.username, config.password)),
        GenerateLabelCommand(message, customer.getOrElse(defaultCustomerType), shipment, confirm = true)
      )) pipeTo cmdSender
  }

  private[this] def generateLabel(operation: String, request: GenerateLabelRequest): Future[ElriDexResponse] =
    (soapCall(operation, request) map {
      case SoapResponse(true, xml) =>
        fromLabelResponse(xml) match {
          case Some(response) => response
          // A successful SOAP response whose XML cannot be parsed into a label response is
          // reported as a failure rather than thrown.
          case None => RequestFailure("Unable to transform result")
        }
      case SoapResponse(false, xml) =>
        exceptionFromXml(xml)
    }) recover {
      // Every failure, including transport errors, becomes a RequestFailure, so the piped reply is
      // always a ElriDexResponse, never a Status.Failure.
      case e: Throwable =>
        log.error(e, "Failed to generate barcode")
        RequestFailure(e.getMessage)
    }
}

object ElriDexLabelClientActor {
  final val name = "label"

  /**
   * Props built from classOf with these arguments is matched to the constructor reflectively, so a
   * type mismatch surfaces only when the actor is created.
   */
  def props(config: ElriDexConfig, http: SoapHttpServer) = Props(classOf[ElriDexLabelClientActor], config, http)
}
