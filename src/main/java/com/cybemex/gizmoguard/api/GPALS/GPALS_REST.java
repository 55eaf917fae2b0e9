/*
 * Wraps a Retrofit proxy of GPALS_API in a lazily created singleton, turning each backend endpoint
 * into a blocking Java method. The private constructor builds the pieces in order: an OkHttp
 * client with helper-supplied settings, logging, an error interceptor and base URL setup; a Gson
 * with a fixed date pattern; three converter factories; and finally the proxy stored in _Api,
 * which every API method here uses. A typical method reads the user token from its request's
 * header getter, creates the Call, runs execute() and wraps the Call with either the Response or
 * the caught IOException in an ApiResult3. Callers reach the shared instance through self(), and a
 * few methods take a device id, a GizmoToken or a raw token string instead of a header token.
 */
package com.cybemex.gizmoguard.api.GPALS;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.norveno.shared.api.GPALS.GPALS_ApiMultipartResponseBody;
import com.norveno.shared.api.MultipartConverterFactory;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.flow.main.device_settings.model.GlobalSettingsStruct;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ApiResult3;
import unnamed.BaseUrlConfigurer;
import unnamed.ChildMediaRequest;
import unnamed.ChildrenRequestBody;
import unnamed.ContactInfo;
import unnamed.MediaBackupSmsResponse;
import unnamed.Logger2;
import unnamed.MediaDeleteResponse;
import unnamed.MediaListRequest;
import unnamed.MediaPageResponse;
import unnamed.NetworkClientHelper;
import unnamed.ResponseBodyConverterFactory;
import unnamed.DeviceRequest;
import unnamed.StorageInfoResponse;

/**
 * Implements methods for making REST calls to GPALS endpoints. Each method
 * accepts a method specific request body and returns a result wrapping the
 * call together with its response or the failure.
 *
 * REST calls are synchronous, however, callers may decide to execute the REST
 * calls in the asynchronous context if desired.
 */
public class GPALS_REST extends NetworkClientHelper {
	/**
	 * The ENDPOINT url used by the main application implementation
	 */
	public static final String GPALS_ENDPOINT = "https://api.backend.example/";

	/**
	 * _Api:
	 * Retrofit implementation for production
	 */
	private final GPALS_API _Api;

	/**
	 * _GPALS_REST:
	 * singleton implementation for this current class
	 */
	private static GPALS_REST _GPALS_REST;

	/**
	 * constructor:
	 */
	private GPALS_REST() {
		// Create an instance of OkHttpClient
		final OkHttpClient.Builder httpBuilder = createHttpClient(15000L, true);
		// Applied to the builder before the error interceptor is added. OkHttp runs application
		// interceptors in the order they were added, so swapping these calls can change which one
		// sees a request first.
		addLoggingInterceptor(httpBuilder);
		// Every call made through this client passes through the error interceptor. An IOException
		// it throws is caught by the methods below, while a RuntimeException it throws escapes
		// from execute() in all of them except getAppSettings.
		httpBuilder.addInterceptor(getErrorInterceptor());
		// Given the same GPALS_ENDPOINT constant that the Retrofit builder receives below, so
		// changing the endpoint in one place updates both uses.
		BaseUrlConfigurer.applyBaseUrl(httpBuilder, GPALS_ENDPOINT);

		// The built OkHttpClient does not follow later edits to httpBuilder, so every interceptor
		// and setting must be attached before this line.
		final OkHttpClient client = httpBuilder.build();

		// Create Gson and use it to parse the JSON response to Retrofit Gson
		// Custom Converter
		GsonBuilder gsonB = new GsonBuilder();
		// Dates in JSON bodies are read and written with this pattern. The quotes make the dashes,
		// the T and the colons literal text, and the pattern has no time-zone or
		// fraction-of-second part.
		gsonB.setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss");
		// Retrofit asks converter factories in the order they are added and uses the first one
		// that returns a converter for a given type, so the order of the three calls below
		// matters.
		Retrofit.Builder Rbuilder = new Retrofit.Builder();
		// Added first, so multipart request and response types are offered to this factory before
		// the custom body factory and Gson see them.
		Rbuilder.addConverterFactory(MultipartConverterFactory.create());
		// Sits between the multipart factory and Gson, so it can claim a type before Gson does but
		// only after the multipart factory has declined it.
		Rbuilder.addConverterFactory(new ResponseBodyConverterFactory());
		// Gson must be last because its factory accepts any type. If it were placed earlier, it
		// would take over the types meant for the two factories above.
		Rbuilder.addConverterFactory(GsonConverterFactory.create(gsonB.create()));

		// Retrofit rejects a base URL that does not end in '/'. GPALS_ENDPOINT ends in one, so
		// relative paths declared in GPALS_API resolve beneath it, and the client built above
		// carries every call.
		Retrofit GPALSretrofit = Rbuilder.client(client).baseUrl(GPALS_ENDPOINT)
				.build();

		// Retrofit creates the implementation of the GPALS_API interface
		this._Api = GPALSretrofit.create(GPALS_API.class);
	}

	/**
	 * @return singleton instance of this class
	 */
	public static GPALS_REST self() {
		// The first call runs the private constructor and keeps the instance. Later calls return
		// that same object, so all callers share one OkHttp client, one Gson and one GPALS_API
		// proxy.
		if (_GPALS_REST == null) {
			_GPALS_REST = new GPALS_REST();
		}
		return _GPALS_REST;
	}

	/**
	 * Reads one message through the getSpecificMessage endpoint. The token from the request's
	 * header getter travels as its own argument, and the same request object is also handed to the
	 * API method.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.LastMessage> GPALS_RESTLastMessage(
			GPALS_ApiRequestBody.GPALS_MessageGet request) {
		Call<GPALS_ApiSingleResponseBody.LastMessage> contactCall = _Api
				.getSpecificMessage(request.get_HEADER_gizmoUserToken(), request);
		try {
			// execute() blocks the calling thread until the reply is read. An HTTP error status
			// does not throw; it comes back as a Response whose isSuccessful() is false, so
			// callers must inspect the wrapped response and not only check for a stored exception.
			Response<GPALS_ApiSingleResponseBody.LastMessage> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.LastMessage>(contactCall, response);
		} catch (IOException ex) {
			// Only IOException is caught, which covers connection and read failures. A
			// RuntimeException from an interceptor or a converter, such as a JSON mapping error,
			// is not caught here and reaches the caller.
			return new ApiResult3<GPALS_ApiSingleResponseBody.LastMessage>(contactCall, ex);

		}

	}

	/**
	 * Shares the AcceptOrDeclineBuddyRequest body with GPALS_REST_DeclineBuddyRequest. Only this
	 * accept variant gets a typed AcceptBuddyRequest reply; the decline variant gets the plain
	 * body type.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.AcceptBuddyRequest> GPALS_REST_AcceptBuddyRequest(
			GPALS_ApiRequestBody.AcceptOrDeclineBuddyRequest request) {
		Call<GPALS_ApiSingleResponseBody.AcceptBuddyRequest> contactCall = _Api
				.acceptBuddyRequest(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.AcceptBuddyRequest> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.AcceptBuddyRequest>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.AcceptBuddyRequest>(contactCall, ex);

		}

	}

	/**
	 * Returns a typed ActivityTrackingRequest body. GPALS_REST_AddActivityTracking, which posts
	 * through addActivityTracking, gets only the plain body type back.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.ActivityTrackingRequest> GPALS_REST_ActivityTrackingRequest(
			GPALS_ApiRequestBody.ActivityTrackingRequest request) {
		Call<GPALS_ApiSingleResponseBody.ActivityTrackingRequest> contactCall = _Api
				.activityTrackingRequest(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.ActivityTrackingRequest> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.ActivityTrackingRequest>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.ActivityTrackingRequest>(contactCall, ex);

		}

	}

	/**
	 * Typed as plain GPALS_ApiSingleResponseBody rather than one of its nested types. Gson skips
	 * JSON fields that the target class does not declare, so any endpoint-specific data in the
	 * reply is dropped.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_AddActivityTracking(
			GPALS_ApiRequestBody.GPALS_AddActivityTracking request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api
				.addActivityTracking(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Adding and updating a single canned message both go to updateCannedMessage. No branch here
	 * chooses a different endpoint, unlike the quiet-time method further down.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_AddOrUpdateCannedMessage(
			GPALS_ApiRequestBody.GPALS_AddOrUpdateCannedMessage request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.updateCannedMessage(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sends a list of canned messages in one request through updateListCannedMessage, and shares
	 * the plain response type with the single-message variant above.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_AddOrUpdateListCannedMessage(
			GPALS_ApiRequestBody.GPALS_AddOrUpdateListCannedMessage request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.updateListCannedMessage(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * The only method here that picks its endpoint from the request's contents: the quiet time's
	 * dbKey decides between the add and the update endpoint, and both yield the same
	 * AddOrUpdateQuietTime type.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.AddOrUpdateQuietTime> GPALS_REST_AddOrUpdateQuietMessage(
			GPALS_ApiRequestBody.GPALS_AddOrUpdateQuietTime request) {
		// Starts as null only so that both branches below can assign it. One of them always runs
		// before execute() is reached.
		Call<GPALS_ApiSingleResponseBody.AddOrUpdateQuietTime> contactCall = null;
		// a quiet time without a database key is new
		if (request.getMQuietTime().dbKey == 0) {
			// A dbKey of 0 selects addOrUpdateQuietTime. Any other value, for example 42, falls to
			// the else branch and uses updateQuietTime with the same token and body.
			contactCall = _Api.addOrUpdateQuietTime(
					request.get_HEADER_gizmoUserToken(), request);
		} else {
			// A quiet time that already has a key goes to updateQuietTime. The result type matches
			// the add branch, so callers cannot tell from the result which endpoint ran, only from
			// the dbKey they sent.
			contactCall = _Api.updateQuietTime(request.get_HEADER_gizmoUserToken(),
					request);
		}
		try {
			Response<GPALS_ApiSingleResponseBody.AddOrUpdateQuietTime> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.AddOrUpdateQuietTime>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.AddOrUpdateQuietTime>(contactCall, ex);
		}

	}

	/**
	 * Returns AddOrUpdateTask, the same type as GPALS_REST_UpdateTask, but posts a GPALS_AddTask
	 * body through addTask. The caller chooses add or update by which method it calls; no key is
	 * checked here.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.AddOrUpdateTask> GPALS_REST_AddTask(GPALS_ApiRequestBody.GPALS_AddTask request) {
		Call<GPALS_ApiSingleResponseBody.AddOrUpdateTask> contactCall = _Api.addTask(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.AddOrUpdateTask> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.AddOrUpdateTask>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.AddOrUpdateTask>(contactCall, ex);

		}

	}

	/**
	 * Answering yields InitVideoCall, the same typed reply as GPALS_REST_InitVideoCall. It takes
	 * the GPALS_CallIdVideoCall body that the start and start-answer calls also use.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.InitVideoCall> GPALS_REST_AnswerVideoCall(
			GPALS_ApiRequestBody.GPALS_CallIdVideoCall request) {
		Call<GPALS_ApiSingleResponseBody.InitVideoCall> contactCall = _Api
				.answerVideoCall(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.InitVideoCall> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.InitVideoCall>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.InitVideoCall>(contactCall, ex);

		}

	}

	/**
	 * Uses the same request type as the accept call but the declineBuddyRequest endpoint, and a
	 * decline gets only the plain response body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_DeclineBuddyRequest(
			GPALS_ApiRequestBody.AcceptOrDeclineBuddyRequest request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.declineBuddyRequest(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Posts through declineInvitation and returns a typed DeclineInvitation reply. The header
	 * token is read from the DeclineInvitation request itself.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.DeclineInvitation> GPALS_REST_DeclineInvitation(
			GPALS_ApiRequestBody.DeclineInvitation request) {
		Call<GPALS_ApiSingleResponseBody.DeclineInvitation> contactCall = _Api
				.declineInvitation(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.DeclineInvitation> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.DeclineInvitation>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.DeclineInvitation>(contactCall, ex);

		}

	}

	/**
	 * Rejects an incoming video call through declineVideoCall. It takes its own
	 * GPALS_DeclineVideoCall type rather than the call-id body used by answer and start.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_DeclineVideoCall(
			GPALS_ApiRequestBody.GPALS_DeclineVideoCall request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.declineVideoCall(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Removes a quiet time through deleteQuietTime. There is no dbKey branch here, unlike the
	 * add/update method; the GPALS_DeleteQuietTime body is sent as given.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_DeleteQuietMessage(
			GPALS_ApiRequestBody.GPALS_DeleteQuietTime request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.deleteQuietTime(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Deletes a task through deleteTask. Note the lower-case type name GPALS_deleteTask, which
	 * differs from the GPALS_AddTask and GPALS_UpdateTask types.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_DeleteTask(
			GPALS_ApiRequestBody.GPALS_deleteTask request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.deleteTask(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Lists pending buddy requests. The RetrieveBuddyRequests body and its header token go to
	 * getBuddyRequests, and a typed GetBuddyRequest body comes back.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.GetBuddyRequest> GPALS_REST_GetBuddyRequests(
			GPALS_ApiRequestBody.RetrieveBuddyRequests request) {
		Call<GPALS_ApiSingleResponseBody.GetBuddyRequest> contactCall = _Api
				.getBuddyRequests(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.GetBuddyRequest> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.GetBuddyRequest>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.GetBuddyRequest>(contactCall, ex);

		}

	}

	/**
	 * Fetches the task list through getListTask into a typed GetListTask body, which pairs with
	 * the add, update and delete task methods.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.GetListTask> GPALS_REST_GetListTask(GPALS_ApiRequestBody.GPALS_GetListTask request) {
		Call<GPALS_ApiSingleResponseBody.GetListTask> contactCall = _Api.getListTask(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.GetListTask> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.GetListTask>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.GetListTask>(contactCall, ex);

		}

	}

	/**
	 * Clears every message in a group chat through the clearAllGroupMessages endpoint. A
	 * successful call returns only the plain body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_GroupMessageDeleteAll(
			GPALS_ApiRequestBody.GPALS_GroupChatMessageDeleteAll request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.clearAllGroupMessages(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Ends a call through hangUpVideoCall, but takes the same GPALS_TimoutVideoCall body that
	 * GPALS_REST_TimoutVideoCall sends to timeoutVideoCall.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_HangUpVideoCall(
			GPALS_ApiRequestBody.GPALS_TimoutVideoCall request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.hangUpVideoCall(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Starts a new video call through initVideoCall. The typed InitVideoCall reply is the same
	 * type that answering a call returns.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.InitVideoCall> GPALS_REST_InitVideoCall(
			GPALS_ApiRequestBody.GPALS_InitVideoCall request) {
		Call<GPALS_ApiSingleResponseBody.InitVideoCall> contactCall = _Api
				.initVideoCall(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.InitVideoCall> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.InitVideoCall>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.InitVideoCall>(contactCall, ex);

		}

	}

	/**
	 * Sends a caregiver pairing request through initiatePairingCaregiver and receives a typed
	 * AnswerRequestInvitation reply, unlike initiatePairing, which returns the plain body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.AnswerRequestInvitation> GPALS_REST_InitiatePairingCaregiver(
			GPALS_ApiRequestBody.PairingCaregiver request) {
		Call<GPALS_ApiSingleResponseBody.AnswerRequestInvitation> contactCall = _Api
				.initiatePairingCaregiver(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.AnswerRequestInvitation> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.AnswerRequestInvitation>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.AnswerRequestInvitation>(contactCall, ex);

		}

	}

	/**
	 * Only the header token is passed to getListMedias. The rest of the GPALS_GetListMedias
	 * request is not handed to the API at all.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.ListMedias> GPALS_REST_ListMedias(GPALS_ApiRequestBody.GPALS_GetListMedias request) {
		Call<GPALS_ApiSingleResponseBody.ListMedias> contactCall = _Api
				.getListMedias(request.get_HEADER_gizmoUserToken());
		try {
			Response<GPALS_ApiSingleResponseBody.ListMedias> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.ListMedias>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.ListMedias>(contactCall, ex);

		}

	}

	/**
	 * Fetches all quiet times into a typed ListQuietTime body. The dbKey values on those entries
	 * are what the add/update method above branches on.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.ListQuietTime> GPALS_REST_ListQuietTime(
			GPALS_ApiRequestBody.GPALS_GetListQuietTime request) {
		Call<GPALS_ApiSingleResponseBody.ListQuietTime> contactCall = _Api
				.getListQuietTime(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.ListQuietTime> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.ListQuietTime>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.ListQuietTime>(contactCall, ex);

		}

	}

	/**
	 * Deletes all messages for one device through messageDeleteAllByDevice. The scope is whatever
	 * the GPALS_MessageDeleteAll body names.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_MessageDeleteAllByDevice(
			GPALS_ApiRequestBody.GPALS_MessageDeleteAll request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api
				.messageDeleteAllByDevice(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Lists messages for one device into a typed ListMessages body, passing the token and the
	 * GPALS_MessageGetListByDevice request to messageGetListByDevice.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.ListMessages> GPALS_REST_MessageListByDevice(
			GPALS_ApiRequestBody.GPALS_MessageGetListByDevice request) {
		Call<GPALS_ApiSingleResponseBody.ListMessages> contactCall = _Api
				.messageGetListByDevice(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.ListMessages> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.ListMessages>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.ListMessages>(contactCall, ex);

		}

	}

	/**
	 * Fetches the canned message list into ListMessagesCanned, the read side of the two
	 * canned-message update methods above.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.ListMessagesCanned> GPALS_REST_MessageListCanned(
			GPALS_ApiRequestBody.GPALS_MessageGetListCanned request) {
		Call<GPALS_ApiSingleResponseBody.ListMessagesCanned> contactCall = _Api
				.messageGetListCanned(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.ListMessagesCanned> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.ListMessagesCanned>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.ListMessagesCanned>(contactCall, ex);

		}

	}

	/**
	 * Sends a plain message through messageSend. GPALS_REST_MultipartMessageSend is the variant
	 * that carries a file part.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.SendMessage> GPALS_REST_MessageSend(GPALS_ApiRequestBody.GPALS_MessageSend request) {
		Call<GPALS_ApiSingleResponseBody.SendMessage> contactCall = _Api
				.messageSend(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.SendMessage> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.SendMessage>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.SendMessage>(contactCall, ex);

		}

	}

	/**
	 * Marks messages as read through messageSetRead. The outcome is reported only through the
	 * plain body and the HTTP status.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_MessageSetRead(
			GPALS_ApiRequestBody.GPALS_MessageSetRead request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.messageSetRead(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * GPALS_REST_MultipartMessageSend:
	 *
	 * @param request - REST entity wrapper containing HTTP header and JSON POST information
	 * @param file    - multipart part carrying the attached data file
	 * @return result wrapping the call and its response or failure
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.SendMultipartMessage> GPALS_REST_MultipartMessageSend(
			GPALS_ApiRequestBody.GPALS_MultipartMessageSend request, MultipartBody.Part file) {
		// The file part is passed as its own argument, next to the request, so the API call
		// receives the token, the request object and the attachment together; the multipart
		// converter registered first in the constructor is offered these types before Gson.
		Call<GPALS_ApiSingleResponseBody.SendMultipartMessage> contactCall = _Api
				.multipartMessageSend(request.get_HEADER_gizmoUserToken(), request, file);
		try {
			Response<GPALS_ApiSingleResponseBody.SendMultipartMessage> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.SendMultipartMessage>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.SendMultipartMessage>(contactCall, ex);

		}

	}

	/**
	 * Marks notifications as read through notificationSetRead. It is separate from
	 * clearNotificationsHistory, which posts a ClearNotifications body elsewhere.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_NotificationSetRead(
			GPALS_ApiRequestBody.GPALS_NotificationSetRead request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.notificationSetRead(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Uploads call statistics through sendCallStats. Only the plain body comes back, so a caller
	 * can learn success from the HTTP status and not from any parsed data.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_SendCallStats(
			GPALS_ApiRequestBody.GPALS_SendCallStats request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.sendCallStats(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Posts the auto-answer setting in a GPALS_SetAutoAnswerCall body to setAutoAnswer.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_SetAutoAnswer(
			GPALS_ApiRequestBody.GPALS_SetAutoAnswerCall request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setAutoAnswer(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sends the fun-sound setting through setFunSound. Its request type, SetFunSound, lacks the
	 * GPALS_ prefix most other request types carry.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_SetFunSound(
			GPALS_ApiRequestBody.SetFunSound request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setFunSound(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sends the voice setting through setGizmoVoice, using the SetGizmoVoice request type and its
	 * header token.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_SetGizmoVoice(
			GPALS_ApiRequestBody.SetGizmoVoice request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setGizmoVoice(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Changes media backup for the device named in the request. enableAllDevicesMediaBackup, by
	 * contrast, takes only a raw token string.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_SetMediaBackup(
			GPALS_ApiRequestBody.GPALS_SetMediaBackup request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setMediaBackup(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Posts the message readout setting to setMessageReadout. The readout speed is a separate
	 * call, GPALS_REST_SetReadoutSpeed.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_SetMessageReadout(
			GPALS_ApiRequestBody.GPALS_SetMessageReadout request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setMessageReadout(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Posts the quiet mode setting to setQuietMode. Individual quiet time entries go through the
	 * add/update and delete methods instead.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_SetQuietMode(
			GPALS_ApiRequestBody.GPALS_SetQuietMode request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setQuietMode(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sends the readout speed in a GPALS_SetReadoutSpeed body to setReadoutSpeed.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_SetReadoutSpeed(
			GPALS_ApiRequestBody.GPALS_SetReadoutSpeed request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setReadoutSpeed(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Posts the ringtone through the API method named setRingmode, with a SetRingtone request.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_SetRingtone(
			GPALS_ApiRequestBody.SetRingtone request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setRingmode(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Posts the ringtone volume through setRingmodeVolume, with a GPALS_SetRingtoneVolume request.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_SetRingtoneVolume(
			GPALS_ApiRequestBody.GPALS_SetRingtoneVolume request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setRingmodeVolume(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sends the theme setting through setTheme. The watch face is set by the separate method
	 * below.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_SetTheme(
			GPALS_ApiRequestBody.GPALS_SetTheme request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setTheme(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Posts a GPALS_SetThemeWatchFace body to setThemeWatchFace, separately from the general
	 * theme.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_SetThemeWatchFace(
			GPALS_ApiRequestBody.GPALS_SetThemeWatchFace request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setThemeWatchFace(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sets the touch sound through setTouchSound, though the request type it takes is named
	 * GPALS_SetTouchMode.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_SetTouchSound(
			GPALS_ApiRequestBody.GPALS_SetTouchMode request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setTouchSound(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Turns video calling on or off for the device in the request through setVideoCalling.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_SetVideoCalling(
			GPALS_ApiRequestBody.GPALS_SetVideoCalling request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setVideoCalling(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Posts the call-id body to startAnswerVideoCall. Unlike GPALS_REST_AnswerVideoCall, it gets
	 * only the plain body back.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_StartAnswerVideoCall(
			GPALS_ApiRequestBody.GPALS_CallIdVideoCall request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.startAnswerVideoCall(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Posts a GPALS_CallIdVideoCall body to startVideoCall. This is the third method using that
	 * request type, together with the answer and start-answer calls.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_StartVideoCall(
			GPALS_ApiRequestBody.GPALS_CallIdVideoCall request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.startVideoCall(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Reports a video call timeout through the timeoutVideoCall endpoint, using the
	 * GPALS_TimoutVideoCall type spelled as it stands.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> GPALS_REST_TimoutVideoCall(
			GPALS_ApiRequestBody.GPALS_TimoutVideoCall request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.timeoutVideoCall(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Updates a task through updateTask with a GPALS_UpdateTask body. The typed AddOrUpdateTask
	 * reply matches GPALS_REST_AddTask.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.AddOrUpdateTask> GPALS_REST_UpdateTask(GPALS_ApiRequestBody.GPALS_UpdateTask request) {
		Call<GPALS_ApiSingleResponseBody.AddOrUpdateTask> contactCall = _Api
				.updateTask(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.AddOrUpdateTask> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.AddOrUpdateTask>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.AddOrUpdateTask>(contactCall, ex);

		}

	}

	/**
	 * Has no GPALS_REST_ prefix, but follows the same token, execute and wrap steps as the
	 * prefixed setters, posting to setPreventTurnOff.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> SetPreventTurnOff(
			GPALS_ApiRequestBody.SetPreventTurnOff request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setPreventTurnOff(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Posts the text-to-speech setting to setTextToSpeech and returns the plain body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> SetTextToSpeech(
			GPALS_ApiRequestBody.SetTextToSpeech request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setTextToSpeech(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sends the SetVPResolution request through setVPResolution, with the token taken from that
	 * request.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> SetVPResolution(
			GPALS_ApiRequestBody.SetVPResolution request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setVPResolution(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sends the mute setting through setVolumeMute. Ringtone volume is a separate call,
	 * GPALS_REST_SetRingtoneVolume.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> SetVolumeMute(
			GPALS_ApiRequestBody.SetVolumeMute request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setVolumeMute(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Shares AddOrUpdateGeoFence with updateGeoFence, but only this add path returns a typed
	 * AddGeoFence reply; the update path returns the plain body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.AddGeoFence> addGeoFence(
			GPALS_ApiRequestBody.AddOrUpdateGeoFence request) {
		Call<GPALS_ApiSingleResponseBody.AddGeoFence> contactCall = _Api.addGeoFence(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.AddGeoFence> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.AddGeoFence>(contactCall,
					response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.AddGeoFence>(contactCall,
					ex);

		}

	}

	/**
	 * Adds medical ID data through addMedicalId. updateMedicalId sends the same
	 * AddOrUpdateMedicalId type to a different endpoint.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> addMedicalId(
			GPALS_ApiRequestBody.AddOrUpdateMedicalId request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.addMedicalId(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Passes a caller-supplied deviceId instead of a header token. The SavedLocation request goes
	 * in as the second argument, and a typed SavedLocationId reply comes back.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.SavedLocationId> addSavedLocation(
			String deviceId, GPALS_ApiRequestBody.SavedLocation request) {
		Call<GPALS_ApiSingleResponseBody.SavedLocationId> contactCall = _Api
				.addSavedLocation(deviceId, request);
		try {
			Response<GPALS_ApiSingleResponseBody.SavedLocationId> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.SavedLocationId>(
					contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.SavedLocationId>(
					contactCall, ex);

		}

	}

	/**
	 * Creates a scheduled locate and gets a typed AddScheduledLocate reply. updateScheduledLocate
	 * sends the same request type but gets only the plain body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.AddScheduledLocate> addScheduledLocate(
			GPALS_ApiRequestBody.AddOrUpdateScheduledLocate request) {
		Call<GPALS_ApiSingleResponseBody.AddScheduledLocate> contactCall = _Api
				.addScheduledLocate(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.AddScheduledLocate> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.AddScheduledLocate>(
					contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.AddScheduledLocate>(
					contactCall, ex);

		}

	}

	/**
	 * Creates a time-range locate. Both this method and updateTimeRangeLocate yield the typed
	 * AddTimeRangeLocate body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.AddTimeRangeLocate> addTimeRangeLocate(
			GPALS_ApiRequestBody.AddOrUpdateTimeRangeLocate request) {
		Call<GPALS_ApiSingleResponseBody.AddTimeRangeLocate> contactCall = _Api
				.addTimeRangeLocate(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.AddTimeRangeLocate> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.AddTimeRangeLocate>(
					contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.AddTimeRangeLocate>(
					contactCall, ex);

		}

	}

	/**
	 * Posts a ClearNotifications body to clearNotificationsHistory. It is separate from
	 * GPALS_REST_NotificationSetRead, which only marks entries as read.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> clearNotificationsHistory(
			GPALS_ApiRequestBody.ClearNotifications request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.clearNotificationsHistory(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sends a PATracking request through collectPersonalInformation, and the reply is decoded into
	 * the matching PATracking response type.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.PATracking> collectPersonalInformation(
			GPALS_ApiRequestBody.PATracking request) {
		Call<GPALS_ApiSingleResponseBody.PATracking> contactCall = _Api
				.collectPersonalInformation(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.PATracking> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.PATracking>(contactCall,
					response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.PATracking>(contactCall,
					ex);

		}

	}

	/**
	 * Creates a chat group and gets a typed ChatGroup_Create reply. The later chat-group calls
	 * (members, identity, exit, delete) each have their own ChatGroup_ type.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_Create> createChatGroup(
			GPALS_ApiRequestBody.ChatGroup_Create request) {
		Call<GPALS_ApiSingleResponseBody.ChatGroup_Create> contactCall = _Api
				.createChatGroup(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.ChatGroup_Create> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_Create>(
					contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_Create>(
					contactCall, ex);

		}

	}

	/**
	 * Deletes a chat group through deleteChatGroup and returns a typed ChatGroup_Delete body,
	 * unlike deleteGeoFence, which returns the plain one.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_Delete> deleteChatGroup(
			GPALS_ApiRequestBody.ChatGroup_Delete request) {
		Call<GPALS_ApiSingleResponseBody.ChatGroup_Delete> contactCall = _Api
				.deleteChatGroup(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.ChatGroup_Delete> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_Delete>(
					contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_Delete>(
					contactCall, ex);

		}

	}

	/**
	 * Removes a geofence with a DeleteGeoFence body through deleteGeoFence.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> deleteGeoFence(
			GPALS_ApiRequestBody.DeleteGeoFence request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.deleteGeoFence(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Keyed by deviceId rather than a header token. A GeoPlaceEntity database entity is passed
	 * straight to the API as the second argument, without building a request type from it.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> deleteSavedLocation(String deviceId,
			GeoPlaceEntity request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.deleteSavedLocation(
				deviceId, request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Removes a scheduled locate using the DeleteScheduledLocate body and its header token.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> deleteScheduledLocate(
			GPALS_ApiRequestBody.DeleteScheduledLocate request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.deleteScheduledLocate(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Removes a time-range locate through deleteTimeRangeLocate, the counterpart of the add and
	 * update time-range calls.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> deleteTimeRangeLocate(
			GPALS_ApiRequestBody.DeleteTimeRangeLocate request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.deleteTimeRangeLocate(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sends a DeleteUserAccount request through deleteUserAccount. The outcome is reported through
	 * the plain body and the HTTP status.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> deleteUserAccount(
			GPALS_ApiRequestBody.DeleteUserAccount request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.deleteUserAccount(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Fetches a log through downloadLog into a typed DownloadedLog body. requestDeviceLogs and
	 * retrieveDeviceLogs use a different request type.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.DownloadedLog> downloadLog(
			GPALS_ApiRequestBody.DownloadLog request) {
		Call<GPALS_ApiSingleResponseBody.DownloadedLog> contactCall = _Api
				.downloadLog(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.DownloadedLog> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.DownloadedLog>(
					contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.DownloadedLog>(
					contactCall, ex);

		}

	}

	/**
	 * Takes the token as a bare string and sends nothing else. Any device selection is left to the
	 * endpoint, unlike GPALS_REST_SetMediaBackup, which sends a request body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.EnableAllDevicesMediaBackup> enableAllDevicesMediaBackup(
			String token) {

		Call<GPALS_ApiSingleResponseBody.EnableAllDevicesMediaBackup> contactCall = _Api
				.enableAllDevicesMediaBackup(token);
		try {
			Response<GPALS_ApiSingleResponseBody.EnableAllDevicesMediaBackup> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.EnableAllDevicesMediaBackup>(
					contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.EnableAllDevicesMediaBackup>(
					contactCall, ex);

		}

	}

	/**
	 * Leaves a chat group through exitChatGroup and returns a typed ChatGroup_Exit body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_Exit> exitChatGroup(
			GPALS_ApiRequestBody.ChatGroup_Exit request) {
		Call<GPALS_ApiSingleResponseBody.ChatGroup_Exit> contactCall = _Api
				.exitChatGroup(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.ChatGroup_Exit> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_Exit>(
					contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_Exit>(
					contactCall, ex);

		}

	}

	/**
	 * Calls the API method getAppsInfo with an AppsInfoRequest. statusAiLogs sends the same
	 * request type to a different endpoint.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.AppsInfo> fetchAppsInfo(
			GPALS_ApiRequestBody.AppsInfoRequest request) {
		Call<GPALS_ApiSingleResponseBody.AppsInfo> contactCall = _Api.getAppsInfo(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.AppsInfo> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.AppsInfo>(contactCall,
					response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.AppsInfo>(contactCall, ex);

		}

	}

	/**
	 * Fetches chat-group messages into a typed ChatGroup_FetchMessages body, using the token from
	 * the ChatGroup_FetchMessages request.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_FetchMessages> fetchChatGroupMessages(
			GPALS_ApiRequestBody.ChatGroup_FetchMessages request) {
		Call<GPALS_ApiSingleResponseBody.ChatGroup_FetchMessages> contactCall = _Api
				.fetchChatGroupMessages(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.ChatGroup_FetchMessages> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_FetchMessages>(
					contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_FetchMessages>(
					contactCall, ex);

		}

	}

	/**
	 * Reads state privacy entries, and both the request and the reply are StatePrivacyRequest
	 * types from their own request and response body families.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.StatePrivacyRequest> fetchStatePrivacyEntries(
			GPALS_ApiRequestBody.StatePrivacyRequest request) {
		Call<GPALS_ApiSingleResponseBody.StatePrivacyRequest> contactCall = _Api
				.fetchStatePrivacyEntries(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.StatePrivacyRequest> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.StatePrivacyRequest>(
					contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.StatePrivacyRequest>(
					contactCall, ex);

		}

	}

	/**
	 * Sends a FindMe request through findMe. Only the plain body is returned.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> findMe(GPALS_ApiRequestBody.FindMe request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.findMe(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Asks fotaCheckUpdate about an update with a FotaCheckUpdate body. The actual upgrade is the
	 * separate fotaUpgrade call.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> fotaCheckUpdate(
			GPALS_ApiRequestBody.FotaCheckUpdate request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.fotaCheckUpdate(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Triggers an upgrade through fotaUpgrade with a FotaUpgrade body and returns the plain
	 * response type.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> fotaUpgrade(GPALS_ApiRequestBody.FotaUpgrade request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.fotaUpgrade(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Lists all chat groups. getSpecificChatGroup decodes into the same ChatGroup_List type but
	 * calls getChatGroup.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_List> getAllChatGroups(GPALS_ApiRequestBody.ChatGroup_List request) {
		Call<GPALS_ApiSingleResponseBody.ChatGroup_List> contactCall = _Api
				.getAllChatGroups(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.ChatGroup_List> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_List>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_List>(contactCall, ex);

		}

	}

	/**
	 * Accepts the base GPALS_ApiRequestBody, and only its header token is passed to
	 * getAllPairedDevices; no body fields are sent.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.DeviceList> getAllPairedDevices(GPALS_ApiRequestBody request) {
		Call<GPALS_ApiSingleResponseBody.DeviceList> contactCall = _Api
				.getAllPairedDevices(request.get_HEADER_gizmoUserToken());
		try {
			Response<GPALS_ApiSingleResponseBody.DeviceList> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.DeviceList>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.DeviceList>(contactCall, ex);

		}

	}

	/**
	 * Uses the Status request like getDeviceStatus and requestDeviceStatus, but calls
	 * getAndRequestDeviceStatus and returns a typed DeviceStatus.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.DeviceStatus> getAndRequestDeviceStatus(GPALS_ApiRequestBody.Status request) {
		Call<GPALS_ApiSingleResponseBody.DeviceStatus> contactCall = _Api
				.getAndRequestDeviceStatus(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.DeviceStatus> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.DeviceStatus>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.DeviceStatus>(contactCall, ex);

		}

	}

	/**
	 * The only API method here with no arguments, so no user token is sent. It is also the only
	 * one that catches runtime failures: each failure is logged through Logger2.i and then
	 * wrapped, so no IOException or RuntimeException escapes.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.AppSettings> getAppSettings() {
		Call<GPALS_ApiSingleResponseBody.AppSettings> contactCall = _Api
				.getAppSettings();
		try {
			Response<GPALS_ApiSingleResponseBody.AppSettings> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.AppSettings>(contactCall, response);
		} catch (JsonSyntaxException ex) {
			// JsonSyntaxException is caught first because it is itself a RuntimeException. With
			// the broader clause placed first, Java would reject this clause as unreachable.
			Logger2.i(ex,
							"the server return invalid format for data when " + "retrieving the AppSetting!");
			// ApiResult3 accepts these runtime failures as well as IOException, so all three catch
			// branches return the same kind of result as the success path.
			return new ApiResult3<GPALS_ApiSingleResponseBody.AppSettings>(contactCall, ex);
		} catch (RuntimeException ex) {
			// Reached for runtime failures other than JSON syntax errors, including ones thrown
			// while building the request or while decoding the reply.
			Logger2.i(ex,
							"an unexpected error occurs creating the request or decoding " +
									"the response when retrieving the AppSetting!");
			return new ApiResult3<GPALS_ApiSingleResponseBody.AppSettings>(contactCall, ex);
		} catch (IOException ex) {
			// IOException is unrelated to the two runtime types, so where this clause sits does
			// not change which exceptions it catches.
			Logger2.i(ex,
							"a problem occurred talking to the server when retrieving the AppSetting!");
			return new ApiResult3<GPALS_ApiSingleResponseBody.AppSettings>(contactCall, ex);
		}
	}

	/**
	 * Reads status through getCCPAStatus into a typed CCPAStatus body. sendCCPARequest is the call
	 * that files a request.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.CCPAStatus> getCCPAStatus(GPALS_ApiRequestBody.CCPAStatus request) {
		Call<GPALS_ApiSingleResponseBody.CCPAStatus> contactCall = _Api.getCCPAStatus(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.CCPAStatus> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.CCPAStatus>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.CCPAStatus>(contactCall, ex);

		}

	}

	/**
	 * Calls the API method getActivityTracking and returns an ActivityTrackingList, the list
	 * counterpart of the add and request tracking calls.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.ActivityTrackingList> getDeviceActivityTracking(
			GPALS_ApiRequestBody.ActivityTracking request) {
		Call<GPALS_ApiSingleResponseBody.ActivityTrackingList> contactCall = _Api
				.getActivityTracking(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.ActivityTrackingList> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.ActivityTrackingList>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.ActivityTrackingList>(contactCall, ex);

		}

	}

	/**
	 * Fetches device locations through getLocations into a typed LocationList body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.LocationList> getDeviceLocations(GPALS_ApiRequestBody.Locations request) {
		Call<GPALS_ApiSingleResponseBody.LocationList> contactCall = _Api.getLocations(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.LocationList> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.LocationList>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.LocationList>(contactCall, ex);

		}

	}

	/**
	 * Fetches notifications through getNotifications. The reply is typed NotificationList.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.NotificationList> getDeviceNotifications(GPALS_ApiRequestBody.Notifications request) {
		Call<GPALS_ApiSingleResponseBody.NotificationList> contactCall = _Api
				.getNotifications(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.NotificationList> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.NotificationList>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.NotificationList>(contactCall, ex);

		}

	}

	/**
	 * Calls getDeviceStatus with the same Status request that getAndRequestDeviceStatus uses; here
	 * the endpoint is getDeviceStatus, and the reply is typed.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.DeviceStatus> getDeviceStatus(GPALS_ApiRequestBody.Status request) {
		Call<GPALS_ApiSingleResponseBody.DeviceStatus> contactCall = _Api
				.getDeviceStatus(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.DeviceStatus> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.DeviceStatus>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.DeviceStatus>(contactCall, ex);

		}

	}

	/**
	 * Fetches a sync file through getDeviceSyncFile, and the reply is decoded into the
	 * VC200SyncFile response type.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.VC200SyncFile> getDeviceSyncFile(GPALS_ApiRequestBody.GetSyncFile request) {
		Call<GPALS_ApiSingleResponseBody.VC200SyncFile> contactCall = _Api
				.getDeviceSyncFile(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.VC200SyncFile> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.VC200SyncFile>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.VC200SyncFile>(contactCall, ex);

		}

	}

	/**
	 * Lists geofences through getGeoFenceList. Adding, updating and deleting each have their own
	 * method.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.GeoFenceList> getGeoFenceList(GPALS_ApiRequestBody.GeoFenceList request) {
		Call<GPALS_ApiSingleResponseBody.GeoFenceList> contactCall = _Api
				.getGeoFenceList(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.GeoFenceList> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.GeoFenceList>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.GeoFenceList>(contactCall, ex);

		}

	}

	/**
	 * Reads settings through getGlobalSettings with a GPALS_GlobalSettings body. getSetting
	 * decodes into the same GlobalSettings type from a different endpoint.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.GlobalSettings> getGlobalSetting(GPALS_ApiRequestBody.GPALS_GlobalSettings request) {
		Call<GPALS_ApiSingleResponseBody.GlobalSettings> contactCall = _Api
				.getGlobalSettings(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.GlobalSettings> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.GlobalSettings>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.GlobalSettings>(contactCall, ex);

		}

	}

	/**
	 * Retrieves a message whose reply type comes from GPALS_ApiMultipartResponseBody rather than
	 * the single-body family, so it is first offered to the multipart converter factory registered
	 * in the constructor.
	 */
	public ApiResult3<GPALS_ApiMultipartResponseBody.RetrieveMessage> getMessage(GPALS_ApiRequestBody.RetrieveMultipartMessage request) {
		Call<GPALS_ApiMultipartResponseBody.RetrieveMessage> contactCall = _Api
				.retrieveMultipartMessage(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiMultipartResponseBody.RetrieveMessage> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiMultipartResponseBody.RetrieveMessage>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiMultipartResponseBody.RetrieveMessage>(contactCall, ex);

		}

	}

	/**
	 * Keyed only by deviceId. No token or request body is passed to getSavedLocations.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.SavedLocationsList> getSavedLocations(String deviceId) {

		Call<GPALS_ApiSingleResponseBody.SavedLocationsList> contactCall = _Api
				.getSavedLocations(deviceId);
		try {
			Response<GPALS_ApiSingleResponseBody.SavedLocationsList> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.SavedLocationsList>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.SavedLocationsList>(contactCall, ex);

		}

	}

	/**
	 * Calls getSettings with GPALS_Settings and decodes into GlobalSettings, the same type
	 * getGlobalSetting and setGlobalSettings return.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.GlobalSettings> getSetting(GPALS_ApiRequestBody.GPALS_Settings request) {
		Call<GPALS_ApiSingleResponseBody.GlobalSettings> contactCall = _Api
				.getSettings(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.GlobalSettings> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.GlobalSettings>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.GlobalSettings>(contactCall, ex);

		}

	}

	/**
	 * Fetches one chat group through getChatGroup. The reply is still decoded as a ChatGroup_List.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_List> getSpecificChatGroup(GPALS_ApiRequestBody.GetChatGroup request) {
		Call<GPALS_ApiSingleResponseBody.ChatGroup_List> contactCall = _Api
				.getChatGroup(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.ChatGroup_List> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_List>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_List>(contactCall, ex);

		}

	}

	/**
	 * Starts pairing through initiatePairing. initiateReplacement sends the same Pairing request
	 * type to a different endpoint.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> initiatePairing(GPALS_ApiRequestBody.Pairing request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.initiatePairing(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Uses the Pairing request like initiatePairing, but calls initiateReplacement.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> initiateReplacement(GPALS_ApiRequestBody.Pairing request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.initiateReplacement(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Asks isBraceletMDN about the number in the request and returns a typed IsBraceletMDN reply.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.IsBraceletMDN> isBraceletMDN(
			GPALS_ApiRequestBody.IsBraceletMDN request) {
		Call<GPALS_ApiSingleResponseBody.IsBraceletMDN> contactCall = _Api.isBraceletMDN(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.IsBraceletMDN> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.IsBraceletMDN>(
					contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.IsBraceletMDN>(
					contactCall, ex);

		}

	}

	/**
	 * Sends a locate request through locationRequest. Unlike the location list call, it returns
	 * only the plain body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> locationRequest(GPALS_ApiRequestBody.LocateRequest request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.locationRequest(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sends a ManageAppsRequest to manageApps. fetchAppsInfo reads the app information.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> manageApps(GPALS_ApiRequestBody.ManageAppsRequest request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.manageApps(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Marks a chat group read through markChatGroupAsRead, and the reply is decoded into the typed
	 * ChatGroup_MarkAsRead body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_MarkAsRead> markChatGroupAsRead(GPALS_ApiRequestBody.ChatGroup_MarkAsRead request) {
		Call<GPALS_ApiSingleResponseBody.ChatGroup_MarkAsRead> contactCall = _Api
				.markChatGroupAsRead(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.ChatGroup_MarkAsRead> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_MarkAsRead>(
					contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_MarkAsRead>(
					contactCall, ex);

		}

	}

	/**
	 * Takes a ChildMediaRequest from outside the GPALS_ApiRequestBody family, still reading the
	 * token from its header getter, and the diamond lets ApiResult3 infer MediaDeleteResponse.
	 */
	public ApiResult3<MediaDeleteResponse> mediaBackup_deleteMedias(ChildMediaRequest request) {
		Call<MediaDeleteResponse> contactCall = _Api
				.mediaBackup_deleteMedias(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<MediaDeleteResponse> response = contactCall.execute();
			return new ApiResult3<>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<>(contactCall, ex);
		}
	}

	/**
	 * Sends a ChildrenRequestBody to mediaBackup_fetchStatus and returns a StorageInfoResponse,
	 * with types inferred by the diamond.
	 */
	public ApiResult3<StorageInfoResponse> mediaBackup_fetchStatus(ChildrenRequestBody request) {
		Call<StorageInfoResponse> contactCall = _Api
				.mediaBackup_fetchStatus(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<StorageInfoResponse> response = contactCall.execute();
			return new ApiResult3<>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<>(contactCall, ex);
		}
	}

	/**
	 * Same pattern as mediaBackup_deleteMedias. The header token comes from the MediaListRequest.
	 */
	public ApiResult3<MediaPageResponse> mediaBackup_getMedias(MediaListRequest request) {
		// Reply typed MediaPageResponse, inferred through the diamond like the other media backup
		// calls.
		Call<MediaPageResponse> contactCall = _Api
				.mediaBackup_getMedias(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<MediaPageResponse> response = contactCall.execute();
			return new ApiResult3<>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<>(contactCall, ex);
		}
	}

	/**
	 * Same pattern as the other media backup calls. The header token comes from the
	 * DeviceRequest.
	 */
	public ApiResult3<MediaBackupSmsResponse> mediaBackup_requestBySMS(DeviceRequest request) {
		// DeviceRequest here is the imported top-level type, not the nested
		// GPALS_ApiRequestBody.DeviceRequest that removeMe takes.
		Call<MediaBackupSmsResponse> contactCall = _Api
				.mediaBackup_requestBySMS(request.get_HEADER_gizmoUserToken(), request);

		try {
			Response<MediaBackupSmsResponse> response = contactCall.execute();
			return new ApiResult3<>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<>(contactCall, ex);
		}

	}

	/**
	 * Sends a PowerOff request through powerOffDevice, which is separate from rebootDevice.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> powerOffDevice(GPALS_ApiRequestBody.PowerOff request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.powerOffDevice(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Passes the request alone to queryToken. No header token is read, and the reply is decoded
	 * into a typed Token body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.Token> queryToken(GPALS_ApiRequestBody.Token request) {
		Call<GPALS_ApiSingleResponseBody.Token> contactCall = _Api.queryToken(request);
		try {
			Response<GPALS_ApiSingleResponseBody.Token> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.Token>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.Token>(contactCall, ex);

		}

	}

	/**
	 * The token comes from the GizmoToken argument via getValue(), not from the ReSyncContacts
	 * request, and it is sent to resyncContactsOnDevice.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> reSyncContacts(GizmoToken token,
			GPALS_ApiRequestBody.ReSyncContacts request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.resyncContactsOnDevice(
				token.getValue(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sends a RebootRequest through rebootDevice and returns the plain body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> rebootDevice(GPALS_ApiRequestBody.RebootRequest request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.rebootDevice(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Registers a push token using a Push body. unregisterPushToken takes the same type.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> registerPushToken(GPALS_ApiRequestBody.Push request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.registerPushToken(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Removes a contact through removeContact with a ContactRemove body, and gets the plain body
	 * back.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> removeContact(GPALS_ApiRequestBody.ContactRemove request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.removeContact(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Named removeDevice, but it sends an Unpair request to the removePairing endpoint.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> removeDevice(GPALS_ApiRequestBody.Unpair request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.removePairing(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Like reSyncContacts, this method takes the token from a GizmoToken via getValue(). The
	 * request is the nested GPALS_ApiRequestBody.DeviceRequest type.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> removeMe(GizmoToken token,
			GPALS_ApiRequestBody.DeviceRequest request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.removeMe(token.getValue(),
				request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sends a StateReport through the API method reportUsState.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> reportState(GPALS_ApiRequestBody.StateReport request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.reportUsState(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sends a RequestAskGizmo request through requestAiLogs, and the reply is decoded into
	 * CCPARequest, the same type that sendCCPARequest returns.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.CCPARequest> requestAiLogs(GPALS_ApiRequestBody.RequestAskGizmo request) {
		Call<GPALS_ApiSingleResponseBody.CCPARequest> contactCall = _Api.requestAiLogs(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.CCPARequest> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.CCPARequest>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.CCPARequest>(contactCall, ex);

		}

	}

	/**
	 * Uses the same RetrieveDeviceLogs type as retrieveDeviceLogs, but calls requestDeviceLogs and
	 * gets the plain body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> requestDeviceLogs(GPALS_ApiRequestBody.RetrieveDeviceLogs request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.requestDeviceLogs(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sends the Status request to requestDeviceStatus. It is the only one of the three
	 * Status-based calls whose reply is the plain body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> requestDeviceStatus(GPALS_ApiRequestBody.Status request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.requestDeviceStatus(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Lists log files through retrieveDeviceLogs into a typed ListLogFiles body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.ListLogFiles> retrieveDeviceLogs(GPALS_ApiRequestBody.RetrieveDeviceLogs request) {
		Call<GPALS_ApiSingleResponseBody.ListLogFiles> contactCall = _Api
				.retrieveDeviceLogs(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.ListLogFiles> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.ListLogFiles>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.ListLogFiles>(contactCall, ex);

		}

	}

	/**
	 * Sends only the given token string to revokeToken; there is no request body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> revokeToken(String gizmoToken) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.revokeToken(gizmoToken);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Files a CCPARequest through sendCCPARequest. The typed reply shares its type with
	 * requestAiLogs.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.CCPARequest> sendCCPARequest(GPALS_ApiRequestBody.CCPARequest request) {
		Call<GPALS_ApiSingleResponseBody.CCPARequest> contactCall = _Api.sendCCPARequest(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.CCPARequest> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.CCPARequest>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.CCPARequest>(contactCall, ex);

		}

	}

	/**
	 * Sends a generic Command request through sendCommand and returns the plain body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> sendCommand(GPALS_ApiRequestBody.Command request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.sendCommand(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sets chat-group members through setChatGroupMembers into a typed ChatGroup_SetMembers reply.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_SetMembers> setChatGroupMembers(GPALS_ApiRequestBody.ChatGroup_SetMembers request) {
		Call<GPALS_ApiSingleResponseBody.ChatGroup_SetMembers> contactCall = _Api
				.setChatGroupMembers(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.ChatGroup_SetMembers> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_SetMembers>(
					contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_SetMembers>(
					contactCall, ex);

		}

	}

	/**
	 * The only method that post-processes a reply. After execute() it turns the returned contact
	 * structs into ContactEntity objects and stores them on the response body before wrapping it.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.SetContact> setContact(GPALS_ApiRequestBody.Contact request) {
		Call<GPALS_ApiSingleResponseBody.SetContact> contactCall = _Api.setContact(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.SetContact> response = contactCall.execute();
			// build the contact and peer contact entities from the response
			if (response.body() != null && response.body().getResponseData() != null) {
				// Retrofit leaves body() null for non-2xx replies, so entities are built only for
				// a successful reply that also carries responseData; otherwise the Response is
				// returned untouched.
				ContactInfo contactInfo = response.body().getResponseData().getContactStruct();
				// Copies ten values from the ContactInfo in the order the ContactEntity
				// constructor takes them; the permissions object is flattened to its getValue().
				ContactEntity contactEntity = new ContactEntity(contactInfo.getContactIdString(),
						contactInfo.getGcsCaregiverId(), contactInfo.getGcsDeviceId(),
						contactInfo.getRelationshipType(),
						contactInfo.getPermissions().getValue(), contactInfo.getChildId(), contactInfo.getEmergencyContact(),
						contactInfo.isNotPending(), contactInfo.getParsedContactClass(), contactInfo.getPendingAction());
				// Attached to the same body object that goes into the ApiResult3, so callers read
				// the entity from the result without converting the struct themselves.
				response.body().setContactEntity(contactEntity);

				ContactInfo peerContactInfo = response.body().getResponseData().getPeerContactStruct();
				// The peer struct is optional. When it is null, setPeerContactEntity is not called
				// and only the main entity is attached.
				if (peerContactInfo != null) {
					// Built from the peer struct with the same ten values in the same order as the
					// main entity.
					ContactEntity peerContactEntity = new ContactEntity(peerContactInfo.getContactIdString(),
							peerContactInfo.getGcsCaregiverId(), peerContactInfo.getGcsDeviceId(),
							peerContactInfo.getRelationshipType(),
							peerContactInfo.getPermissions().getValue(), peerContactInfo.getChildId(), peerContactInfo.getEmergencyContact(),
							peerContactInfo.isNotPending(), peerContactInfo.getParsedContactClass(), peerContactInfo.getPendingAction());
					response.body().setPeerContactEntity(peerContactEntity);
				}
			}

			// Returned whether or not entities were built. The catch covers only IOException, as
			// in the other methods.
			return new ApiResult3<GPALS_ApiSingleResponseBody.SetContact>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.SetContact>(contactCall, ex);

		}

	}

	/**
	 * Maps to listContacts: the contacts the server keeps for one device.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.ContactList> listContacts(GPALS_ApiRequestBody.ContactList request) {
		// Fetches the contact list into a typed ContactList body. No entities are built here,
		// unlike setContact.
		Call<GPALS_ApiSingleResponseBody.ContactList> contactCall = _Api.listContacts(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.ContactList> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.ContactList>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.ContactList>(contactCall, ex);

		}

	}

	/**
	 * Sends a ContactSetEmergency body to setEmergencyContact and returns the plain body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> setEmergencyContact(GPALS_ApiRequestBody.ContactSetEmergency request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setEmergencyContact(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Takes the struct first and the token second, but passes them to the API in token-then-struct
	 * order. The struct is a device-settings model, not a request type, so no header getter is
	 * involved.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.GlobalSettings> setGlobalSettings(GlobalSettingsStruct globalSettingsStruct, String accessToken) {
		Call<GPALS_ApiSingleResponseBody.GlobalSettings> contactCall = _Api.setGlobalSettings(accessToken, globalSettingsStruct);
		try {
			Response<GPALS_ApiSingleResponseBody.GlobalSettings> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.GlobalSettings>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.GlobalSettings>(contactCall, ex);
		}
	}

	/**
	 * Posts a SetLoggingLevel body to setLoggingLevel.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> setLoggingLevel(GPALS_ApiRequestBody.SetLoggingLevel request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setLoggingLevel(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sends the react-to-notifications setting through setReactToNotifications.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> setReactToNotifications(
			GPALS_ApiRequestBody.SetReactToNotifications request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setReactToNotifications(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Calls the API method as it is named, setRealTimeTrakcing, with a SetRealTimeTrackingSetting
	 * body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> setRealTimeTracking(
			GPALS_ApiRequestBody.SetRealTimeTrackingSetting request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.setRealTimeTrakcing(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Reuses the AppsInfoRequest type of fetchAppsInfo, but calls statusAiLogs and returns a typed
	 * AiLogsStatus body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.AiLogsStatus> statusAiLogs(GPALS_ApiRequestBody.AppsInfoRequest request) {
		Call<GPALS_ApiSingleResponseBody.AiLogsStatus> contactCall = _Api.statusAiLogs(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.AiLogsStatus> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.AiLogsStatus>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.AiLogsStatus>(contactCall, ex);

		}

	}

	/**
	 * Sends the same Push type as registerPushToken, but to unregisterPushToken.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> unregisterPushToken(GPALS_ApiRequestBody.Push request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.unregisterPushToken(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Updates a chat group's identity and returns a typed ChatGroup_UpdateIdentity body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_UpdateIdentity> updateChatGroupIdentity(GPALS_ApiRequestBody.ChatGroup_UpdateIdentity request) {
		Call<GPALS_ApiSingleResponseBody.ChatGroup_UpdateIdentity> contactCall = _Api
				.updateChatGroupIdentity(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.ChatGroup_UpdateIdentity> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_UpdateIdentity>(
					contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.ChatGroup_UpdateIdentity>(
					contactCall, ex);

		}

	}

	/**
	 * Sends the AddOrUpdateGeoFence body that addGeoFence also uses, but to updateGeoFence, and
	 * receives only the plain body.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> updateGeoFence(
			GPALS_ApiRequestBody.AddOrUpdateGeoFence request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.updateGeoFence(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Counterpart of addMedicalId: the same AddOrUpdateMedicalId type goes to updateMedicalId.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> updateMedicalId(GPALS_ApiRequestBody.AddOrUpdateMedicalId request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.updateMedicalId(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Keyed by deviceId like addSavedLocation, but it returns the plain body instead of a
	 * SavedLocationId.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> updateSavedLocation(String deviceId,
			GPALS_ApiRequestBody.SavedLocation request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.updateSavedLocation(
				deviceId, request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Sends the AddOrUpdateScheduledLocate body to updateScheduledLocate. Unlike the add call, no
	 * typed reply comes back.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody> updateScheduledLocate(
			GPALS_ApiRequestBody.AddOrUpdateScheduledLocate request) {
		Call<GPALS_ApiSingleResponseBody> contactCall = _Api.updateScheduledLocate(
				request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody> response = contactCall.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody>(contactCall, ex);

		}

	}

	/**
	 * Calls updateTimeRangeLocate, but the reply is decoded into the same AddTimeRangeLocate type
	 * that the add call returns.
	 */
	public ApiResult3<GPALS_ApiSingleResponseBody.AddTimeRangeLocate> updateTimeRangeLocate(
			GPALS_ApiRequestBody.AddOrUpdateTimeRangeLocate request) {
		Call<GPALS_ApiSingleResponseBody.AddTimeRangeLocate> contactCall = _Api
				.updateTimeRangeLocate(request.get_HEADER_gizmoUserToken(), request);
		try {
			Response<GPALS_ApiSingleResponseBody.AddTimeRangeLocate> response = contactCall
					.execute();
			return new ApiResult3<GPALS_ApiSingleResponseBody.AddTimeRangeLocate>(
					contactCall, response);
		} catch (IOException ex) {
			return new ApiResult3<GPALS_ApiSingleResponseBody.AddTimeRangeLocate>(
					contactCall, ex);

		}
	}
}
