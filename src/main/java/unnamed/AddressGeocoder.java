/*
 * Turns coordinates into an Address, and free-text queries into up to five Addresses, by calling
 * the Mapbox geocoding and search endpoints through one shared OkHttpClient. ReverseGeocodeTask
 * and SearchAddressTask make the blocking requests from doInBackground. They reach the client
 * through the lazily built InstanceHolder.INSTANCE, and they skip the request when their weakly
 * held Context has been collected. Reverse results go to a listener, while search results are
 * written straight into the adapter of the AddLocationFragment held by the callback. formatAddress
 * flattens an Address back into one line of text.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class AddressGeocoder {

	/**
	 * Joins every address line from index 0 to getMaxAddressLineIndex with single spaces and trims
	 * the result, so lines "1 Main St" and "Springfield" give "1 Main St Springfield". An Address
	 * with no lines reports -1, so the loop is skipped and an empty string is returned; only a
	 * null Address gives null.
	 */
	public static @Nullable
	String formatAddress(@Nullable final Address location) {
		if (location == null)
			return null;

		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i <= location.getMaxAddressLineIndex(); i++) {
			sb.append(location.getAddressLine(i)).append(" ");
		}
		return sb.toString().trim();
	}

	/**
	 * Built once per geocoder; SearchAddressTask reuses the singleton's client rather than
	 * building its own.
	 */
	public final OkHttpClient httpClient;

	public AddressGeocoder() {
		// The client settings come from NetworkClientHelper and the base URL from
		// BaseUrlConfigurer before build() freezes them; the request URLs below are still given in
		// full.
		OkHttpClient.Builder builder = NetworkClientHelper.createHttpClient(15000L, true);
		BaseUrlConfigurer.applyBaseUrl(builder, "https://api.mapbox.com/");
		httpClient = builder.build();
	}

	/**
	 * Blocks on the network, so it is meant for a background thread such as
	 * ReverseGeocodeTask.doInBackground. Any exception is logged and turns into null, including
	 * the JSON error from an empty features array.
	 */
	public @Nullable
	Address reverseGeocode(double latitude, double longitude) {
		try {
			Logger2.verbose("GET ADDRESS", "Requesting address for lat " + latitude + " - long " + longitude);
			// The path puts longitude before latitude, so lat 40.5 and long -74.2 request
			// .../-74.2,40.5.json; types=address limits matches to street addresses.
			Request request = new Request.Builder()
					.url("https://api.mapbox.com/geocoding/v5/mapbox.places/" + longitude + "," + latitude + ".json?language=en&access_token=" + GizmoApp.instance.getApplicationContext().getString(R.string.mapbox_access_token) + "&types=address")
					.header("Content-Type", "*")
					.header("Cache-Control", "no-cache")
					.build();
			Response response = httpClient.newCall(request).execute();
			if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {

				String respData = response.body().string();
				Logger2.verbose("GET ADDRESS", "MapBox GeoCoder Response : " + respData);

				Address address = new Address(Locale.getDefault());

				JSONObject respObj = new JSONObject(respData);

				// Without a features key the Address is still returned, holding only the default
				// Locale and no lines or coordinates.
				if (respObj.has("features")) {
					JSONObject addressObj = respObj.getJSONArray("features").getJSONObject(0);
					address.setAddressLine(0, addressObj.getString("place_name"));
					address.setLatitude(latitude);
					address.setLongitude(longitude);
					if (addressObj.has("context")) {
						for (int i = 0; i < addressObj.getJSONArray("context").length(); i++) {
							JSONObject contextObj = addressObj.getJSONArray("context").getJSONObject(i);
							// Context entries are matched by id prefix: a postcode entry fills the
							// postal code and a region entry's short_code is stored as the
							// locality, with a later match overwriting an earlier one.
							if (contextObj.getString("id").startsWith("postcode")) {
								address.setPostalCode(contextObj.getString("text"));
							}
							if (contextObj.getString("id").startsWith("region")) {
								address.setLocality(contextObj.getString("short_code"));
							}
						}
					}
				}
				return address;
			}
		} catch (Exception e) {
			Logger2.error("GET ADDRESS Failure : " + e.getMessage());
			return null;
		}
		String addressString = "";
		if (TextUtils.isEmpty(addressString))
			return null;
		Address address = new Address(Locale.getDefault());
		address.setAddressLine(0, addressString);
		return address;
	}


	/**
	 * Holder idiom: the JVM runs this static initializer once, on first use of InstanceHolder, so
	 * the geocoder and its client are created lazily and only once.
	 */
	public static final class InstanceHolder {
		public static final AddressGeocoder INSTANCE;

		static {
			INSTANCE = new AddressGeocoder();
		}
	}

	/**
	 * Runs reverseGeocode off the caller and passes the result, which may be null, to the
	 * listener.
	 */
	public static final class ReverseGeocodeTask extends AsyncTaskBase<Void, Void, Address> {

		/**
		 * Held weakly so the task does not keep the Context alive; it is only checked for presence
		 * and never used otherwise.
		 */
		public final WeakReference<Context> contextRef;
		public final ReverseGeocodeListener listener;
		public final double latitude;
		public final double longitude;

		public ReverseGeocodeTask(@NonNull final Context context,
		                          final double latitude, final double longitude,
		                          @NonNull final ReverseGeocodeListener listener) {
			contextRef = new WeakReference<>(context);
			this.latitude = latitude;
			this.longitude = longitude;
			this.listener = listener;
		}

		@Override
		public @Nullable
		Address doInBackground(final Void... voids) {
			final Context context = contextRef.get();
			// A collected Context skips the request and yields null, the same value the listener
			// sees on failure.
			return context == null ? null : InstanceHolder.INSTANCE.reverseGeocode(latitude, longitude);
		}

		@Override
		public void onPostExecute(@Nullable final Address address) {
			listener.onAddressResolved(address);
		}

		public interface ReverseGeocodeListener {
			void onAddressResolved(@Nullable Address address);
		}
	}

	public static final class SearchAddressTask extends AsyncTaskBase<Void, Void, List<Address>> {
		public final WeakReference<Context> contextRef;
		public final String q;
		public final DispatchingCallback2 callback;
		public final double latitude;
		public final double longitude;

		public SearchAddressTask(@NonNull final Context context,
		                         final String q, final double latitude, final double longitude,
		                         @NonNull final DispatchingCallback2 callback) {
			contextRef = new WeakReference<>(context);
			this.q = q;
			this.latitude = latitude;
			this.longitude = longitude;
			this.callback = callback;

		}

		@Override
		public @Nullable
		List<Address> doInBackground(final Void... voids) {
			final Context context = contextRef.get();
			// A collected Context gives an empty list, which onPostExecute writes to the adapter
			// and so clears it. A failed or empty search gives null, which leaves the adapter
			// unchanged.
			return context == null ? new ArrayList<>() : getAddressesFromSearch(q, latitude, longitude);
		}

		@Override
		public void onPreExecute() {
			Logger2.warn("GET ADDRESS FROM SEARCH", "Looking for Location - " + q);
		}

		@Override
		public void onPostExecute(@Nullable final List<Address> addresses) {
			if (addresses == null || addresses.isEmpty()) {
				Logger2.warn("GET ADDRESS FROM SEARCH", "FailedError. - Empty Result!");
			} else {
				Logger2.warn("GET ADDRESS FROM SEARCH", "Success!");
			}
			// The callback target must be an AddLocationFragment. Results are applied only while attached,
			// and null leaves the adapter unchanged.
			final AddLocationFragment fragment = (AddLocationFragment) callback.target;
			if (!fragment.isDetached() && fragment.isAdded() && addresses != null) {
				final PlaceResultsAdapter adapter = fragment.resultsAdapter;
				adapter.addresses = addresses;
				adapter.notifyDataSetChanged();
			}
		}

		/**
		 * Asks for at most five POI or address matches in the US, ranked near lon,lat, and maps
		 * each feature's properties and geometry to an Address. The loop also stops at five in
		 * case more features come back.
		 */
		private static @Nullable
		List<Address> getAddressesFromSearch(String key, final double lat, final double lon) {
			final List<Address> addresses = new ArrayList<>();
			try {
				Logger2.debug("GET ADDRESS", "Requesting address for key " + key);
				// Uri.encode escapes the query so spaces and symbols survive in the URL; proximity
				// is given as longitude,latitude.
				Request request = new Request.Builder()
						.url("https://api.mapbox.com/search/searchbox/v1/forward?q=" + Uri.encode(key) + "&proximity=" + lon + "," + lat + "&limit=5&types=poi,address&language=en&country=US&access_token=" + GizmoApp.instance.appContext.getString(R.string.mapbox_access_token))
						.header("Content-Type", "*")
						.header("Cache-Control", "no-cache")
						.build();
				Response response = InstanceHolder.INSTANCE.httpClient.newCall(request).execute();
				if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
					JSONObject respObj = new JSONObject(response.body().string());
					if (respObj.has("features")) {
						for (int i = 0; i < respObj.getJSONArray("features").length() && i < 5; i++) {
							JSONObject addressObj = respObj.getJSONArray("features").getJSONObject(i).getJSONObject("properties");
							String fullAddress = addressObj.getString("full_address");
							Address address;
							address = new Address(Locale.getDefault());
							address.setAddressLine(0, fullAddress);
							address.setFeatureName(addressObj.getString("name"));
							// GeoJSON coordinates are ordered [longitude, latitude], so index 0
							// goes to longitude and index 1 to latitude.
							address.setLongitude(respObj.getJSONArray("features").getJSONObject(i).getJSONObject("geometry").getJSONArray("coordinates").getDouble(0));
							address.setLatitude(respObj.getJSONArray("features").getJSONObject(i).getJSONObject("geometry").getJSONArray("coordinates").getDouble(1));
							addresses.add(address);
						}
					}
				}
			} catch (Exception e) {
				// One malformed feature throws and discards every address parsed so far, returning
				// null.
				Logger2.error("GET ADDRESS Failure : " + e.getMessage());
				return null;
			}
			// An empty list becomes null, so callers see the same value for no matches as for a
			// failed request.
			return addresses.isEmpty() ? null : addresses;
		}
	}
}
