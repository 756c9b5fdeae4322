/*
 * Holds the path constants that the library appends to a server domain when it builds request
 * URLs. The nested Api class has no behaviour, so editing a path here changes every URL built from
 * it.
 */
package udesk.core;

public class UdeskCoreConst {

    /**
     * Paths of the server API, appended to the domain. All but ArticlesJson go before the '?';
     * ArticlesJson is followed directly by the token's digest.
     */
    public static class Api {
        public static final String UserFieldsJson = "/api/v1/user_fields.json";
        public static final String RobotJson = "/api/v1/robot.json";
        public static final String DevicesJson = "/api/v1/devices.json";
        public static final String ImCustomersJson = "/api/v1/im/customers.json";
        /**
         * The tests expect this path to be used with no sign and no query at all.
         */
        public static final String V3AgentJson = "/api/v3/agent.json";
        public static final String ArticlesJson = "/api/v1/articles.json?sign=";
        public static final String ImJson = "/api/v1/im.json";
        public static final String ImAgentJson = "/api/v1/im/agent.json";
        public static final String ArticlesSearchJson = "/api/v1/articles/search.json";
    }
}
