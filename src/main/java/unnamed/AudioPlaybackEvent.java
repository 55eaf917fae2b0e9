/*
 * Internal analytics event named "GC Play Audio" that carries the playback duration and its origin
 * as attributes.
 */
package unnamed;

public final class AudioPlaybackEvent
  extends AnalyticsEvent
{
  public AudioPlaybackEvent(int duration, String origin)
  {
    this.name = "GC Play Audio";
    this.internal = true;
    AttributeMap attributes = new AttributeMap();
    // The duration is stored as decimal text; for example, 12 becomes "12".
    attributes.put("Duration", "" + duration);
    attributes.put("Origin", origin);
    this.extras = attributes;
  }
}
