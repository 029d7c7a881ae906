/*
 * Bundles an optional customer, a message and shipments into one immutable value.
 */
package nl.elridex.label

import nl.elridex.label.types.{MessageType, CustomerType, ShipmentType}

/**
 * Customer defaults to None and may be omitted; Message and Shipments must be given.
 */
case class GenerateLabel(Customer: Option[CustomerType] = None, Message: MessageType, Shipments: ShipmentType)
