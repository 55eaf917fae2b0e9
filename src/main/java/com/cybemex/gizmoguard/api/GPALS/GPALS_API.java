/*
 * Declares the Retrofit service contract for the app's backend: each method binds one relative
 * path to a Call whose request body type and response type are fixed here, and Retrofit.create
 * builds the implementation at run time. Nothing goes over the network until the returned Call is
 * executed or enqueued, and a Call runs only once, so a retry needs clone(). Every method except
 * queryToken and getAppSettings sends the user token in the header named by
 * KEYFIELD_GIZMOPAL_USER_TOKEN, so those two are the calls that can run before a token is held.
 * Every endpoint except getAppSettings is a POST whose body is serialized by the converter
 * registered on the Retrofit instance, and many setters share one settings path and differ only in
 * body type.
 */
package com.cybemex.gizmoguard.api.GPALS;

import com.norveno.shared.api.GPALS.GPALS_ApiMultipartResponseBody;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.flow.main.device_settings.model.GlobalSettingsStruct;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import unnamed.MediaBackupSmsResponse;
import unnamed.ChildrenRequestBody;
import unnamed.DeviceRequest;
import unnamed.StorageInfoResponse;
import unnamed.MediaListRequest;
import unnamed.MediaPageResponse;
import unnamed.ChildMediaRequest;
import unnamed.MediaDeleteResponse;

/**
 * Paths here have no leading slash, so Retrofit appends them to the base URL's path. The nested
 * request and response types come from GPALS_ApiRequestBody and GPALS_ApiSingleResponseBody in
 * this package; the media backup calls use the separately imported top-level types instead.
 * queryToken posts a Token body to user/token.create without any header, which is why it can run
 * before the app has a user token.
 */
public interface GPALS_API {

    String KEYFIELD_PRODUCT_NAME = "x-product-name: GizmoHub";
    String KEYFIELD_GIZMOPAL_USER_TOKEN = "gizmopal-user-token";


    // ====================================== Add Methods definitions ========================================
    @POST("device/canned.add")
    Call<GPALS_ApiSingleResponseBody.AddOrUpdateMessagesCanned> addCannedMessage(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                     @Body GPALS_ApiRequestBody.GPALS_AddOrUpdateCannedMessage GPALS_AddOrUpdateCannedMessage);

    /**
     * Returns the ChatGroup_Create response shape, so the caller reads the new group from the
     * typed reply rather than from the generic envelope.
     */
    @POST("chatgroup/group.create")
    Call<GPALS_ApiSingleResponseBody.ChatGroup_Create> createChatGroup(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                                       @Body GPALS_ApiRequestBody.ChatGroup_Create chatGroupCreate);

    @POST("device/todo.add")
    Call<GPALS_ApiSingleResponseBody.AddOrUpdateTask> addTask(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.GPALS_AddTask gpalsAddTask);

    /**
     * Unlike most methods here, the request and response types come from the imported top-level
     * classes rather than nested GPALS_ApiRequestBody types. MediaPageResponse is the result type
     * for this listing.
     */
    @POST("device/backup/media.list")
    Call<MediaPageResponse> mediaBackup_getMedias(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body MediaListRequest gpalsMediaBackupGetMedias);

    /**
     * Takes a ChildrenRequestBody and returns StorageInfoResponse; it shares the device/backup
     * path prefix with the list and delete calls around it.
     */
    @POST("device/backup/storage.info")
    Call<StorageInfoResponse> mediaBackup_fetchStatus(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body ChildrenRequestBody gpalsMediaBackupFetchStatus);

    /**
     * Sends a ChildMediaRequest body; the reply is typed as MediaDeleteResponse.
     */
    @POST("device/backup/media.delete")
    Call<MediaDeleteResponse> mediaBackup_deleteMedias(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body ChildMediaRequest gpalsMediaBackupDeleteMedias);

    /**
     * This DeviceRequest is the imported top-level type, which is a different class from
     * GPALS_ApiRequestBody.DeviceRequest used by removeMe, even though the simple names match.
     */
    @POST("device/mediabackup.request")
    Call<MediaBackupSmsResponse> mediaBackup_requestBySMS(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body DeviceRequest gpalsMediaBackupRequestSMS);

    @POST("device/mediabackup.enable")
    Call<GPALS_ApiSingleResponseBody.EnableAllDevicesMediaBackup> enableAllDevicesMediaBackup(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken);

    /**
     * Add and update of a time-range locate share both the request type and the AddTimeRangeLocate
     * response type, and differ only by path.
     */
    @POST("device/locate/tracking.add")
    Call<GPALS_ApiSingleResponseBody.AddTimeRangeLocate> addTimeRangeLocate(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.AddOrUpdateTimeRangeLocate gpalsAddTimeRangeLocate);

    /**
     * Only the add returns a typed AddScheduledLocate reply; scheduled.update returns the bare
     * GPALS_ApiSingleResponseBody.
     */
    @POST("device/locate/scheduled.add")
    Call<GPALS_ApiSingleResponseBody.AddScheduledLocate> addScheduledLocate(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.AddOrUpdateScheduledLocate gpalsAddScheduledLocate);

    /**
     * As with scheduled locates, only the add is typed (AddGeoFence); geofence.update parses into
     * the bare response base type.
     */
    @POST("device/locate/geofence.add")
    Call<GPALS_ApiSingleResponseBody.AddGeoFence> addGeoFence(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.AddOrUpdateGeoFence gpalsAddGeoFence);

    /**
     * The add returns a SavedLocationId response, while place.update and place.delete return the
     * bare type. place.delete also takes a GeoPlaceEntity instead of this SavedLocation body.
     */
    @POST("user/locate/place.add")
    Call<GPALS_ApiSingleResponseBody.SavedLocationId> addSavedLocation(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.SavedLocation gpalsAddSavedLocation);

    /**
     * Posts to the shared device/settings.set path, like the setters further down, so the server
     * learns that this is activity tracking only from the fields of the GPALS_AddActivityTracking
     * body.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> addActivityTracking(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                          @Body GPALS_ApiRequestBody.GPALS_AddActivityTracking GPALS_AddActivityTracking);



    // ====================================== Update Methods definitions ========================================
    @POST("device/canned.update")
    Call<GPALS_ApiSingleResponseBody> updateCannedMessage(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                          @Body GPALS_ApiRequestBody.GPALS_AddOrUpdateCannedMessage GPALS_AddOrUpdateCannedMessage);

    /**
     * One of two methods named updateChatGroupIdentity; this overload takes a
     * ChatGroup_UpdateIdentity body and posts to group.update.
     */
    @POST("chatgroup/group.update")
    Call<GPALS_ApiSingleResponseBody.ChatGroup_UpdateIdentity> updateChatGroupIdentity(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                                                       @Body GPALS_ApiRequestBody.ChatGroup_UpdateIdentity chatGroupUpdateIdentity);

    /**
     * This overload of updateChatGroupIdentity posts to chatgroup/members.set. Java picks it by
     * the body's static type, so passing a ChatGroup_SetMembers reaches the same endpoint and
     * response type as setChatGroupMembers.
     */
    @POST("chatgroup/members.set")
    Call<GPALS_ApiSingleResponseBody.ChatGroup_SetMembers> updateChatGroupIdentity(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                       @Body GPALS_ApiRequestBody.ChatGroup_SetMembers ChatGroup_SetMembers);

    /**
     * Returns the same AddOrUpdateTask type as addTask, so callers can handle both replies with
     * one code path.
     */
    @POST("device/todo.update")
    Call<GPALS_ApiSingleResponseBody.AddOrUpdateTask> updateTask(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.GPALS_UpdateTask gpalsUpdateTask);

    /**
     * Reuses AddOrUpdateTimeRangeLocate and the AddTimeRangeLocate response from the add call;
     * only the path differs.
     */
    @POST("device/locate/tracking.update")
    Call<GPALS_ApiSingleResponseBody.AddTimeRangeLocate> updateTimeRangeLocate(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.AddOrUpdateTimeRangeLocate gpalsUpdateTimeRangeLocate);

    /**
     * Same request type as addScheduledLocate, but the reply is only the bare envelope.
     */
    @POST("device/locate/scheduled.update")
    Call<GPALS_ApiSingleResponseBody> updateScheduledLocate(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.AddOrUpdateScheduledLocate gpalsUpdateScheduledLocate);

    /**
     * Same request type as addGeoFence; the reply is only the bare envelope.
     */
    @POST("device/locate/geofence.update")
    Call<GPALS_ApiSingleResponseBody> updateGeoFence(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.AddOrUpdateGeoFence gpalsUpdateGeoFence);

    /**
     * Same SavedLocation body as the add call; the reply carries no typed id.
     */
    @POST("user/locate/place.update")
    Call<GPALS_ApiSingleResponseBody> updateSavedLocation(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.SavedLocation gpalsUpdateSavedLocation);

    /**
     * Replaces the canned message list in one request through canned.setlist, where
     * addCannedMessage and updateCannedMessage each send a single message.
     */
    @POST("device/canned.setlist")
    Call<GPALS_ApiSingleResponseBody> updateListCannedMessage(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                              @Body GPALS_ApiRequestBody.GPALS_AddOrUpdateListCannedMessage GPALS_AddOrUpdateListCannedMessage);

    /**
     * Same path and response type as the ChatGroup_SetMembers overload of updateChatGroupIdentity.
     */
    @POST("chatgroup/members.set")
    Call<GPALS_ApiSingleResponseBody.ChatGroup_SetMembers> setChatGroupMembers(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                                                @Body GPALS_ApiRequestBody.ChatGroup_SetMembers chatGroupSetMembers);

    // ====================================== Delete Methods definitions ========================================
    @POST("chatgroup/group.delete")
    Call<GPALS_ApiSingleResponseBody.ChatGroup_Delete> deleteChatGroup(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                                       @Body GPALS_ApiRequestBody.ChatGroup_Delete chatGroupCreate);

    /**
     * Deleting a task returns only the bare envelope, unlike add and update, which return
     * AddOrUpdateTask.
     */
    @POST("device/todo.delete")
    Call<GPALS_ApiSingleResponseBody> deleteTask(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.GPALS_deleteTask gpalsDeleteTask);

    /**
     * Each locate delete has its own request type (DeleteTimeRangeLocate here) rather than reusing
     * the add/update body.
     */
    @POST("device/locate/tracking.delete")
    Call<GPALS_ApiSingleResponseBody> deleteTimeRangeLocate(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.DeleteTimeRangeLocate gpalsDeleteTimeRangeLocate);

    /**
     * Takes a DeleteScheduledLocate body and returns the bare envelope.
     */
    @POST("device/locate/scheduled.delete")
    Call<GPALS_ApiSingleResponseBody> deleteScheduledLocate(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.DeleteScheduledLocate gpalsDeleteScheduledLocate);

    /**
     * Takes a DeleteGeoFence body and returns the bare envelope.
     */
    @POST("device/locate/geofence.delete")
    Call<GPALS_ApiSingleResponseBody> deleteGeoFence(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.DeleteGeoFence gpalsDeleteGeoFence);

    /**
     * The body is the database entity GeoPlaceEntity itself, so the converter serializes that
     * entity's fields; changing the entity changes what this request sends.
     */
    @POST("user/locate/place.delete")
    Call<GPALS_ApiSingleResponseBody> deleteSavedLocation(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GeoPlaceEntity gpalsDeleteSavedLocation);

    /**
     * Takes a DeleteUserAccount body along with the token of the account being deleted.
     */
    @POST("user/account.delete")
    Call<GPALS_ApiSingleResponseBody> deleteUserAccount(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.DeleteUserAccount gpals_deleteUserAccount);

    /**
     * Takes a ClearNotifications body; the reply is the bare envelope.
     */
    @POST("device/notificationhistory.clear")
    Call<GPALS_ApiSingleResponseBody> clearNotificationsHistory(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.ClearNotifications gpalsClearNotifications);

    /**
     * Quiet-time delete uses its own body type, while add and update share
     * GPALS_AddOrUpdateQuietTime.
     */
    @POST("device/quiettimes.delete")
    Call<GPALS_ApiSingleResponseBody> deleteQuietTime(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                      @Body GPALS_ApiRequestBody.GPALS_DeleteQuietTime GPALS_DeleteQuietTime);


    // ====================================== Other Methods definitions ========================================
    @POST("user/token.create")
    Call<GPALS_ApiSingleResponseBody.Token> queryToken(@Body GPALS_ApiRequestBody.Token gpalsTokenRequest);

    /**
     * Both getChatGroup and getAllChatGroups post to chatgroup/groups.list and parse a
     * ChatGroup_List reply. The body type (GetChatGroup here) is the only difference the server
     * sees.
     */
    @POST("chatgroup/groups.list")
    Call<GPALS_ApiSingleResponseBody.ChatGroup_List> getChatGroup(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.GetChatGroup gpalsGetChatGroup);

    /**
     * Same path and response as getChatGroup, but sends a ChatGroup_List request body.
     */
    @POST("chatgroup/groups.list")
    Call<GPALS_ApiSingleResponseBody.ChatGroup_List> getAllChatGroups(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.ChatGroup_List gpalsGetAllChatGroups);

    /**
     * Typed reply ChatGroup_FetchMessages, built from a request type of the same name.
     */
    @POST("chatgroup/messages.list")
    Call<GPALS_ApiSingleResponseBody.ChatGroup_FetchMessages> fetchChatGroupMessages(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.ChatGroup_FetchMessages chatGroupFetchMessages);

    /**
     * Typed reply ChatGroup_MarkAsRead, built from a request type of the same name.
     */
    @POST("chatgroup/messages.read")
    Call<GPALS_ApiSingleResponseBody.ChatGroup_MarkAsRead> markChatGroupAsRead(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.ChatGroup_MarkAsRead chatGroupMarkAsRead);

    /**
     * Clears a group's messages with a GPALS_GroupChatMessageDeleteAll body and returns only the
     * bare envelope.
     */
    @POST("chatgroup/messages.clear")
    Call<GPALS_ApiSingleResponseBody> clearAllGroupMessages(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.GPALS_GroupChatMessageDeleteAll gpalsGroupChatMessageDeleteAll);

    /**
     * Exiting a group returns a typed ChatGroup_Exit reply.
     */
    @POST("chatgroup/group.exit")
    Call<GPALS_ApiSingleResponseBody.ChatGroup_Exit> exitChatGroup(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.ChatGroup_Exit gpalsGroupChatAskExit);

    @Multipart
    @POST("device/binarymessage.send")
    Call<GPALS_ApiSingleResponseBody.SendMultipartMessage> multipartMessageSend(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                    @Part("Part") GPALS_ApiRequestBody.GPALS_MultipartMessageSend GPALS_MultipartMessageSend,
                                                    @Part MultipartBody.Part part);

    /**
     * The reply type comes from the imported GPALS_ApiMultipartResponseBody, not from
     * GPALS_ApiSingleResponseBody like the other calls.
     */
    @POST("device/binarymessage.get")
    Call<GPALS_ApiMultipartResponseBody.RetrieveMessage> retrieveMultipartMessage(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.RetrieveMultipartMessage gpalsRetrieveMultipartMessage);

    /**
     * Sends only the token being logged out; there is no body.
     */
    @POST("user/token.logout")
    Call<GPALS_ApiSingleResponseBody> revokeToken(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken);

    /**
     * No body: the token alone decides which devices come back in the DeviceList.
     */
    @POST("device.list")
    Call<GPALS_ApiSingleResponseBody.DeviceList> getAllPairedDevices(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken);

    /**
     * initiatePairing and initiateReplacement send the same Pairing body type to different paths,
     * pairing.initiate and pairing.replace.
     */
    @POST("device/pairing.initiate")
    Call<GPALS_ApiSingleResponseBody> initiatePairing(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                  @Body GPALS_ApiRequestBody.Pairing gpalsPairing);

    /**
     * Reset uses its own Unpair body rather than the Pairing type.
     */
    @POST("device/pairing.reset")
    Call<GPALS_ApiSingleResponseBody> removePairing(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                    @Body GPALS_ApiRequestBody.Unpair gpalsUnpair);

    /**
     * Same Pairing body as initiatePairing, sent to pairing.replace.
     */
    @POST("device/pairing.replace")
    Call<GPALS_ApiSingleResponseBody> initiateReplacement(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                          @Body GPALS_ApiRequestBody.Pairing gpalsReplace);

    /**
     * Reads per-device settings into GlobalSettings, the same response type used by
     * getGlobalSettings and setGlobalSettings.
     */
    @POST("device/settings.get")
    Call<GPALS_ApiSingleResponseBody.GlobalSettings> getSettings(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.GPALS_Settings gpalsSettings);

    /**
     * This and each setter below post to device/settings.set, so the server distinguishes them
     * only by their request body. A new setting needs its own body type, not its own path.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setVolumeMute(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                    @Body GPALS_ApiRequestBody.SetVolumeMute gpalsSetVolumeMute);

    /**
     * Sends a SetRingtone body to the shared settings path.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setRingmode(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                  @Body GPALS_ApiRequestBody.SetRingtone gpalsSetRingtone);

    /**
     * The parameter is named GPALS_SetRingTone, but the body type is GPALS_SetRingtoneVolume, and
     * that type is what gets serialized.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setRingmodeVolume(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                        @Body GPALS_ApiRequestBody.GPALS_SetRingtoneVolume GPALS_SetRingTone);

    /**
     * Sends a GPALS_SetTouchMode body.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setTouchSound(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                    @Body GPALS_ApiRequestBody.GPALS_SetTouchMode gpalsSetTouchMode);

    /**
     * Sends a SetPreventTurnOff body.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setPreventTurnOff(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                        @Body GPALS_ApiRequestBody.SetPreventTurnOff gpalsSetPreventTurnOff);

    /**
     * Sends a SetTextToSpeech body.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setTextToSpeech(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                      @Body GPALS_ApiRequestBody.SetTextToSpeech gpalsSetTextToSpeech);

    /**
     * Sends a SetGizmoVoice body.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setGizmoVoice(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                    @Body GPALS_ApiRequestBody.SetGizmoVoice gpalsSetGizmoVoice);

    /**
     * Sends a SetFunSound body.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setFunSound(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                  @Body GPALS_ApiRequestBody.SetFunSound gpalsSetFunSound);

    /**
     * Changes the media backup setting through settings.set, separate from the
     * device/mediabackup.enable call that takes no body.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setMediaBackup(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                    @Body GPALS_ApiRequestBody.GPALS_SetMediaBackup GPALS_SetMediaBackup);

    /**
     * Sends a GPALS_SetAutoAnswerCall body.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setAutoAnswer(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                    @Body GPALS_ApiRequestBody.GPALS_SetAutoAnswerCall GPALS_SetAutoAnswerCall);

    /**
     * Sends a SetRealTimeTrackingSetting body.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setRealTimeTrakcing(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                    @Body GPALS_ApiRequestBody.SetRealTimeTrackingSetting gpalsSetRealTimeTraking);

    /**
     * Sends a SetVPResolution body.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setVPResolution(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                    @Body GPALS_ApiRequestBody.SetVPResolution gpalsSetVPResolution);

    /**
     * Sends a GPALS_SetReadoutSpeed body.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setReadoutSpeed(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                      @Body GPALS_ApiRequestBody.GPALS_SetReadoutSpeed GPALS_SetReadoutSpeed);

    /**
     * Sends a GPALS_SetMessageReadout body.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setMessageReadout(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                  @Body GPALS_ApiRequestBody.GPALS_SetMessageReadout GPALS_SetMessageReadout);

    /**
     * Sends a GPALS_SetVideoCalling body.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setVideoCalling(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                      @Body GPALS_ApiRequestBody.GPALS_SetVideoCalling GPALS_SetVideoCalling);

    /**
     * Sends a SetReactToNotifications body.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setReactToNotifications(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                              @Body GPALS_ApiRequestBody.SetReactToNotifications gpalsSetReactToNotification);

    /**
     * Theme and watch-face theme are separate body types on the same path.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setTheme(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                              @Body GPALS_ApiRequestBody.GPALS_SetTheme gpalsSetTheme);

    /**
     * Sends a GPALS_SetThemeWatchFace body.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setThemeWatchFace(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                               @Body GPALS_ApiRequestBody.GPALS_SetThemeWatchFace gpalsSetThemeWatchFace);

    /**
     * Sends a SetLoggingLevel body.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setLoggingLevel(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                              @Body GPALS_ApiRequestBody.SetLoggingLevel gpalsSetLoggingLevel);

    /**
     * Sends a GPALS_SetQuietMode body.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> setQuietMode(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                              @Body GPALS_ApiRequestBody.GPALS_SetQuietMode GPALS_SetQuietMode);

    /**
     * Marks notifications read by posting to settings.set, not to a notification path.
     */
    @POST("device/settings.set")
    Call<GPALS_ApiSingleResponseBody> notificationSetRead(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                          @Body GPALS_ApiRequestBody.GPALS_NotificationSetRead gpalsNotificationSetRead);

    /**
     * Returns only the bare envelope, so the located position is not in this reply; fetched
     * positions come back as a LocationList from getLocations.
     */
    @POST("device/locate.request")
    Call<GPALS_ApiSingleResponseBody> locationRequest(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                      @Body GPALS_ApiRequestBody.LocateRequest gpalsLocateRequest);

    /**
     * Sends a StateReport body to device/locate/usstate.set.
     */
    @POST("device/locate/usstate.set")
    Call<GPALS_ApiSingleResponseBody> reportUsState(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                    @Body GPALS_ApiRequestBody.StateReport gpalsLocateUsState);

    /**
     * status.get, status.request and status.getandrequest all take the same Status body. Only get
     * and getandrequest parse a DeviceStatus reply.
     */
    @POST("device/status.get")
    Call<GPALS_ApiSingleResponseBody.DeviceStatus> getDeviceStatus(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                       @Body GPALS_ApiRequestBody.Status gpalsStatus);

    /**
     * Returns only the bare envelope, with no DeviceStatus.
     */
    @POST("device/status.request")
    Call<GPALS_ApiSingleResponseBody> requestDeviceStatus(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                          @Body GPALS_ApiRequestBody.Status gpalsStatusRequest);

    /**
     * Combines both steps in one request and parses the DeviceStatus reply.
     */
    @POST("device/status.getandrequest")
    Call<GPALS_ApiSingleResponseBody.DeviceStatus> getAndRequestDeviceStatus(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                 @Body GPALS_ApiRequestBody.Status gpalsStatusGetAndRequest);

    /**
     * Despite the pairing name, this posts to contact.accept-invitation and returns
     * AnswerRequestInvitation. Its counterpart is declineInvitation.
     */
    @POST("device/contact.accept-invitation")
    Call<GPALS_ApiSingleResponseBody.AnswerRequestInvitation> initiatePairingCaregiver(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                           @Body GPALS_ApiRequestBody.PairingCaregiver gpalsPairingCaregiver);

    /**
     * This DeviceRequest is the nested GPALS_ApiRequestBody type, not the imported top-level
     * DeviceRequest that mediaBackup_requestBySMS uses.
     */
    @POST("device/contact.removeme")
    Call<GPALS_ApiSingleResponseBody> removeMe(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                               @Body GPALS_ApiRequestBody.DeviceRequest gpalsContactRemoveMe);

    /**
     * startAnswerVideoCall, answerVideoCall and startVideoCall all take a GPALS_CallIdVideoCall
     * body.
     */
    @POST("webrtc/call.startanswer")
    Call<GPALS_ApiSingleResponseBody> startAnswerVideoCall(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                           @Body GPALS_ApiRequestBody.GPALS_CallIdVideoCall GPALS_VideoCallId);

    /**
     * Hangup and timeout share the GPALS_TimoutVideoCall body type and differ only by path.
     */
    @POST("webrtc/call.hangup")
    Call<GPALS_ApiSingleResponseBody> hangUpVideoCall(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                      @Body GPALS_ApiRequestBody.GPALS_TimoutVideoCall GPALS_TimoutVideoCall);

    /**
     * Decline has its own GPALS_DeclineVideoCall body.
     */
    @POST("webrtc/call.decline")
    Call<GPALS_ApiSingleResponseBody> declineVideoCall(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                       @Body GPALS_ApiRequestBody.GPALS_DeclineVideoCall GPALS_DeclineVideoCall);

    /**
     * Of the webrtc calls, only init and initanswer parse a typed InitVideoCall reply; the rest
     * return the bare envelope.
     */
    @POST("webrtc/call.init")
    Call<GPALS_ApiSingleResponseBody.InitVideoCall> initVideoCall(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                      @Body GPALS_ApiRequestBody.GPALS_InitVideoCall GPALS_InitVideoCall);

    /**
     * Sends a call-id body to call.initanswer and parses the same InitVideoCall type as
     * initVideoCall.
     */
    @POST("webrtc/call.initanswer")
    Call<GPALS_ApiSingleResponseBody.InitVideoCall> answerVideoCall(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                        @Body GPALS_ApiRequestBody.GPALS_CallIdVideoCall GPALS_CallIdVideoCall);

    /**
     * Uses the same call-id body as the answer calls, but posts to call.start and returns the bare
     * envelope.
     */
    @POST("webrtc/call.start")
    Call<GPALS_ApiSingleResponseBody> startVideoCall(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                     @Body GPALS_ApiRequestBody.GPALS_CallIdVideoCall GPALS_CallIdVideoCall);

    /**
     * Same body type as hangUpVideoCall, posted to call.timeout.
     */
    @POST("webrtc/call.timeout")
    Call<GPALS_ApiSingleResponseBody> timeoutVideoCall(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                       @Body GPALS_ApiRequestBody.GPALS_TimoutVideoCall GPALS_TimoutVideoCall);

    /**
     * Sends a GPALS_SendCallStats body to webrtc/callstats.set.
     */
    @POST("webrtc/callstats.set")
    Call<GPALS_ApiSingleResponseBody> sendCallStats(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                    @Body GPALS_ApiRequestBody.GPALS_SendCallStats GPALS_SendCallStats);

    /**
     * Typed NotificationList reply, built from a Notifications body.
     */
    @POST("device/notification.list")
    Call<GPALS_ApiSingleResponseBody.NotificationList> getNotifications(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                            @Body GPALS_ApiRequestBody.Notifications gpalsNotifications);

    /**
     * Lists messages into ListMessages; getSpecificMessage fetches one message as LastMessage.
     */
    @POST("device/message.list")
    Call<GPALS_ApiSingleResponseBody.ListMessages> messageGetListByDevice(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                              @Body GPALS_ApiRequestBody.GPALS_MessageGetListByDevice GPALS_MessageGetListByDevice);

    /**
     * Sends a GPALS_MessageGet body and parses a LastMessage reply.
     */
    @POST("device/message.get")
    Call<GPALS_ApiSingleResponseBody.LastMessage> getSpecificMessage(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                @Body GPALS_ApiRequestBody.GPALS_MessageGet GPALS_MessageGet);

    /**
     * Clears a device's messages; only the bare envelope comes back.
     */
    @POST("device/messages.clear")
    Call<GPALS_ApiSingleResponseBody> messageDeleteAllByDevice(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                               @Body GPALS_ApiRequestBody.GPALS_MessageDeleteAll GPALS_MessageDeleteAll);

    /**
     * Marks messages read with a GPALS_MessageSetRead body.
     */
    @POST("device/message.read")
    Call<GPALS_ApiSingleResponseBody> messageSetRead(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                     @Body GPALS_ApiRequestBody.GPALS_MessageSetRead GPALS_MessageSetRead);

    /**
     * Reads the canned list that canned.add, canned.update and canned.setlist change.
     */
    @POST("device/canned.list")
    Call<GPALS_ApiSingleResponseBody.ListMessagesCanned> messageGetListCanned(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                  @Body GPALS_ApiRequestBody.GPALS_MessageGetListCanned GPALS_MessageGetListCanned);

    /**
     * Returns a SendMessage reply; binary content goes through multipartMessageSend instead.
     */
    @POST("device/message.send")
    Call<GPALS_ApiSingleResponseBody.SendMessage> messageSend(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.GPALS_MessageSend GPALS_MessageSend);

    /**
     * Attach and detach take the same Push body type.
     */
    @POST("user/push.attach")
    Call<GPALS_ApiSingleResponseBody> registerPushToken(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                          @Body GPALS_ApiRequestBody.Push gpalsPushAttach);

    /**
     * Same Push body as registerPushToken, posted to push.detach.
     */
    @POST("user/push.detach")
    Call<GPALS_ApiSingleResponseBody> unregisterPushToken(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                          @Body GPALS_ApiRequestBody.Push gpalsPushDetach);

    /**
     * Typed LocationList reply for a Locations request.
     */
    @POST("device/locate.list")
    Call<GPALS_ApiSingleResponseBody.LocationList> getLocations(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.Locations gpalsFetchDeviceLocations);

    /**
     * Lists geofences into a GeoFenceList reply.
     */
    @POST("device/locate/geofence.list")
    Call<GPALS_ApiSingleResponseBody.GeoFenceList> getGeoFenceList(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.GeoFenceList gpalsFetchGeofenceList);

    /**
     * No body: the saved places listed depend on the token alone.
     */
    @POST("user/locate/place.list")
    Call<GPALS_ApiSingleResponseBody.SavedLocationsList> getSavedLocations(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken);

    /**
     * Typed ListQuietTime reply for a GPALS_GetListQuietTime request.
     */
    @POST("device/quiettimes.list")
    Call<GPALS_ApiSingleResponseBody.ListQuietTime> getListQuietTime(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                         @Body GPALS_ApiRequestBody.GPALS_GetListQuietTime gpalsGetListQuietTime);

    /**
     * Despite its name, this always posts to quiettimes.add; updates go through updateQuietTime,
     * which sends the same body type to quiettimes.update.
     */
    @POST("device/quiettimes.add")
    Call<GPALS_ApiSingleResponseBody.AddOrUpdateQuietTime> addOrUpdateQuietTime(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                         @Body GPALS_ApiRequestBody.GPALS_AddOrUpdateQuietTime GPALS_AddOrUpdateQuietTime);

    /**
     * Same request and response types as addOrUpdateQuietTime; only the path differs.
     */
    @POST("device/quiettimes.update")
    Call<GPALS_ApiSingleResponseBody.AddOrUpdateQuietTime> updateQuietTime(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                         @Body GPALS_ApiRequestBody.GPALS_AddOrUpdateQuietTime GPALS_AddOrUpdateQuietTime);

    /**
     * No body, so the media listed depend on the token alone.
     */
    @POST("device/media.list")
    Call<GPALS_ApiSingleResponseBody.ListMedias> getListMedias(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken);

    /**
     * Typed GetListTask reply for a GPALS_GetListTask request.
     */
    @POST("device/todo.list")
    Call<GPALS_ApiSingleResponseBody.GetListTask> getListTask(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                         @Body GPALS_ApiRequestBody.GPALS_GetListTask gpalsGetListTask);

    /**
     * Sends a ContactRemove body to contact.delete.
     */
    @POST("device/contact.delete")
    Call<GPALS_ApiSingleResponseBody> removeContact(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                    @Body GPALS_ApiRequestBody.ContactRemove gpalsContactRemove);

    /**
     * Sends a ReSyncContacts body to contact.resyncdevice.
     */
    @POST("device/contact.resyncdevice")
    Call<GPALS_ApiSingleResponseBody> resyncContactsOnDevice(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                             @Body GPALS_ApiRequestBody.ReSyncContacts gpalsReSyncContacts);

    /**
     * Typed DeclineInvitation reply; accepting goes through initiatePairingCaregiver.
     */
    @POST("device/contact.decline-invitation")
    Call<GPALS_ApiSingleResponseBody.DeclineInvitation> declineInvitation(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                              @Body GPALS_ApiRequestBody.DeclineInvitation gpalsDeclineInvitation);

    /**
     * Check and upgrade use separate body types and return the bare envelope.
     */
    @POST("device/fota.checkupdate")
    Call<GPALS_ApiSingleResponseBody> fotaCheckUpdate(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.FotaCheckUpdate fotaCheckUpdate);

    /**
     * Sends a FotaUpgrade body to device/fota.upgrade.
     */
    @POST("device/fota.upgrade")
    Call<GPALS_ApiSingleResponseBody> fotaUpgrade(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.FotaUpgrade fotaUpgrade);

    /**
     * Dotted path "device.poweroff", not a "device/" sub-path, like device.reboot and
     * device.findme.
     */
    @POST("device.poweroff")
    Call<GPALS_ApiSingleResponseBody> powerOffDevice(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.PowerOff powerOff);

    /**
     * Sends a RebootRequest body to device.reboot.
     */
    @POST("device.reboot")
    Call<GPALS_ApiSingleResponseBody> rebootDevice(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.RebootRequest rebootRequest);

    /**
     * Sends a Command body to device/command.send.
     */
    @POST("device/command.send")
    Call<GPALS_ApiSingleResponseBody> sendCommand(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.Command command);

    /**
     * Sends a FindMe body to device.findme.
     */
    @POST("device.findme")
    Call<GPALS_ApiSingleResponseBody> findMe(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.FindMe findMe);

    /**
     * Changes apps through ManageAppsRequest; getAppsInfo reads them back.
     */
    @POST("device/apps.manage")
    Call<GPALS_ApiSingleResponseBody> manageApps(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.ManageAppsRequest manageAppsRequest);

    /**
     * AppsInfoRequest is also the body type statusAiLogs sends.
     */
    @POST("device/apps.list")
    Call<GPALS_ApiSingleResponseBody.AppsInfo> getAppsInfo(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.AppsInfoRequest appsInfoRequest);

    /**
     * Update and add of the medical id share the AddOrUpdateMedicalId body and differ only by
     * path.
     */
    @POST("device/medical.id.update")
    Call<GPALS_ApiSingleResponseBody> updateMedicalId(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.AddOrUpdateMedicalId addOrUpdateMedicalId);

    /**
     * Same body as updateMedicalId, sent to medical.id.add.
     */
    @POST("device/medical.id.add")
    Call<GPALS_ApiSingleResponseBody> addMedicalId(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.AddOrUpdateMedicalId addOrUpdateMedicalId);

    /**
     * Typed CCPARequest reply; requestAiLogs parses the same response type.
     */
    @POST("user/ccpa.request")
    Call<GPALS_ApiSingleResponseBody.CCPARequest> sendCCPARequest(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                      @Body GPALS_ApiRequestBody.CCPARequest GPALS_CCPARequest);

    /**
     * Sends a CCPAStatus body and parses a CCPAStatus reply.
     */
    @POST("user/ccpa.status")
    Call<GPALS_ApiSingleResponseBody.CCPAStatus> getCCPAStatus(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                   @Body GPALS_ApiRequestBody.CCPAStatus gpals_CCPAStatus);

    /**
     * Typed DownloadedLog reply for a DownloadLog request.
     */
    @POST("device/log.download")
    Call<GPALS_ApiSingleResponseBody.DownloadedLog> downloadLog(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.DownloadLog downloadLog);

    /**
     * Posts a RequestAskGizmo body but parses the reply as CCPARequest, so the two share one
     * response shape.
     */
    @POST("device/ai/logs.request")
    Call<GPALS_ApiSingleResponseBody.CCPARequest> requestAiLogs(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.RequestAskGizmo requestAskGizmo);

    /**
     * requestDeviceLogs posts to log.retrieve and retrieveDeviceLogs posts to log.list. Both send
     * a RetrieveDeviceLogs body; only the second parses a ListLogFiles reply.
     */
    @POST("device/log.retrieve")
    Call<GPALS_ApiSingleResponseBody> requestDeviceLogs(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.RetrieveDeviceLogs retrieveDeviceLogs);

    /**
     * Same body as requestDeviceLogs; the reply parses as ListLogFiles.
     */
    @POST("device/log.list")
    Call<GPALS_ApiSingleResponseBody.ListLogFiles> retrieveDeviceLogs(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.RetrieveDeviceLogs retrieveDeviceLogs);

    /**
     * Sends an AppsInfoRequest body and parses an AiLogsStatus reply.
     */
    @POST("device/ai/logs.status")
    Call<GPALS_ApiSingleResponseBody.AiLogsStatus> statusAiLogs(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.AppsInfoRequest appsInfoRequest);

    /**
     * Typed SetContact reply; the body parameter is named Contact, after its type.
     */
    @POST("device/contact.set")
    Call<GPALS_ApiSingleResponseBody.SetContact> setContact(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.Contact Contact);

    /**
     * Typed ContactList reply for a ContactList request.
     */
    @POST("device/contact.list")
    Call<GPALS_ApiSingleResponseBody.ContactList> listContacts(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.ContactList contactList);

    /**
     * Returns the bare envelope.
     */
    @POST("device/contact.setemergency")
    Call<GPALS_ApiSingleResponseBody> setEmergencyContact(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.ContactSetEmergency ContactSetEmergency);

    /**
     * Typed IsBraceletMDN reply for a request of the same name.
     */
    @POST("device/contact.isband")
    Call<GPALS_ApiSingleResponseBody.IsBraceletMDN> isBraceletMDN(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.IsBraceletMDN isBraceletMDN);

    /**
     * The only GET: it carries no body and no user token, just the fixed product-name header from
     * KEYFIELD_PRODUCT_NAME.
     */
    @GET("appsettings.get")
    @Headers(KEYFIELD_PRODUCT_NAME)
    Call<GPALS_ApiSingleResponseBody.AppSettings> getAppSettings();

    /**
     * The body is GlobalSettingsStruct from the settings flow rather than a GPALS_ApiRequestBody
     * type. The reply parses into the same GlobalSettings type that the getters return.
     */
    @POST("device/settings.setglobal")
    Call<GPALS_ApiSingleResponseBody.GlobalSettings> setGlobalSettings(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                           @Body GlobalSettingsStruct globalSettingsStruct);

    /**
     * Reads global settings with a GPALS_GlobalSettings body into a GlobalSettings reply.
     */
    @POST("device/settings.getglobal")
    Call<GPALS_ApiSingleResponseBody.GlobalSettings> getGlobalSettings(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken, @Body GPALS_ApiRequestBody.GPALS_GlobalSettings gpalsGlobalSettings);

    /**
     * Typed GetBuddyRequest reply for a RetrieveBuddyRequests body.
     */
    @POST("device/buddyrequests.list")
    Call<GPALS_ApiSingleResponseBody.GetBuddyRequest> getBuddyRequests(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                           @Body GPALS_ApiRequestBody.RetrieveBuddyRequests gpalsBuddyRequests);

    /**
     * Accept and decline share one body type; only accept parses a typed AcceptBuddyRequest reply.
     */
    @POST("device/buddyrequest.accept")
    Call<GPALS_ApiSingleResponseBody.AcceptBuddyRequest> acceptBuddyRequest(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                @Body GPALS_ApiRequestBody.AcceptOrDeclineBuddyRequest gpalsAcceptBuddyRequest);

    /**
     * Same body as acceptBuddyRequest, but the reply is only the bare envelope.
     */
    @POST("device/buddyrequest.decline")
    Call<GPALS_ApiSingleResponseBody> declineBuddyRequest(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                @Body GPALS_ApiRequestBody.AcceptOrDeclineBuddyRequest gpalsAcceptBuddyRequest);

    /**
     * list reads activity tracking data, while request posts to activitytracking.request; each has
     * its own request and response types.
     */
    @POST("device/activitytracking.list")
    Call<GPALS_ApiSingleResponseBody.ActivityTrackingList> getActivityTracking(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                @Body GPALS_ApiRequestBody.ActivityTracking gpalsActivityTracking);

    /**
     * Sends an ActivityTrackingRequest body and parses a reply of the same type name.
     */
    @POST("device/activitytracking.request")
    Call<GPALS_ApiSingleResponseBody.ActivityTrackingRequest> activityTrackingRequest(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                @Body GPALS_ApiRequestBody.ActivityTrackingRequest gpalsActivityTrackingRequest);

    /**
     * Typed PATracking reply for a PATracking body.
     */
    @POST("user/ccpa.tracking")
    Call<GPALS_ApiSingleResponseBody.PATracking> collectPersonalInformation(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                @Body GPALS_ApiRequestBody.PATracking personalInformation);

    /**
     * Dotted path "device.getsyncfile"; the reply parses as VC200SyncFile.
     */
    @POST("device.getsyncfile")
    Call<GPALS_ApiSingleResponseBody.VC200SyncFile> getDeviceSyncFile(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                                      @Body GPALS_ApiRequestBody.GetSyncFile getSyncFile);

    /**
     * The only path with a leading slash, so Retrofit resolves it against the host root and drops
     * any path segment in the base URL, unlike every other relative path in this interface.
     */
    @POST("/user/stateprivacy.rights")
    Call<GPALS_ApiSingleResponseBody.StatePrivacyRequest> fetchStatePrivacyEntries(@Header(KEYFIELD_GIZMOPAL_USER_TOKEN) String gizmopalUserToken,
                                                          @Body GPALS_ApiRequestBody.StatePrivacyRequest getStatePrivacyRequest);

}
