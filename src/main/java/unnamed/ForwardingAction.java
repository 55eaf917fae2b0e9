package unnamed;

import android.location.Address;
import android.location.Location;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.interactions.FeatureStateCallback;
import com.mapbox.maps.interactions.TypedFeaturesetDescriptor;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupIdentityFragment;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.awaitility.core.ConditionFactory;
import org.awaitility.core.ThrowingRunnable;

/**
 * Each method casts target and argument to the types its callback expects, so an instance must be
 * built with the matching pair or the cast throws ClassCastException.
 */
public final class ForwardingAction implements PermissionListener, ThrowingRunnable, AddressGeocoder.ReverseGeocodeTask.ReverseGeocodeListener, Expected.Action {
    public final Object target;
    public final Object argument;

    public ForwardingAction(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onAddressResolved(Address address) {
        AddLocationFragment target = (AddLocationFragment) this.target;
        Location argument = (Location) this.argument;

        // Results that arrive after the fragment has left its activity are dropped, so no UI is
        // touched once detached.
        if (target.isDetached() || !target.isAdded()) return;
        // A null address leaves the place unset.
        if (address != null) {
            target.setPlaceFromLocation(argument, address);
            return;
        }
        Point center = GeoUtils.USA_CENTER;
    }

    @Override
    public void onPermissionResult(boolean isApproved) {
        ChatGroupCreateActivity target = (ChatGroupCreateActivity) this.target;
        ChatGroupIdentityFragment argument = (ChatGroupIdentityFragment) this.argument;
        boolean enabled;
        if (!argument.binding.groupNameField.hasError()) {
            MemberSelection members = target.membersPage.members;
            ArrayList wearers = members.wearers;
            int size = wearers.size();
            // The count covers contacts plus wearers only; the owner is checked separately.
            int count = members.contacts.size() + size;
            ChatParticipant owner = members.owner;
            enabled = true;
            Validation.Result result;
            if (owner == null) {
                result = new Validation.Result("A creator/owner must be present!");
            } else {
                // One slot is reserved for the owner: a configured size of 8 gives max 7, so 2 to
                // 7 contacts and wearers pass.
                int max = GizmoApp.getRepository().getConfig().maxChatGroupSize - 1;
                result = count >= 2 && count <= max
                        ? wearers.isEmpty() ? new Validation.Result("At least one wearer/kid must be partner!") : new Validation.Result()
                        : new Validation.Result("Partners count must be in [3.." + max + "]!");
            }
            if (!result.isValid) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        // The button is enabled only when the name field has no error and the member check passes;
        // isApproved is not read.
        target.binding.createButton.setEnabled(enabled);
    }

    @Override
    public void run() {
        ConditionFactory.a((Callable) target, (Consumer) argument);
    }

    @Override
    public void run(Object value) {
        MapboxMap.v((FeatureStateCallback) target, (TypedFeaturesetDescriptor) this.argument, (Value) value);
    }
}
