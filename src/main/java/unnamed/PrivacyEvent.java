/*
 * Privacy event record holding an action and a category string taken from enums, a creation
 * timestamp, and an optional name, identifier and device number. The no-arg constructor leaves all
 * strings null and the timestamp 0. The enum constructor copies each enum's string and stamps the
 * current time.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.norveno.shared.helpers.Date_Time.DateTime;

public class PrivacyEvent
{
	public enum CategoryType
	{
		DEVICE("deviceinfo"),
		USER("userinfo"),
		WEARER("childinfo")
		;
		/**
		 * The wire string used as the event's category, for example "childinfo" for WEARER.
		 */
		final String _category;

		CategoryType(String category)
		{
			_category = category;
		}
	}
	
	public enum ActionType
	{
		UPDATE("update"),
		DELETE("delete");
		
		final String _action;
		
		ActionType(String action)
		{
			_action = action;	
		}
	}
	
	public final String action;
	public final String category;
	/**
	 * 0 only for events made with the no-arg constructor.
	 */
	public final long timestamp;
	public String name;
	public String identifier;
	public String deviceMdn;
	
	public PrivacyEvent()
	{
		this.category = null;
		this.action = null;
		this.timestamp = 0L;
		this.name = null;
		this.identifier = null;
		this.deviceMdn = null;
	}
	
	@Override
	@NonNull
	public final String toString()
    {
        return "PrivacyEvent" + "{" +
                "_action='" + action + '\'' +
                ", _category='" + category + '\'' +
                ", _name='" + name + '\'' +
                ", _identifier='" + identifier + '\'' +
                ", _deviceMDN='" + deviceMdn + '\'' +
                ", _timestamp=" + timestamp +
                '}';
    }
	
	public PrivacyEvent(PrivacyEvent.ActionType action, PrivacyEvent.CategoryType category)
	{
		this.action = action._action;
		this.category = category._category;
        // The timestamp comes from DateTime.getTrueEpochTime when the event is built, not when it
        // is sent.
        this.timestamp = DateTime.getTrueEpochTime();
        this.name = null;
        this.identifier = null;
        this.deviceMdn = null;
	}
	
	public final void setDeviceMdn(PhoneNumber deviceMDN)
    {
        // Only the number's digits are stored; a null number clears the field.
        this.deviceMdn = deviceMDN == null ? null : deviceMDN.getDigits();
    }
}
