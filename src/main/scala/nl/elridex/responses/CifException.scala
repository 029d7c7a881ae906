/*
 * Reply holding error entries, each with a number, message and optional description.
 */
package nl.elridex.responses

import nl.elridex.responses.CifException._

case class CifException(errors: Seq[ExceptionData]) extends ElriDexResponse

object CifException {
  case class ExceptionData(
    description: Option[String],
    errorMsg: String,
    errorNumber: String
  )
}
