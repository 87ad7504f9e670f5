/*
 * Declares a lookup that takes a user id, domain and user type and returns the user's display
 * name, identifier and type bundled in a UserInfo holder.
 */
package com.lanvirio.audit.service;

public interface IamDataService {
    UserInfo getUserInfo(String userId, String domain, String userType);


    /**
     * All three fields are final, set once in the constructor and exposed only through getters, so
     * an instance cannot change after creation.
     */
    class UserInfo {

        private final String displayName;
        private final String identifier;
        private final String type;


        public UserInfo(String displayName, String identifier, String type) {
            this.displayName = displayName;
            this.identifier = identifier;
            this.type = type;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getType() {
            return type;
        }

    }
}
