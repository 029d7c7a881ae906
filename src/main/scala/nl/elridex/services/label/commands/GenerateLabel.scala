/*
 * Bundles a message, a shipment and an optional customer that defaults to None; to leave out the
 * customer, callers must pass shipment by name.
 */
package nl.elridex.services.label.commands

import nl.elridex.services.label.types.{CustomerType, MessageType, ShipmentType}

case class GenerateLabel(
  message: MessageType,
  customer: Option[CustomerType] = None,
  shipment: ShipmentType
)
