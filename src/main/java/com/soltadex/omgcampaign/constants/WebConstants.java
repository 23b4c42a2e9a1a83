/*
 * Holds fixed service addresses: a network API base, regional RSS feed addresses, and socket and
 * notification endpoints.
 */
package com.soltadex.omgcampaign.constants;

public class WebConstants {
    /**
     * Ends with a slash, unlike ApplicationConstants.BASE_URL, so relative paths joined to the two
     * bases need different handling.
     */
    public static final String BASE_URL = "https://network-api.example/network/NetworkAPI.svc/";
    public static final String RSS_FEED_DEFAULT_URL = "https://www.news-site.example/feed";
    public static final String RSS_FEED_AU_URL = "https://au.news-site.example/feed/";
    public static final String RSS_FEED_BR_URL = "http://br.news-site.example/feed/";
    public static final String RSS_FEED_IN_URL = "http://in.news-site.example/feed/";
    public static final String RSS_FEED_PL_URL = "http://pl.news-site.example/feed/";
    public static final String RSS_FEED_SG_URL = "http://sg.news-site.example/feed/";
    public static final String SOCKET_CONNECTION_API = "https://ws-dashboard.example/";
    public static final String TOKEN_NOTIFICATION_API = "https://api-dashboard.example";
}
