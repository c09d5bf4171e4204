/*
 * Keeps string values in a named private SharedPreferences file, encrypted under an AES key
 * derived from the secret. put writes a fresh random IV followed by the GCM ciphertext and tag,
 * Base64 encoded. getString splits these apart again and returns null when nothing is stored or
 * decryption fails. With encryptKeys set, storedName passes each name through deterministic
 * AES-ECB, so the same name always finds the same entry.
 */
package emme.audiotags.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Named SharedPreferences whose values, and keys when asked, are stored AES-encrypted and Base64
 * encoded under a key made from the secret (its SHA-256). Values use AES-GCM with a random IV, so a
 * wrong secret reads nothing; keys are encrypted deterministically (AES-ECB) so they can be looked up.
 */
public class EncryptedPrefs {

    /**
     * GCM IV length in bytes; the IV is stored in front of each value.
     */
    private static final int IV_LENGTH = 12;

    private final SharedPreferences prefs;
    private final SecretKeySpec key;
    private final boolean encryptKeys;
    private final SecureRandom random = new SecureRandom();

    public EncryptedPrefs(Context context, String prefsName, String secret, boolean encryptKeys) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.encryptKeys = encryptKeys;
        try {
            // SHA-256 yields 32 bytes, so a secret of any length becomes an AES-256 key.
            key = new SecretKeySpec(MessageDigest.getInstance("SHA-256")
                    .digest(secret.getBytes(StandardCharsets.UTF_8)), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public void put(String name, String value) {
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        byte[] sealed = encrypt("AES/GCM/NoPadding", iv, value.getBytes(StandardCharsets.UTF_8));
        // The layout is IV, then ciphertext, then a 16-byte tag. A 5-byte value becomes 12 + 5 +
        // 16 = 33 bytes, which is 44 Base64 characters.
        byte[] stored = new byte[IV_LENGTH + sealed.length];
        System.arraycopy(iv, 0, stored, 0, IV_LENGTH);
        System.arraycopy(sealed, 0, stored, IV_LENGTH, sealed.length);
        // commit writes synchronously, before put returns.
        prefs.edit().putString(storedName(name), Base64.encodeToString(stored, Base64.NO_WRAP)).commit();
    }

    /** The value stored under name with this secret, or null when there is none. */
    public String getString(String name) {
        String stored = prefs.getString(storedName(name), null);
        if (stored == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are read as the IV, and the rest as ciphertext with its 128-bit
            // tag.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, bytes, 0, IV_LENGTH));
            return new String(cipher.doFinal(bytes, IV_LENGTH, bytes.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // A wrong secret fails the tag check, and bad Base64 or data shorter than the IV
            // throws IllegalArgumentException; both cases read as null.
            return null;
        }
    }

    private String storedName(String name) {
        if (!encryptKeys) {
            return name;
        }
        // A name encrypted under another secret gives a different stored name, so the lookup
        // misses. A 5-byte name pads to one 16-byte block, which is 24 Base64 characters.
        byte[] sealed = encrypt("AES/ECB/PKCS5Padding", null, name.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(sealed, Base64.NO_WRAP);
    }

    private byte[] encrypt(String transformation, byte[] iv, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            // A null IV selects the ECB mode used for names; otherwise GCM runs with a 128-bit
            // tag.
            if (iv == null) {
                cipher.init(Cipher.ENCRYPT_MODE, key);
            } else {
                cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            }
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
