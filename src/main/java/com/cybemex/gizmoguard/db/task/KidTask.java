/*
 * Replaces the stored kid profiles with a new list, then removes any stored kid data whose child
 * id no longer appears among the new profiles. The data rows are read after the profiles are
 * rewritten, because the comparison is made against the kid-data table rather than the old profile
 * table.
 */
package com.cybemex.gizmoguard.db.task;

import com.cybemex.gizmoguard.db.dao.KidDao;
import com.cybemex.gizmoguard.db.entity.kid.KidDataEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;

import java.util.List;

import unnamed.AsyncTaskBase;

public class KidTask {
    public static class KidsUpdateTask extends AsyncTaskBase<Void, Void, Void> {
        private final KidDao dao;
        private final List<KidProfileEntity> kids;
        public KidsUpdateTask(KidDao dao, List<KidProfileEntity> kids) {
            this.dao = dao;
            this.kids = kids;
        }
        public void run() {
            dao.clearProfiles();
            dao.insertAllProfiles(kids);
            // delete the data of previous kids that are no longer in the new list
            List<KidDataEntity> entityList = dao.getKidsDataSync();
            // Example: data rows exist for kids X and Y, and the new profiles are [Y, Z]. X's data
            // is deleted, Y's is kept, and Z gains no data row here.
            for (KidDataEntity entity: entityList) {
                boolean found = false;
                String id = entity.getChildId();
                for (KidProfileEntity kid: kids) {
                    if (id.equals(kid.getId())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    dao.deleteData(id);
                }
            }
        }
        @Override public Void doInBackground(Void... voids) {
            run();
            return null;
        }
    }
}
