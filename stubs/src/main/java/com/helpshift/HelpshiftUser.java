// Stand-in for the Helpshift SDK's user (outside SDK that can't be had here): the stand-in reads only its id.
package com.helpshift;

public final class HelpshiftUser {
    private final String identifier;

    private HelpshiftUser(Builder b) {
        identifier = b.identifier;
    }

    public String getIdentifier() { return identifier; }

    public static class Builder {
        private final String identifier;

        public Builder(String identifier, String email) {
            this.identifier = identifier;
        }

        public Builder setName(String name) { return this; }
        public HelpshiftUser build() { return new HelpshiftUser(this); }
    }
}
