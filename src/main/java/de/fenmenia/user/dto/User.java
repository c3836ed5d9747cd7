/*
 * Holds one user as the authentication calls return it: identity, an optional authorization key,
 * language, client and company IDs, a display name, and sets of roles, groups and capabilities.
 * Each field has a plain getter and setter with no checks, so a User is filled by deserialising a
 * service response or by UserBuilder, and is then only read by callers such as the example and the
 * tests. The collection setters keep the caller's set itself and the getters hand that same set
 * back, so a change made through either side shows in the bean.
 */
package de.fenmenia.user.dto;

import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class User {

    /**
     * username and userName are two independent properties; the builder test sets them to
     * different values and reads each one back separately.
     */
    private String username;
    private String userName;
    private Set<Role> roles;
    private String authorizationKey;
    private Long languageId;
    private String languageCode;
    /**
     * clientId and companyId are primitive, so they read 0 when never set, unlike id, which stays
     * null.
     */
    private long clientId;
    private long companyId;
    private String fullname;
    private Long id;
    private Set<Group> groups;
    private Set<Capability> capabilities;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Set<Role> getRoles() {
        return roles;
    }

    public void setRoles(Set<Role> roles) {
        this.roles = roles;
    }

    public String getAuthorizationKey() {
        return authorizationKey;
    }

    public void setAuthorizationKey(String authorizationKey) {
        this.authorizationKey = authorizationKey;
    }

    public Long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Long languageId) {
        this.languageId = languageId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Set<Group> getGroups() {
        return groups;
    }

    public void setGroups(Set<Group> groups) {
        this.groups = groups;
    }

    public Set<Capability> getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(Set<Capability> capabilities) {
        this.capabilities = capabilities;
    }
}
