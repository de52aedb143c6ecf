/*
 * A Serializable entry of a points history. Its type, date and points are strings set once in the
 * constructor and read through getters; nothing here converts points to a number.
 */
package app.model;

import java.io.Serializable;

public class PointHistoryItem implements Serializable {
    public String type;
    public String date;
    public String points;

    public PointHistoryItem(String type, String date, String points) {
        this.type = type;
        this.date = date;
        this.points = points;
    }

    public String getType() {
        return this.type;
    }

    public String getDate() {
        return this.date;
    }

    public String getPoints() {
        return this.points;
    }
}
