package com.explorestack.protobuf.adcom;

import java.util.List;

/**
 * Stand-in for the BidMachine SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class Ad {
    private final String id;
    private final List<String> adomain;
    private final List<String> cat;
    private final Display display;
    private final Video video;

    public Ad(String id, List<String> adomain, List<String> cat, Display display, Video video) {
        this.id = id;
        this.adomain = adomain;
        this.cat = cat;
        this.display = display;
        this.video = video;
    }

    public String getId() {
        return id;
    }

    public String getAdomain(int index) {
        return adomain.get(index);
    }

    public String getCat(int index) {
        return cat.get(index);
    }

    public Display getDisplay() {
        return display;
    }

    public Video getVideo() {
        return video;
    }

    /** The display part of an ad: its markup. */
    public static class Display {
        private final String adm;

        public Display(String adm) {
            this.adm = adm;
        }

        public String getAdm() {
            return adm;
        }
    }

    /** The video part of an ad: its markup. */
    public static class Video {
        private final String adm;

        public Video(String adm) {
            this.adm = adm;
        }

        public String getAdm() {
            return adm;
        }
    }
}
