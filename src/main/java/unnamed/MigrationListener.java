/*
 * Supplies MigrationHelper with the table create and drop callbacks it needs during an upgrade,
 * passing both to DaoMaster's static methods along with the given if-exists flags.
 */
package unnamed;

import org.greenrobot.greendao.database.Database;

public class MigrationListener implements MigrationHelper.Listener {

    public final DatabaseUpgradeHelper helper;

    public MigrationListener(DatabaseUpgradeHelper help){
        helper = help;
    }

    @Override
    public void createAllTables(Database db, boolean ifNotExists) {
        DaoMaster.createAllTables(db, ifNotExists);
    }

    @Override
    public void dropAllTables(Database db, boolean ifExists) {
        DaoMaster.dropAllTables(db, ifExists);
    }
}
