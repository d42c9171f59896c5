/*
 * Holds one sampler kit's fields as final values that are set once in the constructor, read
 * through getters and printed by toString. SamplerKits converts these objects to and from JSON
 * strings and files, and validates them against an assets folder.
 */
package com.gardalix.audiocore.generated;

public class SamplerKitData {
    /*package*/ final String id;

    /*package*/ final SamplerType type;

    /*package*/ final String displayName;

    /*package*/ final String userId;

    /*package*/ final String modifiedOn;

    /*package*/ final String originalSamplerKitId;

    /*package*/ final java.util.ArrayList<String> sampleIds;

    /*package*/ final String kit;

    public SamplerKitData(
            String id,
            SamplerType type,
            String displayName,
            String userId,
            String modifiedOn,
            String originalSamplerKitId,
            java.util.ArrayList<String> sampleIds,
            String kit) {
        this.id = id;
        this.type = type;
        this.displayName = displayName;
        this.userId = userId;
        this.modifiedOn = modifiedOn;
        this.originalSamplerKitId = originalSamplerKitId;
        // Stores the caller's list itself rather than a copy, and getSampleIds returns that same
        // list. Later changes made through either reference therefore show up in this object, even
        // though the field is final.
        this.sampleIds = sampleIds;
        this.kit = kit;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public String getKit() {
        return kit;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public String getOriginalSamplerKitId() {
        return originalSamplerKitId;
    }

    public java.util.ArrayList<String> getSampleIds() {
        return sampleIds;
    }

    public SamplerType getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // Appends the fields in declaration order, and a null field prints as null. For example,
        // with id "k1", type UNKNOWN and all other fields null, the result is
        // SamplerKitData{id=k1,type=UNKNOWN,displayName=null,userId=null,modifiedOn=null,originalSamplerKitId=null,sampleIds=null,kit=null}.
        StringBuilder __sb = new StringBuilder();
        __sb.append("SamplerKitData{");
        __sb.append("id=").append(id);
        __sb.append(",type=").append(type);
        __sb.append(",displayName=").append(displayName);
        __sb.append(",userId=").append(userId);
        __sb.append(",modifiedOn=").append(modifiedOn);
        __sb.append(",originalSamplerKitId=").append(originalSamplerKitId);
        __sb.append(",sampleIds=").append(sampleIds);
        __sb.append(",kit=").append(kit);
        __sb.append("}");
        return __sb.toString();
    }
}
