/*
 * Holds a message, customer and shipment, all required, plus a confirm flag; unlike GenerateLabel,
 * customer is not optional here.
 */
package nl.elridex.services.label.commands

import nl.elridex.services.label.types._

case class GenerateLabelCommand(message: MessageType,
                                customer: CustomerType,
                                shipment: ShipmentType,
                                confirm: Boolean)
