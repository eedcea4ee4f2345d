/*
 * Converts an AS3 user map into a User from its id, name and email entries. Each value is cast to
 * String, so a missing key gives null and a non-string value throws ClassCastException.
 */
package com.belbeza.helpshift.builders;

import com.belbeza.helpshift.lib.users.User;

import java.util.Map;

public class UsersBuilder {
    private static final String AS3_USER_EMAIL_KEY = "email";
    private static final String AS3_USER_ID_KEY = "id";
    private static final String AS3_USER_NAME_KEY = "name";

    public static User buildUser(Map<String, Object> userInfo) {
        String userId = (String) userInfo.get(AS3_USER_ID_KEY);
        String userName = (String) userInfo.get(AS3_USER_NAME_KEY);
        String userEmail = (String) userInfo.get(AS3_USER_EMAIL_KEY);
        return new User(userId, userName, userEmail);
    }
}
