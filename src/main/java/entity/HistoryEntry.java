/*
 * A Room entity whose id stays 0 until Room inserts the row and assigns one.
 */
package entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of mock_history: a point that was mocked, newest with the highest id.
 */
@Entity(tableName = "mock_history")
public class HistoryEntry {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public double latitude;
    public double longitude;
    public String address;

    /**
     * The constructor leaves id at 0, so Room generates it on insert.
     */
    public HistoryEntry(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }
}
