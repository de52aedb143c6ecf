/*
 * A Serializable set of five strings for one redeem entry. The constructor takes them in the order
 * key, label, link, source, extra, which differs from the field order, and only link has a getter.
 */
package app.model;

import java.io.Serializable;

public class RedeemRequest implements Serializable {
    public String extra;
    public String source;
    public String key;
    public String label;
    public String link;

    public RedeemRequest(String key, String label, String link, String source, String extra) {
        this.key = key;
        this.label = label;
        this.link = link;
        this.source = source;
        this.extra = extra;
    }

    public String getLink() {
        return this.link;
    }
}
