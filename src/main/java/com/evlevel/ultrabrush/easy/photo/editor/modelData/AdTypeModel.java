/*
 * Gson maps the ad-type response of ApiInterface.getAdType onto this class: a count, a success
 * value, and a list of type entries under "adstypedata". Each entry carries an id, a name and an
 * order, all as strings.
 */
package com.evlevel.ultrabrush.easy.photo.editor.modelData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdTypeModel {

    @SerializedName("count")
    private int count;
    @SerializedName("success")
    private int success;
    /**
     * Null when the response has no "adstypedata" key. getData returns this same reference.
     */
    @SerializedName("adstypedata")
    private List<AdTypeData> data;

    public int getCount() {
        return count;
    }

    public List<AdTypeData> getData() {
        return data;
    }

    public int getSuccess() {
        return success;
    }

    /**
     * An inner class rather than a static one, so each instance is tied to an enclosing
     * AdTypeModel.
     */
    public class AdTypeData {
        @SerializedName("TypeID")
        private String TypeID;
        @SerializedName("TypeName")
        private String TypeName;
        /**
         * A string, so comparing it as text puts "10" before "2".
         */
        @SerializedName("TypeOrder")
        private String TypeOrder;

        public String getTypeID() {
            return TypeID;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getTypeOrder() {
            return TypeOrder;
        }

        public void setTypeID(String typeID) {
            TypeID = typeID;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        public void setTypeOrder(String typeOrder) {
            TypeOrder = typeOrder;
        }
    }
}
