/*
 * Factories for UPDATE requests in the USER category, each tagged with a name taken from
 * UpdateField. A name change gets a plain PooledRequest, while password and avatar changes get
 * their own event types.
 */
package unnamed;

public final class UserUpdateRequests extends PrivacyEvent {

    /**
     * Each constant's _key is copied into the request's name field by the factories below.
     */
    public enum UpdateField {
        PASSWORD("password"), AVATAR("avatar"), NAME("name");

        final String _key;

        UpdateField(String key){
            _key = key;
        }
    }

    public static PooledRequest nameUpdate(){
        PooledRequest ret = new PooledRequest(ActionType.UPDATE, CategoryType.USER);
        // For example, nameUpdate yields a request whose name is "name".
        ret.name = UpdateField.NAME._key;
        return ret;
    }

    public static PasswordUpdateEvent passwordUpdate(){
        PasswordUpdateEvent ret = new PasswordUpdateEvent(ActionType.UPDATE, CategoryType.USER);
        ret.name = UpdateField.PASSWORD._key;
        return ret;
    }

    public static AvatarUpdateEvent avatarUpdate(){
        AvatarUpdateEvent ret = new AvatarUpdateEvent(ActionType.UPDATE, CategoryType.USER);
        ret.name = UpdateField.AVATAR._key;
        return ret;
    }
}
