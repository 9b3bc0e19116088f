/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, carrying ciphertext as
 * Base64 text. Both methods derive key and IV from the same secretKey string, so decrypt reverses
 * encrypt only with that string.
 */
package com.eldelia.shoujiyuejuan.common.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtils {

    /**
     * des加密
     * 输入：加密的原始字符串；密钥
     * 输出：加密后的字符串
     */
    public static String encrypt(String input, String secretKey) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // secretKey must encode to exactly 8 UTF-8 bytes: DESKeySpec uses the first 8 and throws
        // InvalidKeyException on fewer, and the same bytes become the IV, which CBC needs at 8.
        DESKeySpec desKeySpec = new DESKeySpec(secretKey.getBytes("UTF-8"));
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = secretKeyFactory.generateSecret(desKeySpec);
        IvParameterSpec iv = new IvParameterSpec(secretKey.getBytes("UTF-8"));
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] encryData = cipher.doFinal(input.getBytes());
        // Base64.DEFAULT wraps lines and appends a newline; decrypt's decoder skips such
        // whitespace.
        return new String(Base64.encode(encryData, Base64.DEFAULT));
    }

    /**
     * DES解密
     */
    public static String decrypt(String input, String secretKey) throws Exception {
        byte[] encryptedWithoutB64 = Base64.decode(input.getBytes(), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec desKeySpec = new DESKeySpec(secretKey.getBytes("UTF-8"));
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
        IvParameterSpec iv = new IvParameterSpec(secretKey.getBytes("UTF-8"));
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        byte[] decryptedBytes = cipher.doFinal(encryptedWithoutB64);
        // Uses the platform charset, matching encrypt's input.getBytes(). A wrong key usually
        // fails the padding check with BadPaddingException.
        return new String(decryptedBytes);
    }
}
