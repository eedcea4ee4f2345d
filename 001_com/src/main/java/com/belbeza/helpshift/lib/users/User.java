package com.belbeza.helpshift.lib.users;

import com.helpshift.HelpshiftUser;

/**
 * A user as AS3 describes it, turned into the SDK's user on login.
 */
public class User {
    private final String id;
    private final String name;
    private final String email;

    public User(String id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
    }

    public HelpshiftUser generateHelpshiftUser() {
        return new HelpshiftUser.Builder(this.id, this.email).setName(this.name).build();
    }

    @Override
    public String toString() {
        return String.format("id: %s, name: %s, email: %s", this.id, this.name, this.email);
    }
}
