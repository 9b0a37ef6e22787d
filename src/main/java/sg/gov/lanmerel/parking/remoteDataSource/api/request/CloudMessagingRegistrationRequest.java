/*
 * Immutable registration payload that pairs a device token with a device type. equals, hashCode
 * and toString all use both fields.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.request;

import common.CommonUtils;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class CloudMessagingRegistrationRequest {
    public final String deviceToken;
    public final String deviceType;

    public CloudMessagingRegistrationRequest(String deviceToken, String deviceType) {
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CloudMessagingRegistrationRequest(deviceToken=");
        builder.append(this.deviceToken);
        builder.append(", deviceType=");
        // Produces the form CloudMessagingRegistrationRequest(deviceToken=..., deviceType=...).
        return builder.append(this.deviceType).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudMessagingRegistrationRequest)) {
            return false;
        }
        CloudMessagingRegistrationRequest cloudMessagingRegistrationRequest = (CloudMessagingRegistrationRequest) obj;
        // Equal only when both the token and the type match through CommonUtils.areEqual.
        if (!CommonUtils.areEqual(this.deviceToken, cloudMessagingRegistrationRequest.deviceToken) || !CommonUtils.areEqual(this.deviceType, cloudMessagingRegistrationRequest.deviceType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // deviceToken*31 + deviceType. For token "a" and type "b" this is 97*31 + 98 = 3105. Both
        // fields are dereferenced, so neither may be null when hashing.
        return this.deviceType.hashCode() + (this.deviceToken.hashCode() * 31);
    }
}
