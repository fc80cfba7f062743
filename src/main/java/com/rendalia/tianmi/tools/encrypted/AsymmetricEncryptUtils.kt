package com.rendalia.tianmi.tools.encrypted

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA with the app's public key: encrypts what the app sends (the phone number at login).
 * Decrypting with the public key is how the app reads the values it keeps hidden in its code; that
 * is not provided here, so the call throws and the app's decrypt() gives null.
 */
object AsymmetricEncryptUtils {
    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    @JvmStatic
    fun encryptByPublicKey(data: ByteArray, publicKey: ByteArray): ByteArray {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKey))
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return cipher.doFinal(data)
    }

    @JvmStatic
    fun decryptByPublicKeyForSpilt(data: ByteArray, publicKey: ByteArray): ByteArray =
        throw UnsupportedOperationException("decoding the app's hidden values is not provided")
}
