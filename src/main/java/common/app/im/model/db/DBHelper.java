package common.app.im.model.db;

import app.core.AppState;

import common.app.im.model.db.dao.DaoMaster;
import common.app.im.model.db.dao.DaoSession;

/**
 * The app's one database session (accounts, regions, chat and file records), opened on first use.
 */
public class DBHelper {
    public static DaoSession session;

    public static synchronized DaoSession getInstance() {
        if (session == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(AppState.getContext(), "app.db");
            session = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return session;
    }
}
