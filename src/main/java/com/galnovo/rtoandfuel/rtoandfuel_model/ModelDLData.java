/*
 * Gson fills these fields from one licence object in the answer, matching the snake_case keys in
 * @SerializedName. Renaming a Java field leaves parsing unchanged, but changing an annotation
 * breaks it. There are no setters, so values come only from parsing. Any key the JSON lacks leaves
 * its field null.
 */
package com.galnovo.rtoandfuel.rtoandfuel_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One driving licence as the server sends it. All values are kept as the raw JSON strings.
 */
public class ModelDLData {

    @Expose
    @SerializedName("dl_no")
    private String dlNo;
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("date_of_issue")
    private String dateOfIssue;
    /**
     * The licence's own status text, not the int status of ModelDLContainer that marks the whole
     * answer as an error.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("last_transaction_at")
    private String lastTransactionAt;
    /**
     * Per TModelDL, this ends up in its valid_upto column, and last_transaction_at in rto_office.
     */
    @Expose
    @SerializedName("non_transport_to")
    private String nonTransportTo;

    public String getDlNo() {
        return dlNo;
    }

    public String getDob() {
        return dob;
    }

    public String getName() {
        return name;
    }

    public String getDateOfIssue() {
        return dateOfIssue;
    }

    public String getStatus() {
        return status;
    }

    public String getLastTransactionAt() {
        return lastTransactionAt;
    }

    public String getNonTransportTo() {
        return nonTransportTo;
    }

}
