/*
 * Holds the string keys that name behaviour flags; each constant only names a flag, and what the
 * flag does is decided wherever the key is looked up. Changing a constant's string value changes
 * which data key it matches, while renaming the constant does not.
 */
package com.renrovo.pocket.data;

public class Behaviours {
    public static final String ADD_TO_CALENDAR = "addToCalendar";
    public static final String CONTACT_US = "isContactUs";
    public static final String EXTERNAL = "isExternalLink";
    public static final String HASAPPPARAMETERS = "hasAppParameters";
    public static final String HAS_ADVERTISING = "hasAdvertising";
    public static final String HAS_DIVA = "hasDiva";
    public static final String HAS_INTERSTITIAL = "hasInterstitial";
    public static final String HAS_MATCH = "hasMatch";
    public static final String HAS_STANDING = "hasStanding";
    public static final String HOME = "isHome";
    public static final String ISLIVEBLOGGING = "isLiveblogging";
    public static final String ISPREMIUM = "isPremium";
    public static final String NO_NAVIGATE = "noNavigate";
    public static final String PHOTOGALLERY = "isPhotogallery";
    public static final String THIRD_RAIL = "isThirdRail";
    public static final String VIDEO = "isVideo";
    public static final String YOUTUBE_VIDEO = "isYoutubeVideo";
}
