/*
 * Builds TLS trust and key managers. createTrustManagers turns certificate streams into an
 * X509TrustManager, or falls back to the platform's default trust. createKeyManagers loads a
 * PKCS12 client certificate. The two methods are independent, and TrustAllManager wraps the
 * default trust manager.
 */
package app.http.request

import android.annotation.SuppressLint
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * SSL 证书管理器
 */
object SslManagers {
    fun createTrustManagers(certFileStreams: Array<InputStream>?): X509TrustManager {
        // A null array leaves the decision to the platform trust store, while an empty array
        // builds a trust store with no entries.
        if (certFileStreams == null) {
            return systemDefaultTrustManager() // 使用系统默认证书校验
        }
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val trustStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null)
            // Each certificate is stored under its array index as alias, so the third stream
            // becomes "2" and aliases never collide, and each stream is closed once parsed.
            for ((index, cert) in certFileStreams.withIndex()) {
                val ca = certificateFactory.generateCertificate(cert)
                setCertificateEntry(index.toString(), ca)
                cert.close()
            }
        }
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(trustStore)
        val trustManagers = trustManagerFactory.trustManagers
        // Only the first manager is used, and if it is not an X509TrustManager the default one is
        // returned.
        if (!trustManagers.isNullOrEmpty() && trustManagers[0] is X509TrustManager) {
            return trustManagers[0] as X509TrustManager
        }
        return systemDefaultTrustManager()
    }

    /**
     * 系统默认的证书校验
     */
    private fun systemDefaultTrustManager(): X509TrustManager {
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trust anchors.
        trustManagerFactory.init(null as KeyStore?)
        return trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
            ?: throw IllegalStateException("No default X509TrustManager")
    }

    /**
     * 使用系统默认的证书校验
     */
    @SuppressLint("TrustAllX509TrustManager")
    class TrustAllManager : X509TrustManager {
        /**
         * Every check is forwarded to the default manager, so this class accepts exactly what the
         * platform accepts.
         */
        private val delegate: X509TrustManager = SslManagers.systemDefaultTrustManager()

        override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
            delegate.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
            delegate.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return delegate.acceptedIssuers
        }
    }

    fun createKeyManagers(
        clientCertificateStream: InputStream?,
        certificatePassword: String?,
    ): Array<KeyManager>? {
        // Without both stream and password no client certificate is used.
        if (clientCertificateStream == null || certificatePassword == null) {
            return null
        }
        val keyStore = KeyStore.getInstance("PKCS12")
        keyStore.load(clientCertificateStream, certificatePassword.toCharArray())
        val keyManagerFactory =
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        // The same password unlocks both the PKCS12 file and its private key.
        keyManagerFactory.init(keyStore, certificatePassword.toCharArray())
        return keyManagerFactory.keyManagers
    }
}
