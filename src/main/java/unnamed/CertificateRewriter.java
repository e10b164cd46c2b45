/*
 * Maps one X509Certificate to another through a single rewrite method.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateRewriter {
    X509Certificate rewrite(X509Certificate certificate);
}
