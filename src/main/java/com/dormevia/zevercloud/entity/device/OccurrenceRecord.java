/*
 * Holds one occdt and context pair filled by Gson from those keys; unlike most entities here, it
 * does not extend BaseEntity.
 */
package com.dormevia.zevercloud.entity.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OccurrenceRecord {

    @Expose
    @SerializedName("occdt")
    private String occdt;

    @Expose
    @SerializedName("context")
    private String context;

    public String getOccdt() {
        return occdt;
    }

    public String getContext() {
        return context;
    }
}
