/*
 * Pairs a security header with a GenerateLabelCommand so both travel as one request.
 */
package nl.elridex.services.label.commands

import nl.elridex.security.SecurityHeader

case class GenerateLabelRequest(security: SecurityHeader, command: GenerateLabelCommand)
