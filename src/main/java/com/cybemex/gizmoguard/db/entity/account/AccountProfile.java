/*
 * Room query result that pairs one account profile row with the invitations and saved places whose
 * userKey column equals the profile's userKey.
 */
package com.cybemex.gizmoguard.db.entity.account;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;

import java.util.List;

import lombok.Getter;

public class AccountProfile {

    @Getter
    @Embedded
    private final AccountProfileEntity profile;

    /**
     * Room fills both lists through the userKey relation; the constructor does not set them.
     */
    @Getter
    @Relation(parentColumn = "userKey", entityColumn = "userKey")
    public List<InvitationEntity> inviteList;

    @Getter
    @Relation(parentColumn = "userKey", entityColumn = "userKey")
    public List<GeoPlaceEntity> savedLocations;

    public AccountProfile(AccountProfileEntity profileEntity) {
        this.profile = profileEntity;
    }

}
