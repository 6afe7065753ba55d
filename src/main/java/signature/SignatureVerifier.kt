package signature

import java.security.MessageDigest

/** Decides whether an app signed with the given certificate (its encoded bytes) may be trusted. */
interface SignatureVerifier {
    fun verify(certificate: ByteArray): Boolean
}

/** Trusts a certificate that any of the added verifiers trusts. */
class CompositeSignatureVerifier : SignatureVerifier {
    private val verifiers = mutableListOf<SignatureVerifier>()

    fun add(verifier: SignatureVerifier) {
        verifiers.add(verifier)
    }

    override fun verify(certificate: ByteArray) = verifiers.any { it.verify(certificate) }
}

/** Trusts the certificates whose SHA-256 fingerprint (hex, colons and case ignored) is given. */
class PinnedCertificates(vararg fingerprints: String) : SignatureVerifier {
    private val fingerprints = fingerprints.map { it.replace(":", "").lowercase() }.toSet()

    override fun verify(certificate: ByteArray): Boolean {
        val digest = MessageDigest.getInstance("SHA-256").digest(certificate)
        return digest.joinToString("") { "%02x".format(it) } in fingerprints
    }
}

/**
 * SHA-256 fingerprints of the signing certificates of the apps that share the account: [pinned]
 * for release builds, [debug] for debug builds. Those certificates are not part of this tree, so
 * both sets are empty here and only debuggable apps pass the caller check.
 */
object KnownCertificates {
    val pinned: Array<String> = arrayOf()
    val debug: Array<String> = arrayOf()
}
