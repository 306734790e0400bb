/*
 * Room maps each instance to one TModelDL row. The table name and every @ColumnInfo name must
 * match the schema Room was built with, or reads and inserts fail. Room reaches the private fields
 * through the getters and setters, so each column keeps both. Unlike ModelDLData, this class has
 * setters, so a parsed licence can be copied into it field by field before it is inserted.
 */
package com.galnovo.rtoandfuel.rtoandfuel_model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A stored driving licence, one row of the TModelDL table. The column names follow the CREATE
 * TABLE in AppDatabase_Impl; rto_office holds the last transaction place and valid_upto the
 * non-transport validity.
 */
@Entity(tableName = "TModelDL")
public class TModelDL {

    /**
     * 0 until Room assigns a rowid on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * No unique index is declared here. LicenceTest expects one row after two searches of one
     * number, so keeping duplicates out rests on the code that inserts.
     */
    @ColumnInfo(name = "dl_no")
    private String dlNo;
    @ColumnInfo(name = "dob")
    private String dob;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "rto_office")
    private String rtoOffice;
    @ColumnInfo(name = "date_of_issue")
    private String dateOfIssue;
    /**
     * Text such as "09-11-2032", as LicenceTest reads it back; no date type is used.
     */
    @ColumnInfo(name = "valid_upto")
    private String validUpto;
    @ColumnInfo(name = "status")
    private String status;

    public int getId() {
        return id;
    }

    /**
     * Room calls this with the generated rowid when it loads a row. A nonzero id set before an
     * insert is used as given instead of being generated.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getDlNo() {
        return dlNo;
    }

    public void setDlNo(String dlNo) {
        this.dlNo = dlNo;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRtoOffice() {
        return rtoOffice;
    }

    public void setRtoOffice(String rtoOffice) {
        this.rtoOffice = rtoOffice;
    }

    public String getDateOfIssue() {
        return dateOfIssue;
    }

    public void setDateOfIssue(String dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public String getValidUpto() {
        return validUpto;
    }

    public void setValidUpto(String validUpto) {
        this.validUpto = validUpto;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
