/*
 * Keeps app-wide values in the default SharedPreferences by Java-serializing each object,
 * Base64-encoding the bytes and storing the text under a key. build must run with a Context before
 * any other method, because the static preferences and editor start out null. The logged-in user
 * lives under the single key "UserInfo", and the token, the auth record, the user and the login
 * state are all read back from it.
 */
package com.caldadex.jscd_seller.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.caldadex.jscd_seller.model.entity.system.AppAuth;
import com.caldadex.jscd_seller.model.entity.system.User;
import com.caldadex.jscd_seller.model.entity.system.UserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.codec.binary.Base64;

public final class ShareUtils {

    private ShareUtils() {
    }

    private static SharedPreferences share = null;
    /**
     * One editor is shared by put, remove and clearUserInfo, and each of them commits at once.
     */
    private static SharedPreferences.Editor editor = null;

    public static void build(Context context) {
        share = PreferenceManager.getDefaultSharedPreferences(context);
        editor = share.edit();
    }

    /**
     * The value must be Serializable for the write to succeed; a failure is only printed and
     * nothing is stored. A null value is written as a null reference and reads back as null.
     */
    public static void put(String key, Object value) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            oos.close();
            String Base64Str = new String(Base64.encodeBase64(baos.toByteArray()));
            editor.putString(key, Base64Str);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the key is missing or when reading fails; the cast to T is unchecked, so a
     * wrong type fails later at the caller.
     */
    public static <T> T get(String key) {
        T value = null;
        String base64Text = share.getString(key, null);
        if (base64Text == null) {
            return null;
        } else {
            byte[] bytes = Base64.decodeBase64(base64Text.getBytes());
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ObjectInputStream ois;
            try {
                ois = new ObjectInputStream(bais);
                value = (T) ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return value;
    }

    public static void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    public static void clear() {
        share.edit().clear().commit();
    }

    public static String getUserAgent() {
        return get("UserAgent");
    }

    //获取认证数据
    public static AppAuth getAppAuth() {
        // Each call deserializes the stored record afresh, and this line does so twice.
        return getUserInfo() == null ? null : getUserInfo().getApp_auth();
    }

    public static String getToken() {
        return getAppAuth() == null ? null : getAppAuth().getAccess_token();
    }

    /*清除保存在UserInfo对象*/
    public static void clearUserInfo() {
        editor.remove("UserInfo");
        editor.commit();
    }

    /**
     * True only when a stored UserInfo exists and carries an auth record.
     */
    public static boolean isLogin() {
        return getAppAuth() != null;
    }

    public static void saveUserInfo(UserInfo userInfo) {
        put("UserInfo", userInfo);
    }

    public static UserInfo getUserInfo() {
        return get("UserInfo");
    }

    public static User getUser() {
        return getUserInfo() != null ? getUserInfo().getData() : null;
    }
}
