package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;

/**
 * Either the consent status per purpose (kind 1) or a background reload of a device's
 * messages (kind 0).
 */
public final class PurposeConsentState implements BackgroundTask {

  /**
   * kind decides what target holds. With 1 it is an EnumMap of ConsentPurpose to ConsentStatus,
   * and with 0 it is a MessagesFragment. Methods cast target without checking kind, so calling a
   * method from the other group throws ClassCastException.
   */
  public final int kind;
  public final Object target;

  /**
   * Copies the given map, so later changes to the caller's map do not reach this state.
   */
  public PurposeConsentState(EnumMap<ConsentPurpose, ConsentStatus> targetState) {
    kind = 1;
    target = new EnumMap<>(ConsentPurpose.class);
    ((EnumMap) target).putAll(targetState);
  }

  public PurposeConsentState() {
    kind = 1;
    target = new EnumMap<>(ConsentPurpose.class);
  }

  /** Set the state of a {@link ConsentPurpose} based on the passed in internal code. */
  public void setStateFromCode(ConsentPurpose consentPurpose, int internalCode) {
    ConsentStatus consentStatus;
    // Codes -20 and 0 both map to API. Any code not listed, such as 10, becomes UNSET.
    switch (internalCode) {
      case -30:
        consentStatus = ConsentStatus.TCF;
        break;
      case -20:
      case 0:
        consentStatus = ConsentStatus.API;
        break;
      case -10:
        consentStatus = ConsentStatus.MANIFEST;
        break;
      case 30:
        consentStatus = ConsentStatus.INITIALIZATION;
        break;
      default:
        {
          consentStatus = ConsentStatus.UNSET;
        }
    }
    ((EnumMap) target).put(consentPurpose, consentStatus);
  }

  public void setPurposeState(ConsentPurpose purpose, ConsentStatus status) {
    ((EnumMap) target).put(purpose, status);
  }

  @Override
  public void onResult(Object result) {
    // A null result means runInBackground found no token. In that case the loading flag and
    // refresh spinner are left as they are.
    if ((Boolean) result == null) {
      TokenStore.onMissingToken(GizmoApp.instance);
      return;
    }
    MessagesFragment fragment = (MessagesFragment) target;
    fragment.isLoading = false;
    fragment.binding.swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public Object runInBackground() {
    MessagesFragment fragment = (MessagesFragment) target;
    GizmoSimpleToken token = TokenStore.current();
    if (token == null) {
      return null;
    }
    if (fragment.selectedDevice != null) {
      long count = fragment.chat.entries.size();
      ArrayList list = new ArrayList<>(fragment.chat.messages);
      Collections.reverse(list);
      // With no entries, loading starts with a null id. Otherwise it passes the id that
      // ListUtils.fromEnd(1, ...) picks from the reversed message list.
      if (count == 0L) {
        MessagesFragment.loadMessages(
            fragment, fragment.selectedDevice.getDevice().getId(), token, null, list);
      } else {
        MessagesFragment.loadMessages(
            fragment,
            fragment.selectedDevice.getDevice().getId(),
            token,
            ((MessageEntity) ListUtils.fromEnd(1, list)).getMessageId(),
            list);
      }
    }
    return Boolean.TRUE;
  }

  @Override
  public String toString() {
    switch (kind) {
      case 1:
        {
          StringBuilder builder = new StringBuilder();

          builder.append('1');

          // Writes '1', then one code per purpose in enum declaration order. A purpose that was
          // never set writes UNSET's code.
          for (ConsentPurpose purpose : ConsentPurpose.values()) {
            ConsentStatus status = (ConsentStatus) ((EnumMap) target).get(purpose);
            if (status == null) {
              status = ConsentStatus.UNSET;
            }
            builder.append(status.getCode());
          }

          return builder.toString();
        }
      default:
        return super.toString();
    }
  }

  public PurposeConsentState(MessagesFragment fragment) {
    kind = 0;
    target = fragment;
  }
}
