package com.fenrivel.android.avatalk.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * MD5 digests as lower-case hex: of strings (cache file names, socket signatures), of files (OSS
 * object names) and of login passwords.
 */
public class MD5Utils {

    /** "966-501234567": a dialling code, a dash and the number, as sign-up and reset send type_value. */
    private static final Pattern COUNTRY_CODE_PREFIX = Pattern.compile("^\\+?\\d{1,4}-(.+)$");

    /** The MD5 of the UTF-8 bytes of str; "" for null. */
    public static String getMD5(String str) {
        if (str == null) {
            return "";
        }
        return hex(digest().digest(str.getBytes(StandardCharsets.UTF_8)));
    }

    /** The MD5 of a file's content, or "" when it can't be read. */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        MessageDigest md = digest();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                md.update(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return hex(md.digest());
    }

    /**
     * The password as the server stores and compares it: the MD5 of the account followed by the
     * MD5 of the password. Login sends the bare number while sign-up and reset send
     * "dialling code-number" for the same phone, so the dialling code is left out of the account
     * part and both forms give the same hash; an e-mail is used as it is.
     */
    public static String getMD5Password(String account, String password) {
        if (password == null) {
            password = "";
        }
        return getMD5(normalizeAccount(account) + getMD5(password));
    }

    private static String normalizeAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        String trimmed = account.trim();
        Matcher m = COUNTRY_CODE_PREFIX.matcher(trimmed);
        return m.matches() ? m.group(1) : trimmed;
    }

    private static MessageDigest digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
