/*
 * Builds a temporary PKCS12 store with the JDK's keytool and checks SslManagers' trust managers
 * and key managers against it. p12 and store are lazy companion values, so keytool runs once per
 * class and both tests read the same two entries.
 */
package app.http.request

import java.io.File
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.X509KeyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SslManagersTest {
    @Test
    fun trustManagersTrustTheGivenCertificatesOrTheSystemOnes() {
        val certs = listOf("a", "b").map { store.getCertificate(it) as X509Certificate }
        // Each certificate goes in as the encoded bytes that getEncoded returns.
        val manager = SslManagers.createTrustManagers(certs.map { it.encoded.inputStream() }.toTypedArray())
        assertEquals(certs.toSet(), manager.acceptedIssuers.toSet())
        // This passes without throwing because a self-signed certificate is its own issuer and
        // sits in the accepted set.
        manager.checkServerTrusted(arrayOf(certs[1]), "ECDHE_ECDSA")
        // A null array falls back to the platform's default trust store, which holds none of the
        // generated certificates.
        val system = SslManagers.createTrustManagers(null).acceptedIssuers
        assertTrue(system.isNotEmpty())
        assertFalse(system.contains(certs[0]))
    }

    @Test
    fun keyManagersComeFromThePkcs12StoreWithItsPassword() {
        val keys = SslManagers.createKeyManagers(p12.inputStream(), "secret")!!.single() as X509KeyManager
        assertNotNull(keys.getPrivateKey("a"))
        assertEquals(store.getCertificate("b"), keys.getCertificateChain("b")[0])
        // A null stream or a null password gives null rather than an exception.
        assertNull(SslManagers.createKeyManagers(null, "secret"))
        assertNull(SslManagers.createKeyManagers(p12.inputStream(), null))
    }

    companion object {
        /** Two self-signed EC keys (aliases a, b), made once by the JDK's keytool. */
        private val p12: File by lazy {
            File.createTempFile("keys", ".p12").apply {
                // The empty temp file is deleted so that keytool creates a new store at that path
                // and does not try to read the empty file as one.
                delete()
                deleteOnExit()
                for (alias in listOf("a", "b")) {
                    val keytool = File(System.getProperty("java.home"), "bin/keytool").path
                    // waitFor makes each alias land in the store before the next keytool run opens
                    // it.
                    ProcessBuilder(keytool, "-genkeypair", "-alias", alias, "-keyalg", "EC", "-dname", "CN=$alias",
                        "-storetype", "PKCS12", "-keystore", path, "-storepass", "secret").inheritIO().start().waitFor()
                }
            }
        }
        private val store: KeyStore by lazy {
            KeyStore.getInstance("PKCS12").apply { p12.inputStream().use { load(it, "secret".toCharArray()) } }
        }
    }
}
