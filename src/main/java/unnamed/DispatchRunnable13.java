/*
 * Runs one of several deferred actions chosen by an integer opcode, casting two untyped slots,
 * target and arg, to whatever the chosen branch expects. Several branches pass the pair straight
 * to a method elsewhere; others work inline: marking a device's notifications read, filling device
 * settings views from a DeviceData, showing a photo gallery backup dialog, or downloading an image
 * over HTTP for a callback. The constructor checks nothing, so an opcode paired with the wrong
 * argument types throws ClassCastException only when run() executes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;


import com.instabug.library.apichecker.APIChecker;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.core.eventbus.AppStateEvent;
import com.instabug.library.model.Attachment;
import com.instabug.library.util.OnVideoFrameReady;
import com.instabug.library.util.VideoManipulationUtils;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.message.videoCalling.Message;
import com.cybemex.gizmoguard.flow.message.videoCalling.SignalingChannel;
import com.cybemex.gizmopal.R;
import com.norveno.shared.interactBoxes.InteractBoxDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.webrtc.EglRenderer;

public final class DispatchRunnable13 implements Runnable {

    /**
     * Chooses the branch in run(); a value with no case of its own, negative ones included, falls
     * to the default branch.
     */
    public final int opcode;
    public final Object target;
    public final Object arg;

    public DispatchRunnable13(int opcode, Object target, Object arg) {
        this.opcode = opcode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (opcode){
            case 0:
                // Opcodes 0, 4 and 8 to 11, and the default, only cast both slots and forward them
                // to a static method.
                APIChecker.a((VoidRunnable) target,(String) arg);
                return;
            case 1:
                FamilyRepository familyRepository = (FamilyRepository) target;
                // Marks notifications read for the device id in arg through the repository's
                // database DAO, on whichever thread runs this Runnable.
                familyRepository.database.devicesDao().setNotifRead((String) arg);
                return;
            case 2:
                DeviceSettingsFragment that = (DeviceSettingsFragment) target;
                DeviceData deviceData = (DeviceData) arg;
                final DeviceSettingsFragment.BusyCounter busyCounter = that.busyCounter;
                // Acquire and release bracket every view update below, keeping the fragment's busy
                // count raised while the DeviceData is applied.
                busyCounter.acquire();

                String unknownText = that.getString(StringIds.unknown);
                DeviceModel device = deviceData.getDeviceSpec();
                if (deviceData.getDeviceStatus() != null) {
                    // Firmware version comes from the device status; with no status the footer
                    // shows the localized unknown text instead.
                    that.binding.footerLabelFour.setText(deviceData.getDeviceStatus().getDeviceFirmwareVersion());
                } else {
                    that.binding.footerLabelFour.setText(unknownText);
                }
                if (deviceData.getDevice() != null) {
                    // The model label comes from the device spec, yet is written only when the
                    // device record exists; otherwise the label keeps its previous text.
                    that.binding.footerLabelTwo.setText(device.getModelLabel());
                }
                // Phone, IMEI and ICCID each fall back to the unknown text when the device is null
                // or the value is null or empty; only the phone is reformatted before display.
                String phone = deviceData.getDevice() == null ? null : deviceData.getDevice().getMdn().getDigits();
                if (!TextUtils.isEmpty(phone)) {
                    that.binding.footerLabelThree.setText(PhoneNumber.formatNumber(phone));
                } else {
                    that.binding.footerLabelThree.setText(unknownText);
                }
                String imei = deviceData.getDevice() == null ? null : deviceData.getDevice().getImei();
                that.binding.subtitleText.setText(TextUtils.isEmpty(imei) ? unknownText : imei);
                String iccid = deviceData.getDevice() == null ? null : deviceData.getDevice().getIccid();
                that.binding.titleText.setText(TextUtils.isEmpty(iccid) ? unknownText : iccid);
                // A missing status counts as powered off, so the button is updated with false.
                final boolean isPowered = deviceData.getDeviceStatus() != null && deviceData.getDeviceStatus().isPowered();
                if (isPowered) {
                    Logger2.debug("isPowered = ON");
                    that.updateTurnOffButton(true);
                } else {
                    Logger2.debug("isPowered = OFF");
                    that.updateTurnOffButton(false);
                }
                // Adding is allowed while the quiet time list is null or shorter than 10; with ten
                // entries already present the add button is disabled.
                that.quietTimeBinding.btQuietTimeAdd.setEnabled(deviceData.getQuietTimeList() == null || deviceData.getQuietTimeList().size() < 10);
                // "Change Gizmo" shows only when the device exists and is owned by the user.
                final boolean isUserOwner = deviceData.getDevice() != null && deviceData.getDevice().isUserOwner();
                that.binding.tertiaryButton.setVisibility(isUserOwner ? View.VISIBLE : View.GONE);

                busyCounter.release();
                return;
            case 3:
                Context context = (Context) target;
                Activity activity = (Activity) arg;
                // Only the Context is null-checked; the dialog itself is built on the Activity in
                // arg, gets its dismiss listener, and is shown before its buttons are looked up.
                if (context != null) {
                    InteractBoxDialog.Builder builder = new InteractBoxDialog.Builder(activity);
                    builder.setCustomLayoutId(R.layout.dialog_photo_gallery_backup);
                    final Dialog dialog = builder.create();
                    dialog.setOnDismissListener(new DismissListener());
                    dialog.show();
                    final int YES_BUTTON_id = R.id.YesButton;

                    // The close and Yes buttons each get their own dispatcher over the same
                    // dialog, built with the integers 8 and 5 respectively.
                    ClickDispatcher2 cancelDispatcher = new ClickDispatcher2(dialog,8);
                    ClickDispatcher4 YesDispatcher = new ClickDispatcher4(dialog,5);

                    dialog.findViewById(R.id.closeDialog).setOnClickListener(cancelDispatcher);
                    dialog.findViewById(YES_BUTTON_id).setOnClickListener(YesDispatcher);
                }
                return;
            case 4:
                EglRenderer.g((EglRenderer) target,(Runnable) arg);
                return;
            case 6:
                 Uri uri = (Uri) target;
                 ImageLoader.ImageLoadCallback callback = (ImageLoader.ImageLoadCallback) arg;
                     // A null URI is reported through onFailure before any client is built.
                     if (uri == null) {
                         callback.onFailure(new Exception("Can't load image as URI is null!!!"));
                         return;
                     }
                     // A missing loader only logs a warning; the request still goes out, with an
                     // empty Cookie header.
                     if (ImageLoader.currentLoader == null) {
                         Logger2.warning("The MediaToken is missing to request the media data !");
                     }
                     // Cookie is "label=detail", sent only when both parts contain non-whitespace
                     String token_value = "";
                     // Example: label "sid" and detail "abc" give "sid=abc"; a label or detail
                     // that is empty or only whitespace leaves the header value empty.
                     StringPairHolder stringPairHolder = ImageLoader.currentLoader;
                     if (stringPairHolder != null) {
                         String token_value_detail = stringPairHolder.detail;
                         String tokenCookieLabel = stringPairHolder.label;
                         if (tokenCookieLabel != null && token_value_detail != null) {
                             boolean hasNonSpaceHeader = false;
                             // Each scan steps by code point, so a surrogate pair is tested as one
                             // character, and stops at the first non-whitespace one.
                             for (int i = 0, len = tokenCookieLabel.length(); i < len; i += Character.charCount(Character.codePointAt(tokenCookieLabel, i))) {
                                 if (!Character.isWhitespace(Character.codePointAt(tokenCookieLabel, i))) {
                                     hasNonSpaceHeader = true;
                                     break;
                                 }
                             }
                             if (hasNonSpaceHeader) {
                                 for (int i = 0, len = token_value_detail.length(); i < len; i += Character.charCount(Character.codePointAt(token_value_detail, i))) {
                                     if (!Character.isWhitespace(Character.codePointAt(token_value_detail, i))) {
                                         token_value = StringUtils.concat3(tokenCookieLabel, "=", token_value_detail);
                                         break;
                                     }
                                 }
                             }
                         }
                     }
                     ResponseBody responseBody;
                     InputStream inputStream;
                     ByteArrayOutputStream output;

                     // A fresh client is built on every run from the helper with 15000L and true;
                     // a logging interceptor is added only when Logger2 is enabled.
                     OkHttpClient.Builder clientBuilder = NetworkClientHelper.createHttpClient(15000L,true);
                     if(Logger2.enabled) NetworkClientHelper.addLoggingInterceptor(clientBuilder);

                         OkHttpClient client = clientBuilder.build();
                     // execute() blocks until the response arrives; try-with-resources closes the
                     // Response on the success, non-200 and exception paths alike.
                     try (Response response = client.newCall(new Request.Builder()
                             .url(uri.toString())
                             .addHeader("Cookie", token_value)
                             .build()).execute()) {
                         // Only status 200 counts as success; any other code, including other 2xx
                         // codes, produces a ProtocolException.
                         if (response.code() == HttpURLConnection.HTTP_OK) {
                                     responseBody = response.body();
                                     inputStream = responseBody.byteStream();
                                     output = new ByteArrayOutputStream();
                                     int bytesRead;
                                     byte[] buffer = new byte[1024];
                                     // The whole body is buffered in memory in 1024-byte chunks
                                     // until read returns -1, and the raw bytes, not a decoded
                                     // image, go to onImageReady.
                                     while ( (bytesRead = inputStream.read(buffer)) != -1) {
                                         output.write(buffer,0,bytesRead);
                                     }
                                     callback.onImageReady(output);
                          } else {
                                     callback.onFailure(new ProtocolException("Unexpected response!"));
                          }
                     } catch (Exception e) {
                                 // Any exception from the call or the read, such as a network
                                 // error or a null body, goes to onFailure rather than out of
                                 // run().
                                 callback.onFailure(e);
                     }
                return;
            case 7:
                ((SignalingChannel) target).sendIceCandidate((Message) arg);
                return;
            case 8:
                VideoManipulationUtils.a((OnVideoFrameReady) target, (Bitmap) arg);
                return;
            case 9:
                com.instabug.apm.appStateDispacher.a.c((com.instabug.apm.appStateDispacher.a) target,(AppStateEvent) arg);
                return;
            case 10:
                com.instabug.library.networkv2.service.a.a((com.instabug.library.networkv2.service.a) target,(com.instabug.library.networkv2.request.Request.Callbacks)arg);
                return;
            case 11:
                com.instabug.bug.view.reporting.c.e((com.instabug.bug.view.reporting.c) target, (Attachment) arg);
                return;
            default:
                com.instabug.library.sessionV3.ratingDialogDetection.k.e((com.instabug.library.sessionV3.ratingDialogDetection.k) target, (Function0) arg);
        }
    }
}
