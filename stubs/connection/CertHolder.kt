// Stand-in declaration for an SDK's internal type (an HTTP client's TLS handshake), not served by any registry:
// only the members that LambdaDispatcher uses.
package connection

import java.security.cert.Certificate

abstract class CertHolder {
    abstract val session: Session?

    interface Session {
        fun peerCertificates(): List<Certificate>
    }
}
