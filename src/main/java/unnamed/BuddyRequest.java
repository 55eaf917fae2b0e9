package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row for table "buddyRequest": a request from another kid's watch to become a buddy of one
 * of this account's devices. invitationFromGuardian holds the history type the request is shown as.
 */
@Entity(tableName = "buddyRequest")
public class BuddyRequest {

    @PrimaryKey(autoGenerate = true)
    public int dbKey;

    public String deviceId;
    public String contactId;
    public String childName;
    public long createdAt;
    public String peerChildName;
    public String invitationFromGuardian;
}
