/*
 * Builds a shared ObjectEncoder once, at class load, that maps seven model classes to their
 * encoder singletons; subclasses only supply getDelegate.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeConverters2
{
	public abstract RequestBundle2 getDelegate();

	public static final ObjectEncoder converters;

	static
	{
		HashMap objectEncoderHashMap = new HashMap();
		// Nothing is put into this map here, so each remove below has no effect and the
		// value-encoder map handed over stays empty.
		HashMap valueEncoderHashMap = new HashMap();
		objectEncoderHashMap.put(TypeConverters2.class, ClientMetricsEncoder.INSTANCE);
		valueEncoderHashMap.remove(TypeConverters2.class);
		objectEncoderHashMap.put(RequestBundle2.class, LogEventEncoder.INSTANCE);
		valueEncoderHashMap.remove(RequestBundle2.class);
		objectEncoderHashMap.put(TimeRange.class, TimeRangeEncoder.INSTANCE);
		valueEncoderHashMap.remove(TimeRange.class);
		objectEncoderHashMap.put(ChannelGroup.class, LogEventEncoder2.INSTANCE);
		valueEncoderHashMap.remove(ChannelGroup.class);
		objectEncoderHashMap.put(LogEvent.class, LogEventDroppedEncoder.instance);
		valueEncoderHashMap.remove(LogEvent.class);
		objectEncoderHashMap.put(StorageMetrics.class, StorageMetricsEncoder.INSTANCE);
		valueEncoderHashMap.remove(StorageMetrics.class);
		objectEncoderHashMap.put(LongRange.class, CacheSizeEncoder.INSTANCE);
		valueEncoderHashMap.remove(LongRange.class);
		// Both maps are copied, so the local maps cannot change the encoder's tables after
		// construction.
		converters = new ObjectEncoder(new HashMap<>(objectEncoderHashMap), new HashMap<>(valueEncoderHashMap), ((ObjectEncoder.Builder) null).DEFAULT_ENCODER);
	}
}
