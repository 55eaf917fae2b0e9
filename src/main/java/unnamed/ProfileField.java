package unnamed;

/**
 * Fields of a kid's profile named in its privacy events; each _key is the field's name in the
 * kid profile request.
 */
public enum ProfileField {
    NAME("name"), AVATAR("avatar"), DOB("birthdate"), RELATIONSHIP_TO_USER("relationship_to_child");

    final String _key;

    ProfileField(String key) {
        _key = key;
    }
}
