/*
 * Builds TLS pieces for an HTTP client: an SSLSocketFactory whose trust decisions pass through a
 * wrapper around the platform's default X509 trust manager, and a HostnameVerifier that delegates
 * to HttpsURLConnection's default verifier. createSslSocketFactory seeds its context from
 * createTrustManagers, so a change to the trust manager affects both. Nothing is cached, and each
 * call builds new objects.
 */
package com.chat.baselibrary.http

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SslUtils { //获取这个SSLSocketFactory
//获取TrustManager

    fun createSslSocketFactory(): SSLSocketFactory {
        try {
            // The context is initialized with null key managers, so no client certificate is
            // presented during the handshake.
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, createTrustManagers(), SecureRandom())
            return sslContext.socketFactory
        } catch (e: Exception) {
            // Any setup failure, such as an unknown protocol name or a key management error, is
            // rethrown unchecked, so callers need no checked-exception handling.
            throw RuntimeException(e)
        }
    }

    private fun verify(
        hostname: String,
        session: SSLSession
    ): Boolean {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    fun createHostnameVerifier(): HostnameVerifier {
        // The default verifier is fetched on every verification, so a later call to
        // HttpsURLConnection.setDefaultHostnameVerifier takes effect here too.
        return HostnameVerifier { hostname: String, session: SSLSession ->
            verify(
                hostname,
                session
            )
        }
    }

    fun createTrustManagers(): Array<TrustManager> {
        return arrayOf(SystemTrustManager())
    }

    /**
     * Initializing the factory with a null KeyStore makes it use the system's default trusted CAs;
     * first() throws NoSuchElementException if the factory yields no X509 manager.
     */
    private class SystemTrustManager : X509TrustManager {
        // 证书校验交给系统默认的 TrustManager
        private val defaultTrustManager: X509TrustManager = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers
            .filterIsInstance<X509TrustManager>()
            .first()

        @Throws(CertificateException::class)
        override fun checkClientTrusted(
            chain: Array<X509Certificate>,
            authType: String
        ) {
            defaultTrustManager.checkClientTrusted(chain, authType)
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(
            chain: Array<X509Certificate>,
            authType: String
        ) {
            defaultTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return defaultTrustManager.acceptedIssuers
        }
    }
}
