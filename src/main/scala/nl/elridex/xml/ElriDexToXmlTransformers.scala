package nl.elridex.xml

import java.security.MessageDigest

import nl.elridex.security.{SecurityHeader, UsernameToken}
import org.joda.time.format.{DateTimeFormatter, DateTimeFormat}

import scala.xml.NodeSeq

trait ElriDexToXmlTransformers {
  protected[this] def intToStringWithLeadingZeros(integer: Int, length: Int): String = {
    integer.toString.reverse.padTo(length, "0").reverse.mkString("")
  }

  final val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-1")

  private[this] def sha1String(str: String): String = {
    messageDigest.digest(str.getBytes("UTF-8")).map { "%02x".format(_) }.mkString
  }

  final val dateTimeFormat: DateTimeFormatter = DateTimeFormat.forPattern("dd-MM-yyyy HH:mm:ss")
  final val dateFormat: DateTimeFormatter = DateTimeFormat.forPattern("dd-MM-yyyy")

  def toXml(command: UsernameToken): NodeSeq = {
    <wsse:UsernameToken>
      <wsse:Username>{command.username}</wsse:Username>
      <wsse:Password Type="http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText">{
        sha1String(command.password)
      }</wsse:Password>
    </wsse:UsernameToken>
  }

  def toXml(command: SecurityHeader): NodeSeq = {
    <soapenv:Header>
      <wsse:Security xmlns:wsse="http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd">
        { toXml(command.usernameToken) }
      </wsse:Security>
    </soapenv:Header>
  }

}
