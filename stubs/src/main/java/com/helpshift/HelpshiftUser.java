// Stand-in for the Helpshift SDK's user (outside SDK that can't be had here).
package com.helpshift;

public final class HelpshiftUser {
    private final String identifier, email, name;

    private HelpshiftUser(Builder b) {
        identifier = b.identifier;
        email = b.email;
        name = b.name;
    }

    public String getIdentifier() { return identifier; }
    public String getEmail() { return email; }
    public String getName() { return name; }

    public static class Builder {
        private final String identifier, email;
        private String name;

        public Builder(String identifier, String email) {
            this.identifier = identifier;
            this.email = email;
        }

        public Builder setName(String name) { this.name = name; return this; }
        public HelpshiftUser build() { return new HelpshiftUser(this); }
    }
}
