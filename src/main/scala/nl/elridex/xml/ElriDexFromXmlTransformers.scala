/*
 * Builds a CifException from the ExceptionData entries under the first CifException element of a
 * parsed XML response.
 */
package nl.elridex.xml

import nl.elridex.responses.CifException

import scala.xml.NodeSeq

trait ElriDexFromXmlTransformers {

  def exceptionFromXml(elem: NodeSeq): CifException =
    // No CifException element yields no entries.
    CifException((elem \\ "CifException").headOption.map { exception =>
      (exception \\ "ExceptionData").map { data =>
        // A blank Description becomes None, while a missing ErrorMsg or ErrorNumber becomes an
        // empty string.
        CifException.ExceptionData(
          description = (data \ "Description").headOption.map(_.text.trim).filter(_.nonEmpty),
          errorMsg = (data \ "ErrorMsg").text.trim,
          errorNumber = (data \ "ErrorNumber").text.trim
        )
      }
    }.getOrElse(Seq.empty))

}
