// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import javax.imageio.ImageIO;

/**
 * The regional news feeds (RSS 2.0) on {@code <region>.news-feed.example/feed[/]} and their item images
 * on {@code <region>.news-feed.example/<image_file>}, built from news_items and news_categories. The feeds are public:
 * the app sends no credentials with them.
 */
final class NewsEndpoints {

    private static final String HOST_SUFFIX = ".news-feed.example";
    private static final int IMAGE_WIDTH = 320;
    private static final int IMAGE_HEIGHT = 180;

    private NewsEndpoints() {
    }

    /** The region's feed, newest item first. */
    static Reply feed(ApiRequest request) throws SQLException {
        String region = region(request);
        if (!request.path().equals("/feed") && !request.path().equals("/feed/")) {
            throw new HttpError(404, "Not found: " + request.path());
        }
        String site = "https://" + request.host();
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\""
                + " xmlns:wfw=\"http://wellformedweb.org/CommentAPI/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:slash=\"http://purl.org/rss/1.0/modules/slash/\">\n<channel>\n");
        element(xml, "title", "News and updates (" + region + ")");
        element(xml, "link", site);
        element(xml, "description", "Network news for affiliates and merchants");
        for (Row item : request.rows("SELECT * FROM news_items WHERE region = ? ORDER BY pub_date DESC, news_id", region)) {
            String link = item.str("link");
            xml.append("<item>\n");
            element(xml, "title", item.str("title"));
            element(xml, "link", link);
            element(xml, "comments", link + "#respond");
            element(xml, "pubDate", DateTimeFormatter.RFC_1123_DATE_TIME.format(
                    ((Timestamp) item.get("pub_date")).toLocalDateTime().atOffset(ZoneOffset.UTC)));
            element(xml, "dc:creator", item.str("creator"));
            for (Row category : request.rows("SELECT category FROM news_categories WHERE news_id = ? ORDER BY category",
                    item.lng("news_id"))) {
                element(xml, "category", category.str("category"));
            }
            xml.append("<guid isPermaLink=\"false\">").append(escape(item.str("guid"))).append("</guid>\n");
            // The app takes the thumbnail from the fourth space-separated word of the description: src="...".
            cdata(xml, "description", "<img width=\"" + IMAGE_WIDTH + "\" height=\"" + IMAGE_HEIGHT + "\" src=\"http://"
                    + request.host() + "/" + item.str("image_file") + "\" class=\"attachment-thumbnail\" alt=\"\" /> "
                    + item.str("description"));
            cdata(xml, "content:encoded", item.str("content"));
            element(xml, "wfw:commentRss", link + "/feed/");
            element(xml, "slash:comments", "0");
            xml.append("</item>\n");
        }
        xml.append("</channel>\n</rss>\n");
        return new Reply(200, "application/rss+xml; charset=UTF-8", xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The image of one of the region's items: a placeholder PNG in a colour of its own. */
    static Reply image(ApiRequest request) throws Exception {
        String region = region(request);
        String file = request.path().substring(1);
        if (request.row("SELECT news_id FROM news_items WHERE region = ? AND image_file = ?", region, file) == null) {
            throw new HttpError(404, "Not found: " + request.path());
        }
        BufferedImage image = new BufferedImage(IMAGE_WIDTH, IMAGE_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((file.hashCode() & 0xff) / 255f, 0.55f, 0.8f);
        for (int y = 0; y < IMAGE_HEIGHT; y++) {
            for (int x = 0; x < IMAGE_WIDTH; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Reply.bytes("image/png", png.toByteArray());
    }

    /** The region of a news host ({@code <region>.news-feed.example}) that an agency has; 404 for any other host. */
    private static String region(ApiRequest request) throws SQLException {
        String host = request.host();
        String region = host.endsWith(HOST_SUFFIX) ? host.substring(0, host.length() - HOST_SUFFIX.length()) : null;
        if (region == null || request.row("SELECT agency_id FROM agencies WHERE news_region = ?", region) == null) {
            throw new HttpError(404, "Not found: " + host + request.path());
        }
        return region;
    }

    private static void element(StringBuilder xml, String name, String text) {
        xml.append('<').append(name).append('>').append(escape(text)).append("</").append(name).append(">\n");
    }

    private static void cdata(StringBuilder xml, String name, String text) {
        xml.append('<').append(name).append("><![CDATA[").append(text.replace("]]>", "]]]]><![CDATA[>"))
                .append("]]></").append(name).append(">\n");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
