/*
 * Holds one ApiClient reference, fixed at construction, for sharing.
 */
package app.core;

public final class ApiHolder {
    public final ApiClient api;

    public ApiHolder(ApiClient apiClient) {
        this.api = apiClient;
    }
}
