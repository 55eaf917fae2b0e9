/*
 * One class acts as the callback for several unrelated interfaces, and each method casts owner and
 * payload differently. An instance must therefore be built with the pair that its one used
 * callback expects. The longest path is apply, which loads a batch of stored events from SQLite,
 * reads their metadata rows, and attaches those rows to the events.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.instabug.chat.annotation.AnnotationLayout;
import com.instabug.library.util.BitmapWorkerTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;

public final class EventMetadataLoader implements BitmapWorkerTask.OnImageLoadedListener, OnCompleteListener, Continuation, LocalEventStore.ProgressListener, Subscribable
{
	public final Object payload;
	public final Object owner;
	public EventMetadataLoader(Object owner, Object payload)
	{
		super();
		this.owner = owner;
		this.payload = payload;
	}
	@Override
	public void onImageLoaded()
	{
		AnnotationLayout.e((AnnotationLayout) this.owner, (Runnable) this.payload);
	}
	@Override
	public void onComplete(Task t)
	{
		IntentTaskHandler.handleTaskResult((IntentTaskHandler) this.owner, (Intent) this.payload, t);
	}
	@Override
	public void subscribe(Emitter emitter)
	{
		com.instabug.library.instacapture.screenshot.pixelcopy.c.a((Pair) this.owner, (Activity) this.payload, (SourceCreator.CreateEmitter) emitter);
	}

	@Override
	public Object then(Task t)
	{
		TaskExecutorHolder holder = (TaskExecutorHolder) this.owner;
		String key = (String) this.payload;
		// The pending-task map is edited under the holder's monitor, and the finished task is
		// returned unchanged so the continuation passes it on.
		synchronized (holder) {
			holder.pendingTasks.remove(key);
			return t;
		}
	}

	@Override
	public Object apply(Object o)
	{
		LocalEventStore store = (LocalEventStore) this.owner;
		DeliveryContextImpl context = (DeliveryContextImpl) this.payload;
		SQLiteDatabase db = (SQLiteDatabase) o;
		StoreConfig config = store.config;
		// Starts with events of the requested priority, up to the batch size.
		ArrayList events = store.loadEvents(db, context, config.getLoadBatchSize());

		// Fill the remaining batch space with events of the other priorities
		for (Priority priority : Priority.values()) {
			if (priority != context.priority) {
				// For example, with a batch size of 50 and 30 events loaded, the next priority may
				// add up to 20; once the list reaches 50, remaining is 0 and the loop stops.
				int remaining = config.getLoadBatchSize() - events.size();
				if (remaining <= 0) {
					break;
				}

				DeliveryContextImpl.Builder builder = DeliveryContext.builder();
				builder.setBackendName(context.getBackendName());
				if (priority == null) {
					throw new NullPointerException("Null priority");
				}
				builder.priority = priority;
				// The query for another priority keeps the backend name and extras of the original
				// context and changes only the priority.
				builder.extras = context.getExtras();
				events.addAll(store.loadEvents(db, builder.build(), remaining));
			}
		}

		HashMap metadataByEventId = new HashMap();
		// Builds a comma list of the loaded ids; for example, ids 4, 7 and 9 give event_id IN
		// (4,7,9).
		StringBuilder selection = new StringBuilder("event_id IN (");

		for (int i = 0; i < events.size(); ++i) {
			selection.append(((StoredEvent) events.get(i)).getId());
			if (i < events.size() - 1) {
				selection.append(',');
			}
		}

		selection.append(')');

		Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), (String[]) null, (String) null, (String) null, (String) null);

		try {
			while (cursor.moveToNext()) {
				long eventId = cursor.getLong(0);
				// Groups metadata rows by event id, creating each set on the first row seen for
				// that id.
				Set metadata = (Set) metadataByEventId.get(eventId);
				if (metadata == null) {
					metadata = new HashSet();
					metadataByEventId.put(eventId, metadata);
				}

				metadata.add(new LocalEventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)));
			}
		} finally {
			// Closed in finally so the cursor is released even when reading a row throws.
			cursor.close();
		}

		ListIterator iterator = events.listIterator();

		while (iterator.hasNext()) {
			StoredEvent event = (StoredEvent) iterator.next();
			if (!metadataByEventId.containsKey(event.getId())) {
				continue;
			}

			EventInternal.Builder builder = event.getEvent().toBuilder();
			for (LocalEventStore.MetadataEntry entry : (Set<LocalEventStore.MetadataEntry>) metadataByEventId.get(event.getId())) {
				builder.addMetadata(entry.name, entry.value);
			}
			// iterator.set replaces the event in place, so batch order is kept while the rebuilt
			// event carries its metadata.
			iterator.set(new StoredEventImpl(event.getId(), event.getContext(), builder.build()));
		}

		return events;
	}
}
