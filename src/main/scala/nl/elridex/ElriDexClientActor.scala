/*
 * Routes barcode and label commands to two child actors, created on first use, each with its own
 * ElriDexHttpServer for that service from the config. Forwarding keeps the original sender, so
 * replies reach the caller directly.
 */
package nl.elridex

import akka.actor.{ Actor, ActorLogging, ActorRef, Props }

import nl.elridex.config.ElriDexConfig
import nl.elridex.services.barcode.ElriDexBarcodeClientActor
import nl.elridex.services.barcode.commands._
import nl.elridex.services.label.ElriDexLabelClientActor
import nl.elridex.services.label.commands._
import nl.elridex.soap.ElriDexHttpServer

class ElriDexClientActor(config: ElriDexConfig) extends Actor with ActorLogging {
  log.info("ElriDex client started")

  def receive: Receive = {
    case msg: GenerateBarcodeByCountryCode      => barcodeClient forward msg
    case msg: GenerateBarcode                   => barcodeClient forward msg

    case msg: GenerateLabel                     => labelClient forward msg
    case msg: GenerateLabelWithoutConfirmation  => labelClient forward msg
  }

  /**
   * Reuses the child found under its fixed name and creates it only when absent, so later messages
   * reach one child instead of a duplicate-name failure; labelClient works the same way.
   */
  private[this] def barcodeClient: ActorRef = context.child(ElriDexBarcodeClientActor.name) getOrElse {
    context.actorOf(
      ElriDexBarcodeClientActor.props(config, new ElriDexHttpServer(config.barcodeService, context.system)),
      name = ElriDexBarcodeClientActor.name
    )
  }

  private[this] def labelClient: ActorRef = context.child(ElriDexLabelClientActor.name) getOrElse {
    context.actorOf(
      ElriDexLabelClientActor.props(config, new ElriDexHttpServer(config.labelService, context.system)),
      name = ElriDexLabelClientActor.name
    )
  }
}

object ElriDexClientActor {
  final val name = "elridex"
  def props(config: ElriDexConfig): Props = Props(classOf[ElriDexClientActor], config)
}
