/*
 * Immutable request that pairs an id with a list of timestamp strings. equals, hashCode and
 * toString all use both fields.
 */
package sg.gov.lanmerel.parking.remoteDataSource.api.request;

import common.CommonUtils;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PdfRequest {
    public final String id;
    public final List<String> timestamps;

    public PdfRequest(String id, List<String> timestamps) {
        this.id = id;
        // The list reference is stored as passed, not copied.
        this.timestamps = timestamps;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfRequest)) {
            return false;
        }
        PdfRequest pdfRequest = (PdfRequest) obj;
        if (!CommonUtils.areEqual(this.id, pdfRequest.id) || !CommonUtils.areEqual(this.timestamps, pdfRequest.timestamps)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id*31 + timestamps.hashCode(). The list hash depends on element order, so the same
        // timestamps in a different order usually hash differently. id must be non-null here.
        return this.timestamps.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PdfRequest(id=");
        builder.append(this.id);
        builder.append(", timestamps=");
        builder.append(this.timestamps);
        builder.append(')');
        return builder.toString();
    }
}
