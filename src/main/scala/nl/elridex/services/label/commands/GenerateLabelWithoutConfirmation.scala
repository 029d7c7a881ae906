/*
 * Has the same fields as GenerateLabel, with customer defaulting to None and no confirm flag;
 * leaving out customer again means naming shipment.
 */
package nl.elridex.services.label.commands

import nl.elridex.services.label.types.{CustomerType, MessageType, ShipmentType}

case class GenerateLabelWithoutConfirmation(
  message: MessageType,
  customer: Option[CustomerType] = None,
  shipment: ShipmentType
)
