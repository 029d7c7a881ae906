package nl.elridex.services.label.responses

import nl.elridex.responses.ElriDexResponse
import nl.elridex.services.label.responses.types.ShipmentResponseType

/**
 * Extends ElriDexResponse so it can be used wherever that type is expected; nothing stops shipments
 * from being empty.
 */
case class LabelResponse(shipments: Seq[ShipmentResponseType])
  extends ElriDexResponse
