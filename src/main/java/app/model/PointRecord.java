/*
 * A Serializable record of one points entry: the user's name and image, a title, date, time and
 * points, all strings assigned once by the constructor.
 */
package app.model;

import java.io.Serializable;

public class PointRecord implements Serializable {
    public String name;
    public String image;
    public String title;
    public String date;
    public String time;
    public String points;

    public PointRecord(String name, String image, String title, String date, String time, String points) {
        this.name = name;
        this.image = image;
        this.title = title;
        this.date = date;
        // time has no getter, so it is read only through the public field.
        this.time = time;
        this.points = points;
    }

    public String getName() {
        return this.name;
    }

    public String getImage() {
        return this.image;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDate() {
        return this.date;
    }

    public String getPoints() {
        return this.points;
    }
}
