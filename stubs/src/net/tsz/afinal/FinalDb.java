package net.tsz.afinal;

/**
 * Stand-in for afinal's FinalDb: only its {@link DaoConfig}, which the framework's config fills.
 * The app keeps no database, so nothing here opens one.
 */
public class FinalDb {

    /**
     * 数据库参数配置
     */
    public static class DaoConfig {
        /**
         * Never read here, unlike afinal's getDbName.
         */
        private String dbName;

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }
    }
}
