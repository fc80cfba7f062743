/*
 * Encrypts and decrypts text with AES in CBC mode and PKCS7 padding, using a key built from a text
 * passphrase and a fixed 16-byte IV. Both directions build the key through getKey, so one
 * passphrase always gives the same key. encryptAES returns Base64 and throws on failure. decode
 * first maps URL-safe Base64 back to the standard alphabet and returns null on failure.
 */
package com.rendalia.tianmi.tools.encrypted;

import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * AES 加密解密
 */

public class AESEncryptUtils {

    private static String decryptAES(String cipherText, String keyText)
            throws Exception {
        // Expects standard Base64; outside callers reach this through decode, which normalizes
        // URL-safe input first.
        byte[] cipherTextArray = Base64EncryptUtils.decode(cipherText);
        SecretKeySpec key = getKey(keyText);
        byte[] ivByte = new byte[16];
        Arrays.fill(ivByte, (byte) 0x0);
        // all-zero iv vector
        IvParameterSpec iv = new IvParameterSpec(ivByte);
        // The provider is registered before the PKCS7Padding transformation is requested;
        // registering it again on later calls leaves the provider list unchanged.
        Security.addProvider(new BouncyCastleProvider());
        Cipher decipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        decipher.init(Cipher.DECRYPT_MODE, key, iv);
        byte[] decryptedTextArray = decipher.doFinal(cipherTextArray);
        String decryptedText = new String(decryptedTextArray, StandardCharsets.UTF_8);
        return decryptedText;
    }

    public static String decode(String text, String keyText) {
        try {
            // Any failure, such as bad Base64, a wrong key or bad padding, is printed and becomes
            // a null result.
            return decryptAES(base64convert2(text), keyText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //将URL安全base64中的'-'和'_'转换为'+'和'/'
    private static String base64convert2(String text) {
        // For example, "a-b_c" becomes "a+b/c".
        return text.replaceAll("-", "\\+").replaceAll("_", "/");
    }

    //加密
    public static String encryptAES(String text, String keyText)
            throws Exception {
        byte[] plainTextArray = text.getBytes(StandardCharsets.UTF_8);
        SecretKeySpec key = getKey(keyText);
        byte[] ivByte = new byte[16];
        Arrays.fill(ivByte, (byte) 0x0);
        // all-zero iv vector
        IvParameterSpec iv = new IvParameterSpec(ivByte);
        Security.addProvider(new BouncyCastleProvider());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] encryptedArray = cipher.doFinal(plainTextArray);
        String encryptedText = Base64EncryptUtils.encode(encryptedArray);
        return encryptedText;
    }

    // 根据keyText获取key
    private static SecretKeySpec getKey(String keyText) {
        // The key is always 32 bytes, so AES-256. The passphrase's UTF-8 bytes fill the front and
        // the rest stay zero: "abc" gives 3 bytes plus 29 zeros, and a 40-byte passphrase is cut
        // to its first 32.
        byte[] keyByte = new byte[32];
        Arrays.fill(keyByte, (byte) 0x0);
        byte[] passwordBytes = keyText.getBytes(StandardCharsets.UTF_8);
        int length = passwordBytes.length;
        if (32 < length) {
            length = 32;
        }
        System.arraycopy(passwordBytes, 0, keyByte, 0, length);
        SecretKeySpec key = new SecretKeySpec(keyByte, "AES");
        return key;
    }
}
