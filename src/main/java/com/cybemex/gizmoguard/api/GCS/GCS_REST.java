/*
 * Wraps the GCS REST service in one shared instance whose private constructor builds an OkHttp
 * client and a Retrofit proxy of GCS_API, once. Each public method creates a single Call on that
 * proxy and runs it with execute() on the calling thread. It returns either the Retrofit Response
 * or the caught exception wrapped in an ApiResult3. The caller passes the authorization token with
 * every request, and the only state kept between calls is the proxy and the shared instance.
 */
package com.cybemex.gizmoguard.api.GCS;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;

import java.io.IOException;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ApiResult3;
import unnamed.BaseUrlConfigurer;
import unnamed.ContactRelationship;
import unnamed.FallbackConverterFactory;
import unnamed.Logger2;
import unnamed.NetworkClientHelper;
import unnamed.ResponseBodyConverterFactory;

// --------------------------------------------------------------------------------------------
public class GCS_REST extends NetworkClientHelper
// --------------------------------------------------------------------------------------------
{
	/**
	 * The Retrofit-generated implementation of GCS_API that every request method goes through; it
	 * is assigned once, in the constructor.
	 */
	private final        GCS_API  _Api;
	/**
	 * Shared instance, created by the first call to self() and returned by every later call.
	 */
	private static GCS_REST _GCS_REST    = null;

	/**
	 * Used twice: it is applied to the HTTP client through BaseUrlConfigurer and set as Retrofit's
	 * base URL, so the relative paths in GCS_API resolve under it.
	 */
	private static final String   GCS_ENDPOINT = "https://gizmo.gcs.myvzw.com/core/v1/";

	// ---------------------------------------------------------------------------------------

    /**
     * Constructor
     *
     */
    private GCS_REST()
    {
	    // createHttpClient comes from NetworkClientHelper; the builder it returns is extended
	    // below with interceptors and the base URL before build() is called.
	    OkHttpClient.Builder builder = createHttpClient( 15000L , true);

	    NetworkClientHelper.addLoggingInterceptor( builder );
	    // OkHttp runs application interceptors in the order they were added, so the logging
	    // interceptor is registered ahead of the error interceptor.
	    builder.addInterceptor( NetworkClientHelper.getErrorInterceptor() );

	    BaseUrlConfigurer.applyBaseUrl( builder, GCS_ENDPOINT );

	    OkHttpClient okClient = builder.build();

	    Retrofit.Builder retB = new Retrofit.Builder();
	    // Retrofit asks converter factories in the order added and uses the first that returns a
	    // converter, so ResponseBodyConverterFactory gets first choice, Gson second and
	    // FallbackConverterFactory last; reordering these changes which one decodes a body.
	    retB.addConverterFactory( new ResponseBodyConverterFactory() );
	     // Gson parses dates in this pattern with literal separators and no zone or fractional
	     // seconds, and the three list types use their own DeserializerJson instead of Gson's
	     // reflective mapping.
	     retB.addConverterFactory( GsonConverterFactory.create( new GsonBuilder()
		     .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss")

		     .registerTypeAdapter( GCS_ApiResponseBody.KidProfileList.class,   new GCS_ApiResponseBody.KidProfileList.DeserializerJson() )
		     .registerTypeAdapter( GCS_ApiResponseBody.CaregiverList.class, new GCS_ApiResponseBody.CaregiverList.DeserializerJson() )
		     .registerTypeAdapter( GCS_ApiResponseBody.InvitationList.class, new GCS_ApiResponseBody.InvitationList.DeserializerJson() )

		     .create() )
	     );
	    retB.addConverterFactory( new FallbackConverterFactory() );

	    retB.client( okClient );
	    retB.baseUrl( GCS_ENDPOINT );

	    // Retrofit is built only after the client, base URL and all converters are set, since the
	    // proxy takes its configuration from the builder at this point.
	    _Api = retB.build().create( GCS_API.class );
    }

    /**
     * Get the GCS REST Instance
     *
     */
    public static GCS_REST self()
    {
        // The first call runs the constructor; later calls reuse the same client and proxy.
        if ( _GCS_REST == null )
            _GCS_REST = new GCS_REST();
        return _GCS_REST;
    }

	public  ApiResult3<GCS_ApiResponseBody.CreateCaregiver>     createCaregiver    (GCS_ApiRequestBody.CreateCaregiver entity )
	{
		// The token is read from the request body and sent with it; execute() blocks until a
		// response arrives, and an IOException becomes an error result instead of being thrown.
		Call mSpecificCall = _Api.gcs_createCaregiver(entity.get_authorizationToken(), entity);
		try
			{ return new ApiResult3<>(mSpecificCall, mSpecificCall.execute() );}
		catch (IOException e)
			{ return new ApiResult3<>(mSpecificCall, e );}
	}

	public  ApiResult3<GCS_ApiResponseBody.KidProfile>          createKidProfile   (GCS_ApiRequestBody.KidProfile entity       )
	{
		Call mSpecificCall = _Api.gcs_createKidProfile( entity.get_authorizationToken(), entity );
		try
			{ return new ApiResult3<>(mSpecificCall, mSpecificCall.execute() );}
		catch (IOException e)
			{ return new ApiResult3<>(mSpecificCall, e );}
	}

	public  ApiResult3<GCS_ApiResponseBody.CaregiverList>       getAllCaregivers    ( String  authorizationToken )
	{
		Call mSpecificCall = _Api.gcs_getAllCaregivers(authorizationToken);
		// Conversion through the custom CaregiverList deserializer happens inside execute(), so a
		// JsonSyntaxException from it is logged and returned as an error result, just like an I/O
		// failure.
		try
			{ return new ApiResult3<>(mSpecificCall, mSpecificCall.execute() );}
		catch (IOException e)
			{ return new ApiResult3<>(mSpecificCall, e );}
		catch( JsonSyntaxException e )
			{
				Logger2.i( e, "getAllCaregivers" );
				return new ApiResult3<>(mSpecificCall, e );
			}
	}

	public  ApiResult3<GCS_ApiResponseBody.KidProfileList>      getAllKidProfile   ( String  authorizationToken )
	{
		Call mSpecificCall = _Api.gcs_getAllKidProfile(authorizationToken);
		// Same handling as getAllCaregivers, with the KidProfileList deserializer producing any
		// JsonSyntaxException.
		try
			{ return new ApiResult3<>(mSpecificCall, mSpecificCall.execute() );}
		catch (IOException e)
			{ return new ApiResult3<>(mSpecificCall, e );}
		catch( JsonSyntaxException e )
			{
				Logger2.i( e, "getAllKidProfile" );
				return new ApiResult3<>(mSpecificCall, e );
			}
	}

	public  ApiResult3<GCS_ApiResponseBody.InvitationList>      getPendingInvitationsList   ( String  authorizationToken )
	{
		// Only IOException is turned into an error result here; an unchecked exception thrown
		// during body conversion is not caught by this method.
		Call mSpecificCall = _Api.gcs_getCaregiversUsersPendingAcceptance(authorizationToken);
		try
			{ return new ApiResult3<>(mSpecificCall, mSpecificCall.execute() );}
		catch (IOException e)
			{ return new ApiResult3<>(mSpecificCall, e );}

	}

	public  ApiResult3<GCS_ApiResponseBody.Void>                removeCaregiver    ( String authorizationToken, String  caregiverProfileId )
	{
		// Same execute-and-wrap pattern; the caller supplies the token and the id of the caregiver
		// to remove.
		Call mSpecificCall = _Api.gcs_removeCaregiver(authorizationToken, caregiverProfileId);
		try
			{ return new ApiResult3<>(mSpecificCall, mSpecificCall.execute() );}
		catch (IOException e)
			{ return new ApiResult3<>(mSpecificCall, e );}
	}
	public  ApiResult3<GCS_ApiResponseBody.Void>                removeKidProfile   ( String authorizationToken, String  kidProfileId        )
	{
		Call mSpecificCall = _Api.gcs_removeKidProfile(authorizationToken, kidProfileId);
		try
			{ return new ApiResult3<>(mSpecificCall, mSpecificCall.execute() );}
		catch (IOException e)
			{ return new ApiResult3<>(mSpecificCall, e );}
	}

	public  ApiResult3<GCS_ApiResponseBody.UpdateCaregiver>    updateCaregiver    ( String authorizationToken, CaregiverProfileEntity entity )
	{
		// The token and entity are wrapped in the request type, the token handed to the API is
		// read back from it, and the caregiver id is taken from the entity as a separate argument.
		GCS_ApiRequestBody.UpdateCaregiver entityREST = new GCS_ApiRequestBody.UpdateCaregiver( authorizationToken, entity );

		Call mSpecificCall = _Api.gcs_updateCaregiver( entityREST.get_authorizationToken(), entity.getId(), entityREST );
		try
			{ return new ApiResult3<>(mSpecificCall, mSpecificCall.execute() );}
		 catch (IOException e)
			{ return new ApiResult3<>(mSpecificCall, e );}
	}

	public  ApiResult3<GCS_ApiResponseBody.Void>                updateKidProfile   ( String authorizationToken, KidProfileEntity entity, ContactRelationship updateArg )
	{
		String kidId = entity.getId();
		// Only name, birth date, picture and the ContactRelationship argument are copied into the
		// update body; the kid id is passed to the API separately.
		GCS_ApiRequestBody.KidProfileUpdate entityREST = new GCS_ApiRequestBody.KidProfileUpdate( authorizationToken, entity.getName(), entity.getBirthDate(), entity.getPicture(), updateArg );
		Call mSpecificCall = _Api.gcs_updateKidProfile( authorizationToken, kidId, entityREST );
		try
			{ return new ApiResult3<>(mSpecificCall, mSpecificCall.execute() );}
		catch (IOException e)
			{ return new ApiResult3<>(mSpecificCall, e );}
	}

}

// --------------------------------------------------------------------------------------------
