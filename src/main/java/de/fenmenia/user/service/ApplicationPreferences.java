/*
 * Mutable bean holding one principal's string key-value settings for an application and client;
 * updateApplicationPreferences sends it and findApplicationPreferences returns it.
 */
package de.fenmenia.user.service;

import java.util.Map;

public class ApplicationPreferences {

    private Long applicationId;
    private Map<String, String> keyValues;
    private Long principalId;
    /**
     * A Long, so it stays null unless set; the builder test relies on that.
     */
    private Long clientId;

    public Long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public Map<String, String> getKeyValues() {
        return keyValues;
    }

    /**
     * Stores the given map itself, without copying it.
     */
    public void setKeyValues(Map<String, String> keyValues) {
        this.keyValues = keyValues;
    }

    public Long getPrincipalId() {
        return principalId;
    }

    public void setPrincipalId(Long principalId) {
        this.principalId = principalId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }
}
