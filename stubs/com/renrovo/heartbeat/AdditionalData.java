// Stand-in for the heartbeat tracker's extra data: configuration JSON and the server, channel and account names.
package com.renrovo.heartbeat;

public class AdditionalData {
    private String jsonConfig;
    private String server;
    private String channel;
    private String ovp;
    private String sdk;
    private String publisher;
    private String userIdentifier;

    public String getJsonConfig() {
        return jsonConfig;
    }

    public String getServer() {
        return server;
    }

    public String getChannel() {
        return channel;
    }

    public static class Builder {
        private final AdditionalData data = new AdditionalData();

        public Builder setJsonConfig(String jsonConfig) {
            data.jsonConfig = jsonConfig;
            return this;
        }

        public Builder setServer(String server) {
            data.server = server;
            return this;
        }

        public Builder setChannel(String channel) {
            data.channel = channel;
            return this;
        }

        public Builder setOvp(String ovp) {
            data.ovp = ovp;
            return this;
        }

        public Builder setSdk(String sdk) {
            data.sdk = sdk;
            return this;
        }

        public Builder setPublisher(String publisher) {
            data.publisher = publisher;
            return this;
        }

        public Builder setUserIdentifier(String userIdentifier) {
            data.userIdentifier = userIdentifier;
            return this;
        }

        public AdditionalData build() {
            return data;
        }
    }
}
