/*
 * Protects account data with RSA, using a public key embedded as a Base64 string. encryptPhone
 * RSA-encrypts a phone number and returns it Base64-encoded. decodeConfig unwraps two layers: the
 * RSA part, decrypted with the same public key, yields the passphrase that AESEncryptUtils uses to
 * decrypt the AES part into JSON for AccountConfigBean.
 */
package com.rendalia.tianmi.tools.encrypted;

import android.text.TextUtils;

import com.rendalia.tianmi.bean.AccountConfigBean;
import com.rendalia.tianmi.bean.AccountSignatureBean;
import com.rendalia.tianmi.tools.others.UtilKt;

public class CryptEncryptUtils {
    private static final String TAG = "EncryptAndDecryptUtil";

    public static String encryptPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return "";
        try {
            byte[] encodedData = AsymmetricEncryptUtils.encryptByPublicKey(phone.getBytes(), Base64EncryptUtils.decode("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJldWo2tRIj5uXLoG1zy/xDGBx0CCd3Ui9VZuRe0C5/J62b4SvP48AEm3gZI3rSMYaSWrccMEVz+WDn0j0BE6ykCAwEAAQ=="));
            return Base64EncryptUtils.encode(encodedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null or empty input gives "", but a failed encryption returns the number unchanged.
        return phone;
    }

    public static AccountConfigBean decodeConfig(AccountSignatureBean accountSignatureBean) {
        if (accountSignatureBean == null) {
            return null;
        }
        String aseSignature = accountSignatureBean.getAseSignature();
        String rsaSignature = accountSignatureBean.getRsaSignature();
        try {
            byte[] bytes = AsymmetricEncryptUtils.decryptByPublicKeyForSpilt(
                    Base64EncryptUtils.decode(rsaSignature),
                    Base64EncryptUtils.decode("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJldWo2tRIj5uXLoG1zy/xDGBx0CCd3Ui9VZuRe0C5/J62b4SvP48AEm3gZI3rSMYaSWrccMEVz+WDn0j0BE6ykCAwEAAQ=="));
            // The RSA output bytes become the AES passphrase using the platform default charset.
            String accountConfigStr = AESEncryptUtils.decode(aseSignature, new String(bytes));
            AccountConfigBean accountConfig = UtilKt.fromJson(accountConfigStr, AccountConfigBean.class);
            return accountConfig;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
