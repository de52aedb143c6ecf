package app.model;

import java.io.Serializable;

public class HistoryItem implements Serializable {
    public String date;
    public String pointsSpent;
    public String redeemId;
    public String status;

    // the third argument is not stored
    public HistoryItem(String date, String pointsSpent, String note, String status, String redeemId) {
        this.date = date;
        this.pointsSpent = pointsSpent;
        this.status = status;
        this.redeemId = redeemId;
    }
}
